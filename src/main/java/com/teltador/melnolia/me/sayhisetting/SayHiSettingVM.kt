/*
 * Backs a greeting settings screen. getSayHiSettings loads per-type configs into configs and the
 * three summary strings. getSayHiSettingsByType loads one type's entries into items through
 * updateSayHiItems. Image and voice uploads go through FileDownloader, and on success call
 * addSayHiItem with the returned URL, which posts IntPairEvent(type, 1) and publishes the response
 * on submitResult. Deleting removes an entry by list position and posts IntPairEvent(type, -1).
 * The SAY_HI_WITH_AI user config switch is read and toggled through UserConfigModel into
 * aiEnabled.
 */
package com.teltador.melnolia.me.sayhisetting

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.result.ResultCallback2
import app.common.ResourceUtils
import app.event.EventPoster
import app.event.IntPairEvent
import app.userconfig.UserConfigModel
import com.teltador.baseutil.log.FMLog
import app.download.FileDownloader
import com.teltador.fileloader.uploader.FileUploadData
import app.upload.UploadListener
import com.teltador.framework.core.compose.LoadingViewModel
import com.teltador.framework.core.compose.UiState
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiConfig
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiSettingItem
import com.teltador.melnolia.appbase.biz.user.pojo.UserConfigInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.setting.SettingRepositories
import com.teltador.melnolia.me.R
import com.teltador.network.respon.HttpErrorRsp
import melnolia.upload.FileLoader
import melnolia.upload.UploadResponse
import kotlinx.coroutines.launch
import toast.ToastUtil
import util.ext.showToast

class SayHiSettingVM: LoadingViewModel() {
    var currentItem: SayHiSettingItem? = null
    var currentId: Long = 0
    private val mSettingRepo by lazy {
        SettingRepositories()
    }
    /**
     * Replaced wholesale by each successful getSayHiSettings and read by getTotalByType.
     */
    val configs = mutableListOf<SayHiConfig>()
    val pendingCount = mutableStateOf(0)
    /**
     * Upper bound for type 2 lists. Below it, updateSayHiItems appends an add placeholder.
     */
    var maxItems: Int = 10
    /**
     * Holds either the unset string or "num/total", written only by getSayHiSettings.
     */
    var type1Summary = mutableStateOf("")
    var type3Summary = mutableStateOf("")
    val type2Summary = mutableStateOf("")
    /**
     * Starts true until loadAiConfig finds the config entry or a toggle succeeds.
     */
    val aiEnabled = mutableStateOf(true)
    val userConfig = mutableStateOf<UserConfigInfo?>(null)
    var itemCount = mutableStateOf(0)
    var items = mutableStateOf<List<SayHiSettingItem>>(ArrayList())
    /**
     * Receives every add response, both errors and successes, so observers can react to either.
     */
    val submitResult = MutableLiveData<ApiResult<JBResponse<Any>>>()
    val uploadError = MutableLiveData<UploadResponse>()

    /**
     * An ApiError shows nothing here and only reaches observers through submitResult. A success
     * may show the server message and then announces one added entry of this type.
     */
    fun addSayHiItem(type: Int, content: String, duration: Int = 0, width: Int = 0, height: Int = 0) {
        viewModelScope.launch {
            val resp = mSettingRepo.addSayHiSetting(type, content, width, height, duration)
            when (resp) {
                is ApiResult.ApiError -> {}
                is ApiResult.ApiSuccess -> {
                    if (resp.data.msg.isNotEmpty()) {
                        ToastUtil.instance.showMessage(resp.data.msg)
                    }
                    EventPoster.post(IntPairEvent(type, 1))
                }
            }

            // Set after the when so it runs for both outcomes, after any toast and event.
            submitResult.value = resp
        }
    }

    /**
     * pos must be the entry's current index in items.value, because removal is by position and not
     * by matching item.id.
     */
    fun deleteSayHiSetting(type: Int, pos: Int, item: SayHiSettingItem) {
        showLoading()
        viewModelScope.launch {
            val resp = mSettingRepo.deleteSayHiSetting(item.id)
            // Writes the position onto the result object before the branches run.
            resp.value = pos
            when (resp) {
                is ApiResult.ApiError -> {
                    showToast(resp.error.errorMsg)
                }
                is ApiResult.ApiSuccess -> {
                    EventPoster.post(IntPairEvent(type, -1))
                    val currentList = items.value.toMutableList()
                    // Throws if pos is no longer a valid index, for example when items changed
                    // between the tap and the response.
                    currentList.removeAt(pos)
                    // Goes back through updateSayHiItems so itemCount is recomputed and a type 2
                    // list regains its placeholder. Deleting one of 10 type 2 entries leaves 9
                    // real entries plus the add entry.
                    updateSayHiItems(type, currentList)
                }
            }
            // Runs after either branch so the loading indicator is cleared on failure too.
            hideLoading()
        }
    }

    fun getSayHiSettings() {
        showLoading()
        pageState.value = UiState.Loading
        viewModelScope.launch {
            val resp = mSettingRepo.getSayHiSettings()
            when(resp){
                is ApiResult.ApiSuccess ->{
                    // A null data field leaves configs empty, so getTotalByType then falls back to
                    // 10.
                    configs.clear()
                    configs.addAll(resp.data.data ?: emptyList())
                    pageState.value = UiState.Content
                    resp.data.data?.let { data ->
                        for (i in data) {
                            when (i.type) {
                                1 -> {
                                    // A num of 0 shows the unset text. Otherwise num 3 with total
                                    // 10 shows "3/10".
                                    if (i.num == 0) {
                                        type1Summary.value = ResourceUtils.getString(R.string.say_hi_setting_unset)
                                    } else {
                                        type1Summary.value =
                                            "${i.num}/${i.total}"
                                    }
                                }
                                2 -> {
                                    if (i.num == 0) {
                                        type2Summary.value =
                                            ResourceUtils.getString(R.string.say_hi_setting_unset)
                                    } else {
                                        type2Summary.value =
                                            "${i.num}/${i.total}"
                                    }
                                }
                                3 -> {
                                    if (i.num == 0) {
                                        type3Summary.value =
                                            ResourceUtils.getString(R.string.say_hi_setting_unset)
                                    } else {
                                        type3Summary.value =
                                            "${i.num}/${i.total}"
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    pageState.value = UiState.Error()
                }
            }
            hideLoading()
        }
    }

    /**
     * With auto true the page is neither switched to Loading nor to Error, but a success still
     * sets Content.
     */
    fun getSayHiSettingsByType(type: Int, auto: Boolean = false) {
        showLoading()
        if (!auto) {
            pageState.value = UiState.Loading
        }
        viewModelScope.launch {
            val resp = mSettingRepo.getSayHiSettingsByType(type)
            when(resp){
                is ApiResult.ApiSuccess -> {
                    // Copied into a mutable list because updateSayHiItems may append the
                    // placeholder in place.
                    val updated  = resp.data.data.orEmpty().toMutableList()
                    updateSayHiItems(type, updated)
                    pageState.value = UiState.Content
                }
                else -> {
                    if (!auto) {
                        pageState.value = UiState.Error()
                    }
                }
            }
            hideLoading()
        }
    }

    fun getTotalByType(type: Int): Int {
        // Falls back to 10 when configs has no entry for the type or its total is null.
        return configs.firstOrNull { it.type == type }?.total?:10
    }

    /**
     * Mutates the list it is given and then publishes it. For type 2 with 3 entries, the list
     * becomes 4 with a trailing placeholder (id 0, isAdd) while itemCount is 3. At maxItems or
     * more, no placeholder is added.
     */
    fun updateSayHiItems(type: Int, currentList: MutableList<SayHiSettingItem>){
        if (type == 2 && currentList.size < maxItems) {
            val last = currentList.lastOrNull()
            // Checks only the last element, so a list already ending in the placeholder does not
            // get a second one.
            if (last == null || !last.isAdd) {
                currentList.add(
                    SayHiSettingItem(0L, 2, "").apply { isAdd = true }
                )
            }
        }

        items.value = currentList

        // Counts real entries only, leaving out the add placeholder.
        itemCount.value = currentList.filter { !it.isAdd }.size
    }

    /**
     * On failure, the server's parsed upload response goes to uploadError. On success, the
     * uploaded file's rspUrl is stored as a type 2 entry through addSayHiItem.
     */
    fun uploadImage(compressPath: String, duration: Int, bgColor: Int){
        FileDownloader.upload(
            compressPath,
            object : UploadListener {
                override fun onUploadFailed(uploadData: FileUploadData, errCode: Int) {
                    FMLog.instance.debug("SayHiSettingVM","startUploadImage uploadFailed err=${errCode}")
                    val resp = FileLoader.parseResult(uploadData.response)
                    uploadError.value = resp
                }

                override fun onUploadSuccess(uploadData: FileUploadData, respStr: String) {
                    FMLog.instance.debug(
                        "SayHiSettingVM",
                        "deleteGreetItem onSuccess rsp=$respStr"
                    )
                    addSayHiItem(
                        2,
                        uploadData.rspUrl,
                        duration,
                        bgColor
                    )
                }
            })
    }

    /**
     * Same upload flow as uploadImage, but success stores the URL as a type 3 entry with its
     * duration.
     */
    fun uploadVoice(path: String, duration: Int) {
        FileDownloader.upload(
            path,
            object : UploadListener {
                override fun onUploadFailed(uploadData: FileUploadData, errCode: Int) {
                    FMLog.instance.debug(
                        "SayHiSettingVM",
                        "startUploadVoice uploadFailed err=${errCode}"
                    )
                    val resp = FileLoader.parseResult(uploadData.response)
                    uploadError.value = resp
                }

                override fun onUploadSuccess(uploadData: FileUploadData, respStr: String) {
                    FMLog.instance.debug(
                        "SayHiSettingVM",
                        "deleteGreetItem onSuccess rsp=$respStr"
                    )
                    addSayHiItem(
                        3,
                        uploadData.rspUrl,
                        duration
                    )
                }
            })
    }

    fun toggleAiConfig() {
        // Computed before the call, and aiEnabled changes only if the server reports success, so a
        // failed toggle leaves the old value.
        val newValue = !aiEnabled.value
        UserConfigModel.instance.setUserConfigSwitch("SAY_HI_WITH_AI", newValue, { success, _, rsp ->
            if (success) {
                aiEnabled.value = newValue
            } else {
                // Uses the server message when present, otherwise a fixed fallback text.
                ToastUtil.instance.showError(rsp?.message ?: "设置失败，请重试！")
            }
        })
    }

    fun loadAiConfig() {
        // The false argument is passed through to loadUserConfigs unchanged.
        UserConfigModel.instance.loadUserConfigs(false, object : ResultCallback2<Boolean, List<UserConfigInfo>>{
            override fun onResult(
                isSuccess: Boolean,
                userConfigInfos: List<UserConfigInfo>?,
                error: HttpErrorRsp?,
            ) {
                userConfigInfos?.let { userConfigInfos ->
                    val listItem = userConfigInfos.firstOrNull { it.key == "SAY_HI_WITH_AI" } ?:return
                    userConfig.value = listItem
                    aiEnabled.value = listItem.on()
                }
            }

        })
    }

    companion object
}
