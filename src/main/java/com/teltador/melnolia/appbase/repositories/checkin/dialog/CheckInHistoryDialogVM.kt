/*
 * Holds the check-in request for the dialog: checkIn() runs the repository call in viewModelScope
 * and puts each result into checkInResult for the dialog to observe.
 */
package com.teltador.melnolia.appbase.repositories.checkin.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.biz.mix.pojo.RewardNotify
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.checkin.CheckInRepositories
import kotlinx.coroutines.launch

/**
 * 签到
 */
class CheckInHistoryDialogVM : ViewModel() {
    private val mCheckInRepo by lazy { CheckInRepositories() }

    /**
     * 签到结果
     */
    val checkInResult = MutableLiveData<ApiResult<JBResponse<RewardNotify>>>()

    /**
     * 签到
     */
    fun checkIn() {
        viewModelScope.launch {
            val result = mCheckInRepo.checkIn()
            // Setting value directly works because viewModelScope runs on the main thread.
            checkInResult.value = result
        }
    }
}
