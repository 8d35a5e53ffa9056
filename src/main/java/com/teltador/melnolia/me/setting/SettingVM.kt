/*
 * Holds settings-screen UI state as observable flows: red-dot flags for the permission guide,
 * account security and about-us entries, a short-lived highlight flag, and an examine status. The
 * two persisted red dots are seeded once in init from CommonDBCache, defaulting to true when
 * nothing is stored. Their setters only change the in-memory value and write nothing back to the
 * cache. examineStatus starts as true until checkIsExamine replaces it asynchronously.
 */
package com.teltador.melnolia.me.setting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories
import com.teltador.melnolia.me.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SettingVM(application: Application) : AndroidViewModel(application) {
    companion object


    private val mMixRepo by lazy { MixRepositories() }
    val permissionGuideRedDot = MutableStateFlow(false)
    val accountSecurityRedDot = MutableStateFlow(false)
    val aboutUsRedDot = MutableStateFlow(false)
    val highlightFlag = MutableStateFlow(false)
    val examineState = MutableLiveData<Boolean>()
    val examineStatus = MutableStateFlow(true)

    init {
        permissionGuideRedDot.value =
            CommonDBCache.getBoolean(R.string.db_setting_permission_guide_red_point, true)
        accountSecurityRedDot.value = CommonDBCache.getBoolean(
            R.string.db_setting_account_security_red_point,
            true
        )
    }

    fun setAboutUsRedDot(size: Int) {
        FMLog.instance.debugWhenEnabled("SettingVM", "setShowAboutUsRedDot $size")
        // Any positive count shows the dot, e.g. 3 gives true; zero or a negative count hides it.
        aboutUsRedDot.value = size > 0
    }

    fun showHighlight() {
        highlightFlag.value = true
        // The reset is posted to the main thread and fires 3000 ms later, so the highlight clears
        // on its own without the caller doing anything.
        FMTaskExecutor.lazyInstance().postToMainDelayed({
            highlightFlag.value = false
        }, 3000)
    }

    fun checkIsExamine() {
        // The coroutine runs in viewModelScope, so if the view model is cleared first,
        // examineStatus keeps its previous value.
        viewModelScope.launch {
            val isExamine = mMixRepo.isExamine()
            examineStatus.value = isExamine
        }
    }

    fun setAccountSecurityRedDot(show: Boolean) {
        accountSecurityRedDot.value = show
    }

    fun setPermissionGuideRedDot(show: Boolean) {
        permissionGuideRedDot.value = show
    }
}
