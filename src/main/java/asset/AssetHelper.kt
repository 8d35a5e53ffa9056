package asset

import android.content.Context

/** Reads a text file from the app's assets. */
object AssetHelper {
    fun read(context: Context, path: String): String =
        context.assets.open(path).bufferedReader().use { it.readText() }
}
