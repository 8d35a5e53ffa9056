/*
 * Carries a request to place or accept a call as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel must handle the fields in the same order, with booleans written
 * as ints and callParam placed behind a presence flag. A role of 0 marks the caller, and isInvalid
 * rejects a request that has no valid remote uid, or one with role 1 that has no CallParam.
 */
package com.teltador.melnolia.appbase.biz.call.pojo

import android.os.Parcel
import android.os.Parcelable
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam

class CreateOrAnswerCallParam(
    val from: String,
    val remoteUid: Long,
    var remoteImId: String,
    val callType: Int,
    val roomSource: Int,
    val role: Int,
    var videoEnable: Boolean = true,
    var waitingForAnswerCall: Boolean = false,
    var callParam: CallParam? = null,
    var pairId: Long = 0,
) : Parcelable {

    fun isCaller(): Boolean {
        return role == 0
    }

    /**
     * && binds tighter than ||, so this reads remoteUid <= 0 || (role == 1 && callParam == null).
     * For example, remoteUid 5 with role 1 and a null callParam gives true, while role 0 with a
     * null callParam passes.
     */
    fun isInvalid(): Boolean {
        return remoteUid <= 0 || role == 1 && callParam == null
    }

    override fun toString(): String {
        return "CreateOrAnswerCallParam(from=$from, remoteUid=$remoteUid, remoteImId=$remoteImId, " +
            "callType=$callType, roomSource=$roomSource, role=$role, videoEnable=$videoEnable, waitingForAnswerCall=$waitingForAnswerCall, callParam=$callParam, pairId=$pairId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(from)
        out.writeLong(remoteUid)
        out.writeString(remoteImId)
        out.writeInt(callType)
        out.writeInt(roomSource)
        out.writeInt(role)
        out.writeInt(if (videoEnable) 1 else 0)
        out.writeInt(if (waitingForAnswerCall) 1 else 0)
        // This flag, 0 or 1, tells the reader whether CallParam data follows, and it must stay
        // before pairId so the positions line up.
        out.writeInt(if (callParam == null) 0 else 1)
        callParam?.writeToParcel(out, flags)
        out.writeLong(pairId)
    }

    class ParcelCreator : Parcelable.Creator<CreateOrAnswerCallParam> {
        override fun createFromParcel(parcel: Parcel): CreateOrAnswerCallParam {
            // Reads in exactly the order writeToParcel writes, and a null from or remoteImId
            // string throws here because of !!.
            return CreateOrAnswerCallParam(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else CallParam.CREATOR.createFromParcel(parcel),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CreateOrAnswerCallParam?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    /**
     * Compares every constructor field, including the mutable ones, so two instances can stop
     * being equal after a field is changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateOrAnswerCallParam) return false

        if (from != other.from) return false
        if (remoteUid != other.remoteUid) return false
        if (remoteImId != other.remoteImId) return false
        if (callType != other.callType) return false
        if (roomSource != other.roomSource) return false
        if (role != other.role) return false
        if (videoEnable != other.videoEnable) return false
        if (waitingForAnswerCall != other.waitingForAnswerCall) return false
        if (callParam != other.callParam) return false
        if (pairId != other.pairId) return false
        return true
    }

    /**
     * Combines the same fields as equals using the multiply-by-31 scheme, with booleans mapped to
     * 1 or 0 and a null callParam to 0.
     */
    override fun hashCode(): Int {
        var result = from.hashCode()
        result = 31 * result + remoteUid.hashCode()
        result = 31 * result + remoteImId.hashCode()
        result = 31 * result + callType.hashCode()
        result = 31 * result + roomSource.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + (if (videoEnable) 1 else 0)
        result = 31 * result + (if (waitingForAnswerCall) 1 else 0)
        result = 31 * result + (callParam?.hashCode() ?: 0)
        result = 31 * result + pairId.hashCode()
        return result
    }


}
