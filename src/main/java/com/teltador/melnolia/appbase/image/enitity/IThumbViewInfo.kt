package com.teltador.melnolia.appbase.image.enitity

import android.graphics.Rect
import android.os.Parcelable

/** An image the previewer shows: its thumbnail and full urls, and where its thumbnail sits on screen. */
interface IThumbViewInfo : Parcelable {
    val thumbnailUrl: String?
    val url: String?
    val bounds: Rect?
}
