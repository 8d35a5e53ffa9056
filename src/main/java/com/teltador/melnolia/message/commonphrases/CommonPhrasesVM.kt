/*
 * Loads, adds, pins and deletes common phrases in viewModelScope and publishes each outcome to its
 * own LiveData. Pin and delete put the tapped row position into their result so observers know
 * which row changed. On success they also refetch through CommonPhrasesModel, but that list is not
 * posted, so commonPhrasesList changes only through getCommonPhrasesList.
 */
package com.teltador.melnolia.message.commonphrases

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.message.MessageRepositories
import com.teltador.melnolia.appbase.repositories.message.pojo.GetCommonPhrasesListResponse
import kotlinx.coroutines.launch

class CommonPhrasesVM : ViewModel() {

    /**
     * Created on first use, so a ViewModel that only loads the list never builds a repository.
     */
    private val mMsgRepo: MessageRepositories by lazy {
        MessageRepositories()
    }

    fun getCommonPhrasesList(sendEvent: Boolean = false) {
        FMLog.instance.debug("CommonPhrasesViewModel", "getCommonPhrasesList")
        viewModelScope.launch {
            // The first argument is always true here, and sendEvent is passed through unchanged.
            commonPhrasesList.value = CommonPhrasesModel.getCommonPhrasesList(true, sendEvent)
        }
    }

    fun topCommonPhrases(position: Int, id: Long) {
        FMLog.instance.debug("CommonPhrasesViewModel", "topCommonPhrases")
        viewModelScope.launch {
            val result = mMsgRepo.topCommonPhrases(id)
            if (result.isSuccess()) {
                CommonPhrasesModel.getCommonPhrasesList(true, true)
            }
            // The row position overwrites the result's value even when the request failed, so the
            // observer can always find the row.
            result.value = position
            topResult.value = result
        }
    }

    fun addCommonPhrases(content: String) {
        viewModelScope.launch {
            val result = mMsgRepo.addCommonPhrases(content)
            addResult.value = result
        }
    }

    fun deleteCommonPhrases(position: Int, id: Long) {
        viewModelScope.launch {
            val result = mMsgRepo.delCommonPhrases(id)
            result.value = position
            if (result.isSuccess()) {
                CommonPhrasesModel.getCommonPhrasesList(true, true)
            }
            deleteResult.value = result
        }
    }

    /**
     * Each of these is set with value, not postValue, which is allowed because viewModelScope runs
     * on the main thread.
     */
    val commonPhrasesList: MutableLiveData<ApiResult<GetCommonPhrasesListResponse>> = MutableLiveData()
    val addResult: MutableLiveData<ApiResult<JBResponse<Any>>> = MutableLiveData()
    val topResult: MutableLiveData<ApiResult<JBResponse<Any>>> = MutableLiveData()
    val deleteResult: MutableLiveData<ApiResult<JBResponse<Any>>> = MutableLiveData()

    companion object
}
