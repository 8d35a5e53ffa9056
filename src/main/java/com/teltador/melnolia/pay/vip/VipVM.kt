/*
 * Holds VIP screen state on top of LoadingViewModel: a Compose integer state, two lazily built
 * repositories and a LiveData for an API result.
 */
package com.teltador.melnolia.pay.vip

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.teltador.framework.core.compose.LoadingViewModel
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.message.MessageRepositories
import com.teltador.melnolia.appbase.repositories.user.UserRepositories

class VipVM : LoadingViewModel() {
    companion object

    /**
     * Starts at 0, and Compose readers recompose when it changes.
     */
    val pageState2 = mutableStateOf(0)

    /**
     * Built only on first access.
     */
    val mMsgRepo by lazy { MessageRepositories() }

    val mUserRepo by lazy { UserRepositories() }

    // 结果
    val result = MutableLiveData<ApiResult<JBResponse<Any>>>()
}
