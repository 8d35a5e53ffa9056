/*
 * Sends the user's WeChat ID with a screenshot and loads their current WeChat info, publishing
 * each result through LiveData. submitWechatEdit either passes a URL straight on or first uploads
 * the local file through FileLoader. doSetWechatInfo then calls the repository in viewModelScope
 * and writes the result into setWechatInfoState. Upload failures land in that same state as an
 * ApiError, so one observer sees both kinds of failure. loadWechatInfo fills wechatInfoState the
 * same way, and the two getters expose both states.
 */
package com.teltador.melnolia.user.wechatedit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.fileloader.uploader.FileUploadData
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.ErrorInfo
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import melnolia.upload.FileLoader
import kotlinx.coroutines.launch
import net.zalrelor.base.api.userinfo.GetWechatInfoRsp
import net.zalrelor.base.api.userinfo.SetWechatInfoRsp
import app.upload.UploadListener

class WechatEditVM : ViewModel() {

    /**
     * Created lazily, so the repository is built on the first submit or load.
     */
    private val userRepository: UserRepositories by lazy { UserRepositories() }

    private val wechatInfoState = MutableLiveData<ApiResult<GetWechatInfoRsp>>()

    private val setWechatInfoState = MutableLiveData<ApiResult<SetWechatInfoRsp>>()

    fun submitWechatEdit(wechatId: String, screenshotPath: String) {
        // An already uploaded screenshot is submitted as is
        if (screenshotPath.startsWith("http")) {
            doSetWechatInfo(wechatId, screenshotPath)
            return
        }
        // A local path is uploaded under the "wechat_edit" tag, and only a successful upload goes
        // on to the repository, using the returned rspUrl.
        FileLoader.uploadImage(screenshotPath, "wechat_edit", object : UploadListener {
            override fun onUploadSuccess(uploadData: FileUploadData, respStr: String) {
                doSetWechatInfo(wechatId, uploadData.rspUrl)
            }

            override fun onUploadFailed(uploadData: FileUploadData, code: Int) {
                val parseResult = FileLoader.parseResult(uploadData.response)
                // If the upload response cannot be parsed, the code falls back to -10000 and the
                // message to an empty string, so observers still receive an ApiError.
                val retCode = parseResult?.code ?: -10000
                val retMsg = parseResult?.message ?: ""
                setWechatInfoState.value = ApiResult.ApiError(ErrorInfo(retCode, retMsg))
            }
        })
    }

    private fun doSetWechatInfo(wechatId: String, screenshotUrl: String) {
        viewModelScope.launch {
            // Success or error from the repository replaces the previous value; the launch is tied
            // to this ViewModel's lifetime.
            setWechatInfoState.value = userRepository.setWechatInfo(wechatId, screenshotUrl)
        }
    }

    fun loadWechatInfo() {
        viewModelScope.launch {
            wechatInfoState.value = userRepository.getWechatInfo()
        }
    }

    fun getWechatInfoState(): MutableLiveData<ApiResult<GetWechatInfoRsp>> {
        return wechatInfoState
    }

    companion object {
        const val MAX_RETRY_COUNT = 8
    }

    fun getSetWechatInfoState(): MutableLiveData<ApiResult<SetWechatInfoRsp>>  = setWechatInfoState

}
