/*
 * Asks the server to apply a photo operation to the current account's picture list.
 * AccountManager.uid, the operation string and the pictures are wrapped in a UserPhotoEditReq body
 * for UserApi3.updateUserPhoto. The call runs inside NetCenter.safeApiCall, and its ApiResult is
 * logged with the inputs and returned unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.account.AccountManager
import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.UserPictureUpdateResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.user.pojo.UserPhotoEditReq

suspend fun updateUserPicturesResult(
    operation: String,
    pictures: List<String>,
): ApiResult<JBResponse<UserPictureUpdateResp>> {
    val result = NetCenter.safeApiCall<UserPictureUpdateResp> {
        val api = NetCenter.getService(UserApi3::class.java)
        // The operation and picture strings go through as given, with no trimming or empty-list
        // check here.
        return@safeApiCall api.updateUserPhoto(
            UserPhotoEditReq(
                AccountManager.uid,
                operation,
                pictures,
            )
        )
    }

    FMLog.info(
        "UserRepositories",
        "updateUserPictures operation=$operation, pictures=$pictures, result=$result"
    )

    return result
}
