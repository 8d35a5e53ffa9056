package mediacopy

import android.content.Context
import android.net.Uri
import java.io.File

/** Copies a picked video (a file path or a content URI) into a local file. */
object VideoCopier {
    fun copy(context: Context, uri: Uri, destPath: String): Boolean = try {
        val input = if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: "").inputStream()
        else context.contentResolver.openInputStream(uri)
        input?.use { src -> File(destPath).outputStream().use { src.copyTo(it) } } != null
    } catch (e: Exception) {
        false
    }
}
