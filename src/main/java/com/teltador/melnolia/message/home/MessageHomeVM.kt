package com.teltador.melnolia.message.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.sayhi.GetBatchGreetListResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserConfigInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.api.IConversationApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.network.respon.HttpErrorRsp

import app.account.AccountManager
import app.account2.AccountModel
import app.common.ResourceUtils
import app.message.MessageTabInfo
import app.userconfig.UserConfigModel
import chat.listener.MessageListener
import zg.MenuItemData
import app.result.ApiResultFactory
import app.result.BooleanResult
import app.result.ListResult
import app.result.booleanFailure
import app.result.booleanSuccess
import app.result.listFailure
import app.result.listSuccess
import app.result.ResultCallback2

import kotlinx.coroutines.launch

/**
 * message首页的ViewModel
 */
class MessageHomeVM : ViewModel() {
    companion object {
        private const val TAG = "MessageHomeViewModel"
    }

    /**
     * Guards against overlapping fetches; set and cleared only inside this class, so a second call
     * while one is in flight returns without a request.
     */
    private var batchGreetRunning = false
    private val userRepo by lazy { UserRepositories() }

    private val conversationListener = object : MessageListener {
        override fun onMessagesLoaded(messages: List<MessageData>) {
        }

        override fun onCountChanged(count: Int) {
            messageCount.value = count
        }
    }

    private val greetListData = MutableLiveData<ListResult<Boolean, List<MenuItemData>, HttpErrorRsp?>>()
    val greetListLive: LiveData<ListResult<Boolean, List<MenuItemData>, HttpErrorRsp?>> = greetListData

    private val greetOpData = MutableLiveData<BooleanResult<Boolean, HttpErrorRsp>>()
    val greetOpLive: LiveData<BooleanResult<Boolean, HttpErrorRsp>> = greetOpData

    private val redPointCountData = MutableLiveData<Int>()
    val redPointCountLive: LiveData<Int> = redPointCountData

    private val callHistoryRedPointData = MutableLiveData<Int>()
    val callHistoryRedPointLive: LiveData<Int> = callHistoryRedPointData

    val batchGreetResult = MutableLiveData<ApiResult<JBResponse<GetBatchGreetListResp>>>()

    val startBatchGreetResult = MutableLiveData<ApiResult<Boolean>>()

    val messageCount = MutableLiveData<Int>()

    // tab滚动到了第几个位置
    val selectedPage = MutableLiveData<Int>()

    /**
     * Touches only the five listed keys and ignores all others; a null list does nothing, and
     * success and error are not read.
     */
    class ConfigReader : ResultCallback2<Boolean, List<UserConfigInfo>> {
        override fun onResult(
            success: Boolean,
            configs: List<UserConfigInfo>?,
            error: HttpErrorRsp?
        ) {
            if (configs != null) {
                for (config in configs) {
                    when (config.key) {
                        "CALL_INVITE",
                        "SYS_GREET",
                        "ACCEPT_VIDEO_MATCH",
                        "DISCOUNT_CALL_DIALOG",
                        "STRANGER_MESSAGE",
                        -> {
                            config.on()
                        }
                    }
                }
            }
        }
    }

    init {
        Axis.getService(IConversationApiService::class.java).addConversationListener(conversationListener)
    }

    fun checkGreetConfig() {
        UserConfigModel.loadUserConfigs(false, ConfigReader())
    }

    fun fetchBatchGreetList(isAuto: Boolean) {
        val isFemale = AccountModel.getUserInfo()?.isFemale() ?: false
        if (isFemale && !(AccountModel.getUserInfo()?.isAvatarAuth() ?: false) && isAuto) {
            FMLog.instance.info(TAG, "getBatchGreetList but curr have not auth avatar")
            return
        }

        // Cooldown is keyed per uid and applies only to auto fetches; a manual fetch ignores it
        // and the avatar check above.
        if (isAuto) {
            val key = ResourceUtils.getFormattedString(R.string.db_next_auto_check_batch_greet_time, AccountManager.getUid())
            val expireTime = CommonDBCache.getLong(key, 0)
            // Stored expiry is in seconds, so millis are divided by 1000. With 1_000 stored and a
            // clock of 999_500 ms, 999 < 1_000 keeps the cooldown and skips the auto fetch.
            if (expireTime > System.currentTimeMillis() / 1000) {
                FMLog.instance.debug(TAG, "getBatchGreetList but cooling $expireTime")
                return
            }
        }

        FMLog.instance.info(TAG, "getBatchGreetList $batchGreetRunning")
        if (batchGreetRunning) return
        batchGreetRunning = true
        viewModelScope.launch {
            val ret = userRepo.getBatchSayHiUserList(isAuto)
            // Lets observers tell an auto fetch from a manual one.
            ret.value = isAuto
            // Only a successful auto fetch with non-null data stores the next expiry; an error
            // leaves the old value, so the next auto call is not held back by it.
            if (ret !is ApiResult.ApiError) {
                if (ret is ApiResult.ApiSuccess) {
                    val data = (ret).data.data
                    if (data != null && isAuto) {
                        val key = ResourceUtils.getFormattedString(R.string.db_next_auto_check_batch_greet_time, AccountManager.getUid())
                        CommonDBCache.put(key, data.expire)
                    }
                }
            }
            // Cleared before publishing so an observer reacting to the result can start another
            // fetch.
            batchGreetRunning = false
            batchGreetResult.value = ret
        }
    }

    fun loadUserConfigs(goToSetting: Boolean) {
        // When the load fails nothing is posted, so observers keep their previous value.
        UserConfigModel.loadUserConfigs(true) { success, configs, error ->
            if (!success) return@loadUserConfigs
            val menus = arrayListOf<MenuItemData>()
            configs?.let {
                for (config in configs) {
                    val isOpen = if (config.on()) 1 else 0
                    when (config.key) {
                        "CALL_INVITE",
                        "SYS_GREET",
                        "ACCEPT_VIDEO_MATCH",
                        "DISCOUNT_CALL_DIALOG",
                        "STRANGER_MESSAGE",
                        -> {
                            menus.add(
                                MenuItemData(
                                    config.key,
                                    config.configName,
                                    isOpen
                                )
                            )
                        }
                    }
                }
            }

            // Also reached on success when no listed key is present, posting a failure whose error
            // may be null.
            if (menus.isEmpty()) {
                greetListData.value =
                    ApiResultFactory.listFailure(null, goToSetting, error)
            } else {
                // Runs before the success value is posted.
                checkGreetConfig()

                greetListData.value =
                    ApiResultFactory.listSuccess(menus, goToSetting, null)
            }
        }
    }

    /**
     * Tabs 0 to 3, which the adapter maps to their fragments.
     */
    fun getTabItems(): List<MessageTabInfo> {
        return listOf(
            MessageTabInfo(
                0, ResourceUtils.getString(R.string.message_tab_contact), "message"
            ),
            MessageTabInfo(1, ResourceUtils.getString(R.string.message_tab_recent_chat), "recent_chat"),
            MessageTabInfo(2, ResourceUtils.getString(R.string.message_tab_address_book), "address_book"),
            MessageTabInfo(3, ResourceUtils.getString(R.string.message_tab_call_history), "call_history"),
        )
    }

    fun onPageSelected(position: Int) {
        FMLog.instance.debug(TAG, "onPageSelected $position")
        selectedPage.value = position
    }

    /**
     * Uids keep the order of list; an empty list still sends the request.
     */
    fun startBatchGreet(list: List<UserInfo>) {
        val idList = arrayListOf<Long>()
        for (info in list) {
            idList.add(info.uid)
        }

        viewModelScope.launch {
            val clientApi = Axis.getService(IUserApiService::class.java)
            val result = clientApi.sayHiByServer(1, idList, true, "", false)
            startBatchGreetResult.value = result
        }
    }

    fun updateConfigSwitch(key: String, on: Boolean) {
        // needVIP is not read; failure posts false together with the error.
        UserConfigModel.setUserConfigSwitch(key, on) { success, needVIP, error ->
            greetOpData.value = if (success)
                ApiResultFactory.booleanSuccess(true, null)
            else ApiResultFactory.booleanFailure(false, error)
        }
    }

    fun getCallHistoryRedPoint() {
        viewModelScope.launch {
            // Errors and null data leave the previous red point count unchanged.
            when (val result = userRepo.getRedNum(2)) {
                is ApiResult.ApiSuccess -> {
                    result.data.data?.let {
                        val count = it.count
                        callHistoryRedPointData.value = count
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCleared() {
        // Balances the registration in init so the service no longer holds this ViewModel.
        Axis.getService(IConversationApiService::class.java).removeConversationListener(conversationListener)
    }
}
