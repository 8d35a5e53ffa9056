package com.teltador.melnolia.me.aboutus

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.upgrade.UpgradeModel
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.network.respon.HttpErrorRsp
import net.zalrelor.gm.srv.commonapi.UpgradeInfoRsp
import app.result.ApiResponse
import app.result.ApiResultFactory
import app.result.ListResult
import app.result.ResultCallback

class UpgradeViewModel(application: Application) : AndroidViewModel(application) {
    companion object

    private val upgradeLiveData = MutableLiveData<ListResult<@JvmSuppressWildcards Boolean, UpgradeInfoRsp, HttpErrorRsp>>()
    private val upgradeState: LiveData<ListResult<@JvmSuppressWildcards Boolean, UpgradeInfoRsp, HttpErrorRsp>> =
        upgradeLiveData

    fun observeUpgrade(): LiveData<ListResult<@JvmSuppressWildcards Boolean, UpgradeInfoRsp, HttpErrorRsp>> {
        return upgradeState
    }

    /**
     * Each call delivers its own result. isSilent travels as the result's extra so the observer
     * can tell a silent check from a visible one, and overlapping calls each reach the observer.
     */
    fun requestUpgrade(isSilent: Boolean) {
        UpgradeModel.checkUpgrade(object : ResultCallback<ApiResponse<UpgradeInfoRsp>> {
            override fun onResult(rsp: ApiResponse<UpgradeInfoRsp>, errResp: HttpErrorRsp?) {
                val result = ApiResultFactory.create(rsp.status, isSilent, rsp.data, errResp)
                FMTaskExecutor.instance.postToMain { upgradeLiveData.value = result }
            }
        })
    }
}
