/*
 * Describes a media item for preview by URL, duration, cover and bounds, with Parcel code
 * generated by @Parcelize from the constructor properties.
 */
package com.teltador.melnolia.appbase.image.enitity

import android.graphics.Rect
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.display.ScreenUtil

@Parcelize
data class MediaPreviewInfo(
    var url: String,
    var duration: Long = 0,//时长
    var cover: String? = "",//封面
    var bounds: Rect? = Rect(
        ScreenUtil.getScreenWidth() / 2,
        ScreenUtil.getScreenHeight() / 2,
        ScreenUtil.getScreenWidth() / 2,
        ScreenUtil.getScreenHeight() / 2
    )
) : Parcelable
