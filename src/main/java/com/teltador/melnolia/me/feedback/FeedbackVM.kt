/*
 * Sends feedback through FeedbackRepositories on viewModelScope and exposes the Boolean outcome as
 * read-only LiveData, which FeedbackActivity observes.
 */
package com.teltador.melnolia.me.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.repositories.feedback.FeedbackRepositories
import kotlinx.coroutines.launch
import app.path.PathManager as LogPathHelper

class FeedbackVM : ViewModel() {
    private val mFeedbackRepo by lazy { FeedbackRepositories() }
    private val resultLiveData = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> = resultLiveData

    fun submitFeedback(content: String, contact: String) {
        // The log path is read on the caller's thread before the coroutine starts, then passed
        // along with the text.
        val logPath = LogPathHelper.getLogPath()
        viewModelScope.launch {
            val success = mFeedbackRepo.feedback(content, contact, logPath, 0)
            // postValue delivers on the main thread; if several posts land before it runs, only
            // the last is seen.
            resultLiveData.postValue(success)
        }
    }

    companion object
}
