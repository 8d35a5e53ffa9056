/*
 * Holds the check-in history response parsed by Gson and makes it Parcelable. Equality, hashing
 * and the string form are written by hand over the three fields. writeToParcel and CREATOR must
 * stay in step: two ints, then an item count, then that many Serializable items, read back in the
 * same order.
 */
package com.teltador.melnolia.appbase.repositories.checkin

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UserCheckInHistoryResp(
    @SerializedName("days_already_checked")
    val daysAlreadyChecked: Int,
    @SerializedName("today_already_checked")
    val todayAlreadyChecked: Int,
    @SerializedName("boxes")
    val list: List<UserCheckInListItem>
) : Parcelable {

    /**
     * Only the exact value 1 counts as checked, so 0 or any other number gives false.
     */
    fun isTodayChecked(): Boolean = todayAlreadyChecked == 1

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserCheckInHistoryResp) return false
        val resp = other
        if (daysAlreadyChecked != resp.daysAlreadyChecked) return false
        if (todayAlreadyChecked != resp.todayAlreadyChecked) return false
        // List equality compares elements in order, so the same items in a different order are not
        // equal.
        if (list != resp.list) return false
        return true
    }

    override fun hashCode(): Int {
        var result = daysAlreadyChecked.hashCode()
        result = 31 * result + todayAlreadyChecked.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserCheckInHistoryResp(daysAlreadyChecked=$daysAlreadyChecked, todayAlreadyChecked=$todayAlreadyChecked, list=$list)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(daysAlreadyChecked)
        out.writeInt(todayAlreadyChecked)
        // The size goes first so createFromParcel knows how many items to read. Each item is then
        // Java-serialized with writeSerializable.
        out.writeInt(list.size)
        for (serializable in list) {
            out.writeSerializable(serializable)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCheckInHistoryResp?> =
            object : Parcelable.Creator<UserCheckInHistoryResp?> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): UserCheckInHistoryResp {
                    val daysAlreadyChecked = parcel.readInt()
                    val todayAlreadyChecked = parcel.readInt()
                    val size = parcel.readInt()
                    // Items are read as untyped values and the whole list is cast unchecked, so no
                    // element's type is checked here.
                    val list = ArrayList<Any?>(size)
                    var i = 0
                    // Loops exactly size times, so a size of 0 yields an empty list.
                    while (i != size) {
                        list.add(parcel.readSerializable())
                        i++
                    }
                    return UserCheckInHistoryResp(
                        daysAlreadyChecked, todayAlreadyChecked, list as List<UserCheckInListItem>
                    )
                }

                override fun newArray(size: Int): Array<UserCheckInHistoryResp?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
