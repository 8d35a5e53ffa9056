package app.picker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream

/** Crops the picked image to the options' aspect ratio (centred) and size, then hands the file back as a crop result. */
class CropEngine(private val options: UCrop.Options) : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        val context = fragment.requireContext()
        val input = if (srcUri.scheme == null || srcUri.scheme == "file") File(srcUri.path ?: srcUri.toString()).inputStream()
        else context.contentResolver.openInputStream(srcUri)
        val src = input?.use { BitmapFactory.decodeStream(it) }
        if (src == null) {
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, Intent())
            return
        }
        var w = src.width
        var h = src.height
        if (options.aspectRatioX > 0 && options.aspectRatioY > 0) {
            val ratio = options.aspectRatioX / options.aspectRatioY
            if (w / h.toFloat() > ratio) w = (h * ratio).toInt() else h = (w / ratio).toInt()
        }
        var cropped = Bitmap.createBitmap(src, (src.width - w) / 2, (src.height - h) / 2, w, h)
        if (options.maxResultWidth in 1 until w || options.maxResultHeight in 1 until h) {
            val scale = minOf(
                if (options.maxResultWidth > 0) options.maxResultWidth / w.toFloat() else 1f,
                if (options.maxResultHeight > 0) options.maxResultHeight / h.toFloat() else 1f
            )
            cropped = Bitmap.createScaledBitmap(cropped, (w * scale).toInt().coerceAtLeast(1), (h * scale).toInt().coerceAtLeast(1), true)
        }
        val file = File(destinationUri.path ?: return)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val data = Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.width)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.height)
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
    }
}
