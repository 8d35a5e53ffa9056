package com.teltador.melnolia.appbase.repositories.user

import app.db.objectbox.ObjectBoxHelper
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.db.user.ImUserInfo
import com.teltador.network.respon.HttpErrorRsp
import app.result.ResultCallback

/**
 * 回调拿到用户信息后更新本地用户拉黑状态
 */
class BlackStatusCallback(
    val blackType: Int
) : ResultCallback<ImUserInfo?> {

    /**
     * Does nothing when info or its userInfo is null. rsp is never read, so an error response
     * still applies the flag if info is present.
     */
    override fun onResult(info: ImUserInfo?, rsp: HttpErrorRsp?) {
        info?.userInfo?.let { ui: UserInfo ->
            ui.blacked = blackType
            // The in-memory ui already holds the new flag even when the dao is null and nothing is
            // saved.
            ObjectBoxHelper.getUserInfoDao()?.updateUserInfoAsync(ui)
        }
    }
}
