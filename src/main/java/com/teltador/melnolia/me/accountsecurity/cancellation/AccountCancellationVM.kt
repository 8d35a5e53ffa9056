/*
 * Holds the screen's countdown state and sends the delete-account request. The countdown runs ten
 * seconds, and its remaining seconds and finished flag are Compose states the screen reads.
 * startCountdown sets the page to Content and starts ticking, and cancelTimer stops it.
 * cancelAccount shows loading, then deletes the account for the current uid.
 */
package com.teltador.melnolia.me.accountsecurity.cancellation

import android.os.CountDownTimer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.account.AccountManager
import com.teltador.framework.core.compose.LoadingViewModel
import com.teltador.framework.core.compose.UiState
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import kotlinx.coroutines.launch
import util.ext.showToast

class AccountCancellationVM : LoadingViewModel() {
    /**
     * Built on the first cancelAccount call, its only user.
     */
    private val mUserRepo by lazy {
        UserRepositories()
    }

    // 定时器实例
    private var countDownTimer: CountDownTimer? = null

    // 剩余秒数状态
    val remainingSeconds = mutableStateOf(0)

    // 是否完成10秒倒计时
    val countdownFinished = mutableStateOf(false)


    fun cancelAccount() {
        showLoading()
        viewModelScope.launch {
            val result = mUserRepo.deleteAccount(AccountManager.getUid())
            // Only an ApiError toasts its message and hides loading; this method does nothing else
            // with any other result.
            if (result is ApiResult.ApiError) {
                showToast(result.error.message)
                hideLoading()
            }
        }
    }
    fun cancelTimer() {
        countDownTimer?.cancel()
        // Dropping the reference makes a later call a no-op.
        countDownTimer = null
    }

    fun startCountdown() {
        // 设置初始状态
        pageState.value = UiState.Content
        // 10秒计时（间隔1秒回调）
        countDownTimer = object : CountDownTimer(10000, 1000) {
            // Integer division rounds down, so a tick at 9,400 ms left shows 9.
            override fun onTick(millisUntilFinished: Long) {
                // 每秒更新剩余时间
                remainingSeconds.value = (millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                // 计时结束后更新状态
                remainingSeconds.value = 0
                // The value is zeroed first because the last tick can leave 1 showing.
                countdownFinished.value = true  // 标记倒计时完成
            }
        }.apply {
            start()
        }
    }
}
