/*
 * Describes one media entry with a type, URL, duration, cover and an on-screen rect. It passes
 * between components as a Parcelable. The constructor from Parcel must read fields in the same
 * order writeToParcel writes them: int, string, long, string, then the Rect. equals, hashCode and
 * toString cover those five fields and leave out timestamp, which is neither parcelled nor
 * compared.
 */
package com.teltador.melnolia.appbase.biz.mix.pojo

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import app.display.ScreenUtil

class JBMediaItem(
    val type: Int,
    val url: String,
    val duration: Long = 0L,
    var cover: String? = "",
    val bounds: Rect? = Rect(
        ScreenUtil.screenWidth() / 2,
        ScreenUtil.screenHeight() / 2,
        ScreenUtil.screenWidth() / 2,
        ScreenUtil.screenHeight() / 2
    )
) : Parcelable {
    /**
     * This is not written to the parcel, so a recreated item always starts at 0.
     */
    var timestamp: Long = 0


    private constructor(source: Parcel) :
            this(source.readInt(),
                source.readString()!!,
                source.readLong(),
                source.readString(),
                source.readParcelable(JBMediaItem::class.java.classLoader))

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JBMediaItem> = object : Parcelable.Creator<JBMediaItem> {
            override fun createFromParcel(parcel: Parcel): JBMediaItem {
                return JBMediaItem(parcel)
            }

            override fun newArray(size: Int): Array<JBMediaItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JBMediaItem) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (url != other.url) {
            return false
        }
        if (duration != other.duration) {
            return false
        }
        if (cover != other.cover) {
            return false
        }
        if (bounds != other.bounds) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // This mixes in the same five fields as equals with the factor 31, so equal items hash
        // alike.
        var result = type.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (bounds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "JBMediaItem(type=$type, url=$url, duration=$duration, cover=$cover, bounds=$bounds)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeString(url)
        out.writeLong(duration)
        out.writeString(cover)
        // A null bounds is written as null and read back as null, not as the default centre rect.
        out.writeParcelable(bounds, flags)
    }
}
