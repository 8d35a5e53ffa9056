/*
 * Extensions on FileLoader that give the path DownloadManager.download(context, url) uses:
 * cacheDir plus the url's md5.
 */
package melnolia.upload

import android.content.Context
import app.common.Md5
import java.io.File

/** Where DownloadManager.download(context, url) stores the url's file. */
fun FileLoader.cachedFilePath(context: Context, url: String): String = File(context.cacheDir, Md5.hash(url)).absolutePath

fun FileLoader.cachedFile(context: Context, url: String?): File = File(context.cacheDir, Md5.hash(url.orEmpty()))
