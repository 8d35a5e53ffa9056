package app.ui.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object FileUriProvider {
    /** A content URI for the file through the app's FileProvider, or null when the file is outside its paths. */
    fun getFileUri(context: Context, file: File): Uri? = try {
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    } catch (e: IllegalArgumentException) {
        null
    }
}
