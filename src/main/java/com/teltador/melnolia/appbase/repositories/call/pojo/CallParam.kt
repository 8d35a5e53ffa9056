package com.teltador.melnolia.appbase.repositories.call.pojo

import android.os.Parcel
import android.os.Parcelable
import com.teltador.baseutil.log.FMLog
import app.time.ServerClock
import com.google.gson.annotations.SerializedName
import util.ext.isNotBlank

class CallParam @JvmOverloads constructor(
        @field:c_2("answerer_room_price_info")
        val calleeRoomPriceInfo: String = "",
        @field:c_2("caller_room_price_info")
        val callerRoomPriceInfo: String = "",
        @SerializedName("call_charges")
        val callCharges: Int = 0,
        @SerializedName("timeout_s")
        val timeoutSeconds: Long = 30,
        // 通话时长限制
        @SerializedName("time_limit")
        val timeLimit: Int = 0,
        // 房间来源
        @SerializedName("room_source")
        val roomSource: Int = 0,
        // 请求唯一ID
        @SerializedName("request_id")
        val requestId: String = "",
        // 时间
        @SerializedName("time")
        val time: Long = 0,
        // 主叫方用户信息
        @SerializedName("caller")
        val caller: CallUser = CallUser(),
        // 被叫方用户信息
        @SerializedName("answerer")
        val callee: CallUser = CallUser(),
        // 通话类型
        @SerializedName("call_type")
        val callType: Int = 0,
        // 发起模式
        @SerializedName("call_tag")
        val callTag: String? = null,
        @SerializedName("check")
        private val check: Int = 0,
        @SerializedName("ext")
        val ext: String? = "",
        @SerializedName("pay_uid")
        val payUid: Long = 0,
        @SerializedName("hang_up_reminder_time")
        val hangUpReminderTime: Int = 0,
        @SerializedName("cname")
        val cname: String = "",

        @SerializedName("callee_ui_style")
        val calleeUiStyle: Int = 0,

        @SerializedName("is_featured")
        private val featured: Int = 0
) : Parcelable {
        /**
         * These three body properties are not written to the parcel and are not used by equals,
         * hashCode or toString. After a parcel round trip, originSource is -1 and tips and
         * channelId are null.
         */
        @SerializedName("origin_source")
        private var originSource: Int = -1
        
        @SerializedName("tips")
        private var tips: String? = null
        
        @SerializedName("channel_id")
        private var channelId: String? = null

        /**
         * A usable call needs cname and channelId to pass isNotBlank and check to be anything but
         * 1. channelId is not parcelled, so call setChannelId again after unparcelling before
         * relying on this.
         */
        fun isValid(): Boolean {
                FMLog.instance.info("CallParam", cname + "-" + channelId + "-" + isCheck())
                return cname.isNotBlank() && channelId.isNotBlank() && !isCheck()
        }


        /**
         * Non-positive timeouts fall back to 30 s. For example, 45 gives 45000 ms, while 0 or -5
         * give 30000 ms.
         */
        val timeoutMillis: Long
                get() = if (timeoutSeconds <= 0) 30 * 1000L else timeoutSeconds * 1000

        fun setChannelId(signalCid: String) {
                this.channelId = signalCid
        }

        fun setOriginSource(originSource: Int) {
                this.originSource = originSource
        }

        fun getOriginSource(): Int {
                return originSource
        }

        fun getChannelId(): String? {
                return channelId
        }

        /**
         * time must be on the same millisecond scale as ServerClock.now(). The comparison is
         * strict: with time 1000 and a 30 s timeout, 31000 is not yet timed out but 31001 is.
         */
        fun isTimedOut(): Boolean {
                return ServerClock.now() - time > timeoutMillis
        }

        fun isCheck() = check == 1

        /**
         * Returns the raw Int, not a Boolean like isCheck.
         */
        fun isFeatured() = featured

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Compares every constructor field, including the private check and featured, but not
         * originSource, tips or channelId.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CallParam) return false

                if (calleeRoomPriceInfo != other.calleeRoomPriceInfo) return false
                if (callerRoomPriceInfo != other.callerRoomPriceInfo) return false
                if (callCharges != other.callCharges) return false
                if (timeoutSeconds != other.timeoutSeconds) return false
                if (timeLimit != other.timeLimit) return false
                if (roomSource != other.roomSource) return false
                if (requestId != other.requestId) return false
                if (time != other.time) return false
                if (caller != other.caller) return false
                if (callee != other.callee) return false
                if (callType != other.callType) return false
                if (callTag != other.callTag) return false
                if (check != other.check) return false
                if (ext != other.ext) return false
                if (payUid != other.payUid) return false
                if (hangUpReminderTime != other.hangUpReminderTime) return false
                if (cname != other.cname) return false
                if (calleeUiStyle != other.calleeUiStyle) return false
                if (featured != other.featured) return false

                return true
        }

        /**
         * Hashes exactly the fields equals compares, so keep both lists in step.
         */
        override fun hashCode(): Int {
                var result = calleeRoomPriceInfo.hashCode()
                result = 31 * result + callerRoomPriceInfo.hashCode()
                result = 31 * result + callCharges
                result = 31 * result + timeoutSeconds.hashCode()
                result = 31 * result + timeLimit
                result = 31 * result + roomSource
                result = 31 * result + requestId.hashCode()
                result = 31 * result + time.hashCode()
                result = 31 * result + caller.hashCode()
                result = 31 * result + callee.hashCode()
                result = 31 * result + callType
                result = 31 * result + (callTag?.hashCode() ?: 0)
                result = 31 * result + check
                result = 31 * result + (ext?.hashCode() ?: 0)
                result = 31 * result + payUid.hashCode()
                result = 31 * result + hangUpReminderTime
                result = 31 * result + cname.hashCode()
                result = 31 * result + calleeUiStyle
                result = 31 * result + featured
                return result
        }

        override fun toString(): String {
                return "CallParam(calleeRoomPriceInfo=$calleeRoomPriceInfo, callerRoomPriceInfo=$callerRoomPriceInfo, callChargesType=$callCharges, timeoutDuration=$timeoutSeconds, roomTimeLimit=$timeLimit, roomSource=$roomSource, requestId=$requestId, time=$time, caller=$caller, callee=$callee, callType=$callType, callTag=$callTag, check=$check, ext=$ext, payUid=$payUid, hangUpReminderTime=$hangUpReminderTime, cname=$cname, calleeUIStyle=$calleeUiStyle, isFeatured=$featured)"
        }

        /**
         * Save the state of the CallParam.
         *
         * @param out   A Parcel into which the CallParam should be written.
         * @param flags Supplementary flags about how the object should be written.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                // Write order is the wire format. createFromParcel reads the same fields in the
                // same order, so any change must be made in both places.
                out.let {
                        out.writeString(calleeRoomPriceInfo)
                        out.writeString(callerRoomPriceInfo)
                        out.writeInt(callCharges)
                        out.writeLong(timeoutSeconds)
                        out.writeInt(timeLimit)
                        out.writeInt(roomSource)
                        out.writeString(requestId)
                        out.writeLong(time)
                        // CallUser writes itself inline, and CallUser.CREATOR reads it back at the
                        // matching position.
                        caller.writeToParcel(out, flags)
                        callee.writeToParcel(out, flags)
                        out.writeInt(callType)
                        out.writeString(callTag)
                        out.writeInt(check)
                        out.writeString(ext)
                        out.writeLong(payUid)
                        out.writeInt(hangUpReminderTime)
                        out.writeString(cname)
                        out.writeInt(calleeUiStyle)
                        out.writeInt(featured)
                }

        }

        companion object {
                /**
                 * Used to regenerate the CallParam.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<CallParam> = ParcelCreator()
        }

        class ParcelCreator : Parcelable.Creator<CallParam> {
                override fun createFromParcel(parcel: Parcel): CallParam {
                        // The !! reads throw NullPointerException if a null was written.
                        // writeToParcel writes these from non-null properties, while callTag and
                        // ext stay nullable.
                        val calleeRoomPriceInfo = parcel.readString()!!
                        val callerRoomPriceInfo = parcel.readString()!!
                        val callCharges = parcel.readInt()
                        val timeoutSeconds = parcel.readLong()
                        val timeLimit = parcel.readInt()
                        val roomSource = parcel.readInt()
                        val requestId = parcel.readString()!!
                        val time = parcel.readLong()
                        val caller = CallUser.CREATOR.createFromParcel(parcel)
                        val callee = CallUser.CREATOR.createFromParcel(parcel)
                        val type = parcel.readInt()
                        val callTag = parcel.readString()
                        val check = parcel.readInt()
                        val ext = parcel.readString()
                        val payUid = parcel.readLong()
                        val hangupReminderTime = parcel.readInt()
                        val cname = parcel.readString()!!
                        val calleeUIStyle = parcel.readInt()
                        val isFeatured = parcel.readInt()

                        // Arguments are positional and must follow constructor order. Body
                        // properties keep their defaults.
                        return CallParam(
                                calleeRoomPriceInfo, callerRoomPriceInfo, callCharges, timeoutSeconds, timeLimit,
                                roomSource, requestId, time, caller, callee, type, callTag, check, ext, payUid,
                                hangupReminderTime, cname, calleeUIStyle, isFeatured
                        )
                }

                override fun newArray(i: Int): Array<CallParam?> {
                        return arrayOfNulls(i)
                }
        }
}
