/*
 * Wraps a UserInfo object so it travels as one value.
 */
package app.event

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo

class UserInfoHolder(val userInfo: UserInfo)
