/*
 * Loads one user's info from UserRepositories in viewModelScope and publishes it through
 * userLiveData. Failed results and null data are ignored, so the LiveData keeps whatever value it
 * had before.
 */
package com.teltador.melnolia.moment.usermomentlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import kotlinx.coroutines.launch

class UserMomentListVM : ViewModel() {

    /**
     * The repository is created only on the first getUser call.
     */
    private val repoLazy = lazy { UserRepositories() }

    private val mUserRepo: UserRepositories get() = repoLazy.value

    val userLiveData = MutableLiveData<UserInfo>()

    fun getUser(uid: Long) {
        viewModelScope.launch {
            when (val userEntity = mUserRepo.getUserInfo(uid, "user_moment_list")) {
                is ApiResult.ApiSuccess -> {
                    val u = userEntity.data.data
                    if (u != null) {
                        // setValue is allowed here because viewModelScope dispatches on the main
                        // thread.
                        userLiveData.setValue(u)
                    }
                }
                else -> {}
            }
        }
    }
}
