/*
 * Loads a backpack list for a given tab and publishes the wrapped API result through one LiveData.
 * loadList starts a coroutine in viewModelScope that asks UserRepositories for the tab's list and
 * stores the result in the LiveData, where an observer picks it up. The repository is created
 * lazily on the first load.
 */
package com.teltador.melnolia.user.backpack

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.biz.user.pojo.UserBackpackListResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import kotlinx.coroutines.launch

class BackpackVM : ViewModel() {

    companion object

    private val userRepoLazy = lazy { UserRepositories() }

    private val userRepo: UserRepositories by userRepoLazy

    /**
     * Holds either ApiError or ApiSuccess; it is exposed as mutable, so callers could also write
     * to it.
     */
    private val backpackListLiveData:MutableLiveData<ApiResult<JBResponse<UserBackpackListResp>>> = MutableLiveData()

    fun getBackpackListLiveData(): MutableLiveData<ApiResult<JBResponse<UserBackpackListResp>>> {
        return backpackListLiveData
    }

    /**
     * Each call starts its own coroutine and none is cancelled, so if loads overlap, whichever
     * finishes last leaves its result in the LiveData. viewModelScope runs on the main dispatcher,
     * which allows assigning value directly.
     */
    fun loadList(tabType: Int) {
        viewModelScope.launch {
            getBackpackListLiveData().value = userRepo.getUserBackpackList(tabType)
        }
    }

}
