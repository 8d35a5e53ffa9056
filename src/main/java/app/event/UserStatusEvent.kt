/*
 * Data event with a user's check status and an origin code; isDeletedOrBanned is true when the
 * status reports either.
 */
package app.event

import com.teltador.melnolia.appbase.biz.user.pojo.UserCheckStatus

data class UserStatusEvent(val uid: Long, val status: UserCheckStatus, val from: Int) {

    companion object

    fun isDeletedOrBanned(): Boolean {
        return status.isDelete() || status.isBanned()
    }
}
