/*
 * Carries an image URL, an optional thumbnail URL and the image's on-screen bounds through a
 * Parcel for preview. writeToParcel and the Parcel constructor must handle the three fields in the
 * same order: url, thumbnailUrl, bounds.
 */
package com.teltador.melnolia.appbase.image.enitity

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import app.display.ScreenUtil

class ImagePreviewInfo(
    override var url: String?,
    override val thumbnailUrl: String? = null,
    override var bounds: Rect? = Rect(
        ScreenUtil.getScreenWidth() / 2,
        ScreenUtil.getScreenHeight() / 2,
        ScreenUtil.getScreenWidth() / 2,
        ScreenUtil.getScreenHeight() / 2
    )
) : IThumbViewInfo {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Rect::class.java.classLoader)
    )

    companion object CREATOR : Parcelable.Creator<ImagePreviewInfo> {
        override fun createFromParcel(parcel: Parcel): ImagePreviewInfo {
            return ImagePreviewInfo(parcel)
        }

        override fun newArray(size: Int): Array<ImagePreviewInfo?> {
            return arrayOfNulls(size)
        }


    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(thumbnailUrl)
        parcel.writeParcelable(bounds, flags)
    }

    override fun describeContents(): Int {
        return 0
    }


}
