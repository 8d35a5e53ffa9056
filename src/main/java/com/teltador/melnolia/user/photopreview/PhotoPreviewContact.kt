package com.teltador.melnolia.user.photopreview

import androidx.lifecycle.viewModelScope
import com.previewlibrary.GPreviewActivity
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.checkCanSayHi2
import com.teltador.network.respon.HttpErrorRsp
import kotlinx.coroutines.launch
import util.ext.showToast

/** The preview's chat button: chat when the user may be messaged, else say hi (the result comes in sayHiResult). */
fun UserPhotoPreviewVM.contactUser(act: GPreviewActivity, user: UserInfo) {
    if (user.canPrivateChat) {
        Axis.getService(IMessageApiService::class.java).toChat(act, user.uid, user.imAccId, user)
    } else {
        act.showLoading()
        viewModelScope.launch {
            sayHiResult.value = Axis.getService(IUserApiService::class.java).checkCanSayHi2(user.uid, user.imAccId, user)
        }
    }
}

/** Toasts the server's message of a failed request, or the default one. */
fun GPreviewActivity.showHttpError(rsp: HttpErrorRsp?) {
    val message = rsp?.message
    showToast(if (message.isNullOrEmpty()) getString(com.teltador.framework.ui.R.string.common_failed_to_load_data) else message)
}
