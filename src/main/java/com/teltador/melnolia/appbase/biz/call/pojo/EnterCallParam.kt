/*
 * Describes a call that has been set up, ready for entering the call screen, backed by a non-null
 * CallParam from which the call id, the type and the peer user are taken. The companion builds it
 * for the answering side (role 1, where the remote party is the caller) from an event or a
 * CallParam. It builds it for the placing side (role 0) from a CreateOrAnswerCallParam, and it is
 * parceled in a fixed field order.
 */
package com.teltador.melnolia.appbase.biz.call.pojo

import android.os.Parcel
import android.os.Parcelable
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam
import com.teltador.melnolia.appbase.repositories.call.pojo.CallUser
import app.event.ReceiveFastCallPairCallEvent

class EnterCallParam(
    val remoteUid: Long,
    val remoteImId: String,
    val role: Int,
    val callParam: CallParam,
    val from: String
) : Parcelable {

    val callId get() = callParam.cname

    val callType get() = callParam.callType

    /**
     * Picks the other party: role 0 gives the callee, and any other role gives the caller.
     */
    val callUser: CallUser
        get() = if (role == 0) callParam.callee else callParam.caller

    /**
     * A callType of 0 counts as video, and any other value as non-video.
     */
    val isVideoCall get() = callType == 0

    override fun toString(): String {
        return "EnterCallParam(remoteUid=$remoteUid, remoteImId=$remoteImId, role=$role, callParam=$callParam, from=$from)"
    }

    class ParcelCreator : Parcelable.Creator<EnterCallParam> {
        override fun createFromParcel(parcel: Parcel): EnterCallParam {
            // Reads remoteUid, remoteImId, role, CallParam and from in the order writeToParcel
            // writes them, with no presence flag because callParam cannot be null.
            return EnterCallParam(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                CallParam.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EnterCallParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(remoteUid)
        out.writeString(remoteImId)
        out.writeInt(role)
        callParam.writeToParcel(out, flags)
        out.writeString(from)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()

        /**
         * The remote uid and IM id are taken from the event's caller, which matches role 1, and
         * from is left empty.
         */
        fun fromEvent(event: ReceiveFastCallPairCallEvent) = EnterCallParam(
            event.callParam.caller.uid,
            event.callParam.caller.imAccId,
            1,
            event.callParam,
            ""
        )

        fun fromCallParam(callParam: CallParam, from: String = "") = EnterCallParam(
            callParam.caller.uid,
            callParam.caller.imAccId,
            1,
            callParam,
            from
        )

        /**
         * Throws if callParam is still null, so this must only be called after the answer or
         * creation result has filled it in.
         */
        fun fromCreateOrAnswerParam(param: CreateOrAnswerCallParam) = EnterCallParam(
            param.remoteUid,
            param.remoteImId,
            0,
            param.callParam!!,
            param.from
        )
    }

    /**
     * Equality and hashCode both cover all five constructor fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnterCallParam) return false

        if (remoteUid != other.remoteUid) return false
        if (remoteImId != other.remoteImId) return false
        if (role != other.role) return false
        if (callParam != other.callParam) return false
        if (from != other.from) return false

        return true
    }

    override fun hashCode(): Int {
        var result = remoteUid.hashCode()
        result = 31 * result + remoteImId.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + callParam.hashCode()
        result = 31 * result + from.hashCode()
        return result
    }


}
