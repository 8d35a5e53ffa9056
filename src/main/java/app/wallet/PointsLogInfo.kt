/*
 * Maps one points change log record from keys that start with users_dot_log_, plus a status key
 * read without that prefix. All seven fields, including the private log id and user id, take part
 * in equals, hashCode and toString.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

/**
 * 积分变化日志对象
 */
class PointsLogInfo(
        @SerializedName("users_dot_log_id") private val logId: Long = 0,
        @SerializedName("users_dot_log_user_id") private val userId: Long = 0,
        @SerializedName("users_dot_log_current_dot") val currentPoints: Float = 0.0F,
        @SerializedName("users_dot_log_dot") val points: Float = 0.0F,
        @SerializedName("users_dot_log_remark") val title: String = "",
        @SerializedName("users_dot_log_create_time_text") val time: String = "",
        @SerializedName("status") val status: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointsLogInfo) return false

        if (logId != other.logId) return false
        if (userId != other.userId) return false
        // Comparing with compareTo makes equality agree with Float.hashCode: NaN matches NaN,
        // while 0.0 and -0.0 are different.
        if (currentPoints.compareTo(other.currentPoints) != 0) return false
        if (points.compareTo(other.points) != 0) return false
        if (title != other.title) return false
        if (time != other.time) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = logId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + currentPoints.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + time.hashCode()
        // status is a non-null String with an empty default here, so it is hashed directly, unlike
        // the nullable status in CashLogData.
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "PointsLogInfo(id=$logId, uid=$userId, currPoint=$currentPoints, points=$points, title=$title, time=$time, status=$status)"
    }


}
