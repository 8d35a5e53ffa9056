/*
 * Pairs a user with whether it is currently selected in the batch greet list.
 */
package app.dialog.batchgreet

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo

data class BatchGreetItem(var check: Boolean, val userInfo: UserInfo)
