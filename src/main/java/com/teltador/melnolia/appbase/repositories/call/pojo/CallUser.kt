/*
 * Holds a call participant's profile, filled from JSON by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and
 * CallUserCreator.createFromParcel must handle the fields in the same order and with the same
 * types: uid, imAccId, nickname, age, height, sex, avatar, videoShow, pictures, currentCity.
 * Adding, removing or reordering a field means changing both methods together. equals and hashCode
 * compare the same ten fields, so equal instances always share a hash.
 */
package com.teltador.melnolia.appbase.repositories.call.pojo

import android.os.Parcel
import android.os.Parcelable
import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.melnolia.appbase.biz.user.pojo.UserVideoShow
import com.google.gson.annotations.SerializedName

class CallUser(
    @SerializedName("uid")
    val uid: Long = 0,
    @SerializedName("imAccid")
    val imAccId: String = "",
    @SerializedName("username")
    @KvoFieldAnnotation(name = "kvo_nickname")
    var nickname: String = "",
    @SerializedName("age")
    @KvoFieldAnnotation(name = "kvo_age")
    var age: Int = 0,
    @SerializedName("height")
    @KvoFieldAnnotation(name = "kvo_height")
    var height: Float = 0f,
    @SerializedName("sex")
    var sex: Int = 0,
    @SerializedName("avatar")
    @KvoFieldAnnotation(name = "kvo_avatar")
    var avatar: String = "",
    @SerializedName("video_show")
    var videoShow: UserVideoShow? = null,
    @SerializedName("pictures")
    var pictures: MutableList<String> = mutableListOf(),

    @SerializedName("current_city")
    var currentCity: String? = "",
) : Parcelable {
    /**
     * Rebuilds a CallUser by reading values back in exactly the order writeToParcel wrote them.
     * The non-null assertions on imAccId, nickname, avatar and pictures mean a null read in those
     * slots throws. currentCity is read without an assertion because the property is nullable.
     */
    class CallUserCreator : Parcelable.Creator<CallUser> {
        override fun createFromParcel(parcel: Parcel): CallUser {
            return CallUser(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as UserVideoShow?,
                parcel.createStringArrayList()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CallUser?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Checks identity first, then rejects other types, then compares field by field and returns
     * false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallUser) return false

        if (uid != other.uid) return false
        if (imAccId != other.imAccId) return false
        if (nickname != other.nickname) return false
        if (age != other.age) return false
        // height is compared with compareTo rather than with the other fields' != check.
        if (height.compareTo(other.height) != 0) return false
        if (sex != other.sex) return false
        if (avatar != other.avatar) return false
        if (videoShow != other.videoShow) return false
        if (pictures != other.pictures) return false
        if (currentCity != other.currentCity) return false

        return true
    }

    /**
     * Folds each field into the running result with the usual 31 multiplier, in the same field
     * order that equals uses. A null videoShow or currentCity adds 0.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + imAccId.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + age.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + sex.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + (videoShow?.hashCode() ?: 0)
        result = 31 * result + pictures.hashCode()
        result = 31 * result + (currentCity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The currentCity value is printed under the label ipCity, so search logs for that label.
        return "CallUser(uid=$uid, imAccId=$imAccId, nickname=$nickname, age=$age, height=$height, sex=$sex, avatar=$avatar, videoShow=$videoShow, pictures=$pictures, ipCity=$currentCity)"
    }

    /**
     * Returns 0 because no field here holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(uid)
        dest.writeString(imAccId)
        dest.writeString(nickname)
        dest.writeInt(age)
        dest.writeFloat(height)
        dest.writeInt(sex)
        dest.writeString(avatar)
        // videoShow travels through Java serialization, and the read side casts it back to
        // UserVideoShow?, so a null written here comes back as null.
        dest.writeSerializable(videoShow)
        // This pairs with createStringArrayList on the read side, which returns an ArrayList that
        // is then stored as the mutable pictures list.
        dest.writeStringList(pictures)
        dest.writeString(currentCity)
    }

    /**
     * The companion object is named CREATOR and delegates to CallUserCreator, which gives Android
     * the static CREATOR field it looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CallUser> by CallUserCreator()
}
