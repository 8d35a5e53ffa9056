/*
 * Gives Kotlin callers default arguments for IUserApiService calls through extensions that forward
 * to the members, plus a direct jump to the /user/wechatEdit route.
 */
package com.teltador.melnolia.user.api

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserIntimacyData
import com.teltador.melnolia.appbase.biz.user.pojo.UserOnlineTag
import com.teltador.melnolia.appbase.network.core.ApiResult

/** The defaults of IUserApiService's calls (IUserApiServiceDefaults) for Kotlin callers. */
fun IUserApiService.toUserInfoActivity2(context: Context, userId: Long, userInfo: UserInfo? = null, clearTop: Boolean = false) =
    toUserInfoActivity(context, userId, userInfo, clearTop)

suspend fun IUserApiService.checkCanSayHi2(
    userId: Long, imAccId: String?, user: UserInfo?, notify: Boolean = true, openChat: Boolean = true,
): ApiResult<Boolean> = checkCanSayHi(userId, imAccId, user, notify, openChat)

/**
 * Callers may omit aiText and ignoreHadSayHi, which default to an empty string and false.
 */
suspend fun IUserApiService.sayHiByServer(isBatch: Int, uid: Long, notify: Boolean, aiText: String = "", ignoreHadSayHi: Boolean = false): ApiResult<Boolean> =
    sayHiByServer(isBatch, uid, notify, aiText, ignoreHadSayHi)

fun IUserApiService.getUserOnlineTagListWithUidList(
    uids: List<Long> = emptyList(), imIds: List<String> = emptyList(), callback: (List<UserOnlineTag>) -> Unit,
) = getUserOnlineTagList(uids, imIds, callback)

/**
 * Fills the first list with emptyList() and the third argument with 0, so callers pass only
 * imAccIds and the callback.
 */
fun IUserApiService.getUserIntimacyList(imAccIds: List<String>, callback: (List<UserIntimacyData>) -> Unit): Unit =
    getUserIntimacyList(emptyList(), imAccIds, 0, callback)

fun IUserApiService.toWechatSetting() {
    // No Context or extras are given; the route path is all the target page receives.
    ARouter.getInstance().build("/user/wechatEdit").navigation()
}
