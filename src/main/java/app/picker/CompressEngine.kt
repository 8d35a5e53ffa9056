package app.picker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/** Re-encodes each picked image as JPEG at the given quality into outputPath; a failed one reports no path. */
class CompressEngine(private val outputPath: String, private val quality: Int) : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        source.forEachIndexed { index, uri ->
            val out = runCatching {
                val bitmap = openStream(context, uri).use { BitmapFactory.decodeStream(it) } ?: return@runCatching null
                val file = File(outputPath.ifEmpty { context.cacheDir.absolutePath }, "CMP_${System.currentTimeMillis()}_$index.jpg")
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
                file.absolutePath
            }.getOrNull()
            call?.onCallback(if (uri.scheme == "content") uri.toString() else uri.path, out)
        }
    }

    private fun openStream(context: Context, uri: Uri) =
        if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: uri.toString()).inputStream()
        else context.contentResolver.openInputStream(uri)
}
