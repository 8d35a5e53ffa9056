package com.teltador.share

import android.graphics.Bitmap

/**
 * What to share and where: a picture file or a web link, with title, text and a thumbnail.
 */
class ShareEntity(
    val target: ShareTarget,
    val type: ShareType,
    val source: ShareSource,
    filePath: String? = null,
    webUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    previewImage: Bitmap? = null,
    extra: Map<String, String>? = null
) {
    val imagePath: String? = filePath
    val webpageUrl: String? = webUrl
    val thumbImage: Bitmap? = previewImage
    val extras: Map<String, String>? = extra
}
