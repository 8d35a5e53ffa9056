/*
 * Runs a one-to-one chat screen for one conversation, identified by imId and targetUid read from
 * the launching intent. Lifecycle hooks build the views, hand imId to the ChatVM view model and
 * start its loads. Results come back through LiveData observers and the MessageCallback set in
 * initListener, and app-wide EventBus events are filtered by targetUid or imId before they touch
 * the screen. Per-chat state (imId, targetUid, userInfo, blackInfo, dataLoaded, menuDialog) is
 * cleared by reEnterAndReset when onNewIntent switches to another chat, and initData then runs
 * again.
 */
package com.teltador.melnolia.message.chat

import app.account.AccountManager
import app.account2.AccountModel
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.teltador.melnolia.message.chat.getCommonPhrasesList as prefetchCommonPhrases
import app.chataudio.ChatAudioMessagePlayer
import chat.ChatRuntime
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.auth.AuthUtil
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.appbase.biz.im.attachment.CallAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.ExchangeWechatAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.MessageActionProvider
import com.teltador.melnolia.appbase.biz.im.custom.ImMsgPointStatus
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.appbase.biz.user.pojo.BatchSayHiResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserCheckStatus
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.db.user.ImUserInfo
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.image.enitity.ImagePreviewInfo
import com.teltador.melnolia.appbase.image.pictureselector.PictureSelectorHelper
import com.teltador.melnolia.appbase.network.core.ApiResult as BooleanResult
import com.teltador.melnolia.appbase.permission.AppPermissionHelper
import com.teltador.melnolia.appbase.permission.PermissionRequestDialog
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.api.IConversationApiService
import com.teltador.melnolia.message.chat.dialog.ChatMenuBottomDialog
import com.teltador.melnolia.message.chat.ui.ChatContentView
import com.teltador.melnolia.message.chat.ui.ChatTopBar
import com.teltador.melnolia.message.chat.ui.message.page.WatchVideoActivity
import com.teltador.melnolia.message.chat.widget.ChatAiLayout
import com.teltador.melnolia.message.databinding.ActivityChatBinding
import com.teltador.melnolia.message.official.ChatOfficialActivity
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.TextEditConfigure
import com.teltador.melnolia.user.api.toUserInfoActivity2
import com.teltador.melnolia.user.api.toWechatSetting
import com.teltador.melnolia.appbase.db.message.MessageData as MessageBean
import com.teltador.network.respon.HttpErrorRsp
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.previewlibrary.GPreviewBuilder
import app.common.ClipboardHelper
import app.common.KeyboardUtil
import app.common.ResourceUtils
import app.config4.AppEnvironment
import app.db.objectbox.ObjectBoxHelper
import event.CallFinishEvent
import app.event.CallStartParams
import events.LeaveChatEvent as ChatLeaveEvent
import app.event.FirstRechargeEvent
import event.GiftBackpackRedCleanEvent
import app.event.GiftOfflineEvent
import event.ImMessageEvent
import app.event.LoginSuccessEvent
import app.event.RechargeSuccessEvent
import app.event.UserMutedEvent as RevokeMessageEvent
import app.event.RouteParams
import app.event.SayHiResultEvent
import app.event.MessageSendEvent as SendGiftMsgEvent
import app.event.TargetUserParams
import app.event.UidFlagEvent
import app.event.UserBlackStatusEvent
import app.event.UserRelationshipUpdateEvent
import app.event.UserStatusEvent
import user.follow.UnfollowDialogHelper
import app.gift.IGiftAnimLayout
import app.gift.GiftAnimListener
import app.gift.GiftPanel as GiftPanelLayout
import app.gift.GiftPanelListener
import app.giftdata.ChatSendRecord
import app.im.ImClient
import app.chat.MessageType
import app.chat.getAttachment
import app.chat.getContent
import app.chat.getFilePath
import app.chat.getGiftInfo
import java.io.File
import java.util.ArrayList
import app.chat.listener.ChatActionHandler
import app.chat.listener.ChatMessageActionListener
import app.utils.ImageUrlUtil
import app.misc.BlackUserDialog
import app.misc.UserInfoFormatter
import net.zalrelor.base.api.userinfo.ERetCode
import net.zalrelor.base.api.userinfo.ExchangeWechatRsp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.chatmenu.ChatPopMenu
import app.chatmenu.MessageActionListener as ChatPopMenuListener
import app.result.ResultCallback
import app.router2.AppRouter
import app.picker.SelectionConfig as SelectorConfig
import app.statistics.StatisticsUtil
import app.statusbar.StatusBarConfig
import toast.ToastUtil
import ui.setupActivity
import app.ui.showHttpError
import ui.showSafely
import util.ext.isNotBlank
import util.ext.showToast
import app.viewutil.setGone
import app.viewutil.setVisibleIf
import com.teltador.framework.ui.R as UiR
import com.teltador.melnolia.appbase.R as AppbaseR

@Route(path = "/message/chat")
class ChatActivity : BaseNativeActivity() {

    companion object {
        /**
         * Log tag for FMLog calls in this class, including the ones inside the picture selector's
         * result listener.
         */
        private const val TAG = "ChatActivity"
    }

    /**
     * Inflated on first access with no parent and attachToParent false. Every later access returns
     * the same binding, so every vb reference in this class works on one view tree.
     */
    private val vb by lazy { ActivityChatBinding.inflate(LayoutInflater.from(this), null, false) }

    /**
     * Registered in initListener only when the device reports a proximity sensor, and unregistered
     * in onDestroy.
     */
    private val sensorListener = ProximitySensorListener()
    /**
     * Stays null until initListener runs, and stays null if the system service cannot be cast to
     * SensorManager; every use goes through ?. so nothing is registered in that case.
     */
    private var sensorManager: SensorManager? = null
    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it outlives configuration
     * changes; lazy creates it on first use, whether that is the prefetch in onCreate or a later
     * hook.
     */
    private val mViewModel: ChatVM by lazy {
        ViewModelProvider(this).get(
            ChatVM::class.java
        )
    }

    /**
     * Supplied by IMixApiService in initArguments and null until then; later uses go through ?. so
     * gift calls do nothing while they are unset.
     */
    private var giftPanelLayout: GiftPanelLayout? = null
    private var giftAnimLayout: IGiftAnimLayout? = null

    /**
     * Built on the first showMenuDialog call with the imId current at that moment; reEnterAndReset
     * sets it to null so the next chat gets a dialog built with its own imId.
     */
    private var menuDialog: ChatMenuBottomDialog? = null
    /**
     * Created once on the first long press and reused afterwards; reEnterAndReset only dismisses
     * it, since it holds no chat-specific id.
     */
    private var messagePopup: ChatPopMenu? = null

    /**
     * Last block/ban status of the chat partner. It is replaced by handleUserCheckStatus, changed
     * in place by blackSuccessEvent and by the block result, and read by showMenuDialog to set the
     * block switch.
     */
    private var blackInfo: UserCheckStatus? = null
    /**
     * Guards loadTargetData so the relationship, status and video-call-button requests run once
     * per chat, even though updateUserInfo can be called several times; reEnterAndReset clears it.
     */
    private var dataLoaded = false

    /**
     * Injected ARouter extra, overwritten by initData with the intent's "imid" extra or "" when
     * absent.
     */
    @Autowired(name = "imid")
    @JvmField
    var imId: String = ""

    /**
     * Injected ARouter extra, overwritten by initData and later by updateUserInfo, which takes the
     * uid from the loaded UserInfo.
     */
    @Autowired(name = "uid")
    @JvmField
    var targetUid: Long = 0L

    /**
     * Profile of the chat partner, null until the intent's "user_info" extra or userInfoLiveData
     * supplies one; checkCanChat treats null as "cannot chat", and several actions refetch it
     * instead of proceeding.
     */
    private var userInfo: UserInfo? = null

    /**
     * Status bar setup hosted on the binding root, transparent, and not fitting system windows, so
     * the top bar is drawn under the status bar.
     */
    override fun createConfig(): StatusBarConfig = StatusBarConfig(statusBarHost = vb.root).apply {
        setStyle(-1)
        setStatusBarColorRes(UiR.color.color_transparent)
        fitsSystemWindows = false
        attachToRoot = false
    }

    override fun getPageName(): String? = "chat"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setupActivity(false)
        // Prevent screenshots of the chat for male users
        if (AccountModel.getUserInfo()?.isMale() == true && !AppEnvironment.isDebug()
            && Axis.getService(IMixApiService::class.java).isCurrentVersionIsExamine() != true
        ) {
            // The flag is added only when all three conditions hold; a null result from
            // isCurrentVersionIsExamine counts the same as false.
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The cached fetch only (the member getCommonPhrasesList would open the phrases panel).
        lifecycleScope.launch { mViewModel.prefetchCommonPhrases(true) }
    }

    /**
     * Reads the chat ids from the current intent, so a second call after onNewIntent's setIntent
     * picks up the new chat. Validation or the official-account redirect can finish the activity
     * and return before any view or view model is touched. The calls on giftAnimLayout and
     * giftPanelLayout only take effect if initArguments has already created them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        targetUid = intent?.getLongExtra("uid", 0L) ?: 0L
        imId = intent?.getStringExtra("imid") ?: ""

        // Optional profile passed by the caller; as? gives null when it is missing or of another
        // type, and updateUserInfo then ignores it until userInfoLiveData delivers one.
        val userInfo = intent?.getSerializableExtra("user_info") as? UserInfo
        // checkChatParams already calls finish() on bad ids; the return is still needed because
        // finish() does not stop the rest of this method.
        val checkResult = checkChatParams(imId, targetUid)
        if (!checkResult) {
            return
        }

        // Accounts matched by isTypeOne open ChatOfficialActivity instead, and this activity
        // finishes without setting up any chat state.
        if (UserInfoFormatter.isTypeOne(imId)) {
            ChatOfficialActivity.start(this, UserInfoFormatter.getCustomerServiceName(), UserInfoFormatter.getEmptyLabel())
            finish()
            return
        }
        vb.layoutQuickSend.initCommonPhrases()
        // Called before the loads below; getChatMsgList(true) and getBannerList are given no id of
        // their own.
        mViewModel.setChatImId(imId, targetUid)
        initImUserInfo(imId)
        // checkPayType false leaves the input and say-hi views as they are; the call still sets
        // targetUid from the profile and may start loadTargetData.
        updateUserInfo(userInfo, false)
        vb.layoutChatBottom.setChatImId(imId)
        vb.layoutChatContent.setImId(imId)
        giftAnimLayout?.setSenderInfo("chat", imId)
        giftPanelLayout?.setImId(imId)
        mViewModel.getChatUserInfoByImId(imId)
        mViewModel.loadChatUserRelationship(imId)
        // The same full reload runs again in onImLoginSuccessEvent and after clearing history.
        mViewModel.getChatMsgList(true)
        mViewModel.getGiftBackpackRedNum(targetUid)
        mViewModel.getBannerList()
    }

    /**
     * Asks IMixApiService for both gift views. The panel goes into mGiftLayoutContainer and the
     * animation layer into the top layer, both sized to match their parent.
     */
    override fun initArguments(savedInstanceState: Bundle?) {
        (Axis.getService(IMixApiService::class.java))?.apply {
            giftPanelLayout = this.getGiftPanelLayout(this@ChatActivity)
            giftAnimLayout = this.getGiftAnimLayout(this@ChatActivity)

            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            vb.mGiftLayoutContainer.addView(giftPanelLayout!!.getLayout(), params)
            getTopLayer()?.addView(giftAnimLayout!!.getLayout(), params)
        }

        // bindData gets targetUid and imId as they stand when this hook runs; initData separately
        // passes the intent's imId to the panel through setImId.
        giftPanelLayout?.bindData(2, targetUid, imId, "chat")
        vb.layoutChatBottom.voiceTextView.setWeChatVoiceView(vb.voiceView)
    }

    /**
     * The back key first closes an open gift panel and consumes the event; a second press, or any
     * non-key back, falls through to the base behaviour.
     */
    override fun interceptBack(isBackKey: Boolean): Boolean {
        if (isBackKey && giftPanelLayout?.isVisible() == true) {
            giftPanelLayout?.hide()
            return true
        }
        return super.interceptBack(isBackKey)
    }

    /**
     * Wires every view callback and LiveData observer once; observers use this activity as
     * lifecycle owner, so they stop delivering once it is destroyed.
     */
    override fun initListener() {
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        // getDefaultSensor returns null on devices without a proximity sensor, which skips
        // registration.
        sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)?.apply {
            sensorManager?.registerListener(sensorListener, this, SensorManager.SENSOR_DELAY_NORMAL)
        }
        // Starting to scroll the message list hides the soft keyboard and collapses the input
        // panel so the list gets the full height.
        vb.layoutChatContent.mListener = object : ChatContentView.OnScrollStartListener {
            override fun onListScrollStarted() {
                KeyboardUtil.hideSoftInput(this@ChatActivity, vb.root)
                vb.layoutChatBottom.collapseInput(true)
            }
        }
        // chatListener is a property initialised at construction, so it already exists when this
        // hook runs.
        vb.layoutChatBottom.initDefaultActions(chatListener)

        // Asks the conversation service for the next unread conversation after the current imId; a
        // null result means none, and the button does nothing.
        vb.vNextUnreadUserBtn.setMClickCallback {
            val conversationService = Axis.getService(IConversationApiService::class.java)
            conversationService?.getNextUnreadMsg(imId, {
                if (it != null) {
                    val nextUnreadMsg = it
                    StatisticsUtil.postEventWithLabel("MsgTabNextUnreadButtonClick", nextUnreadMsg.imId)
                    OpenChatForMessage(this@ChatActivity).invoke(nextUnreadMsg)
                }
            })
        }

        // Quick-send items go through sendTextMessage, which first enables chat and tags the
        // message with common_phrases = 1.
        vb.layoutQuickSend.mItemClickCallback = { message ->
            sendTextMessage(message)
        }

        mViewModel.videoCallButtonLiveData.observe(this) {
            vb.layoutChatBottom.setVideoCallButtonInfo(it)
        }
        // A gift sent from the animation layer's quick-send entry follows the same path as the
        // gift panel, and the ad banner is hidden while that quick-send entry is showing.
        giftAnimLayout?.setListener(object : GiftAnimListener {
            override fun onGiftSend(giftInfo: GiftInfo) {
                StatisticsUtil.postEvent("ChatQuickGiftBtnClick")
                sendGift(giftInfo)
            }

            override fun setQuickSendVisible(isShow: Boolean) {
                vb.layoutAdBanner.setVisibleIf(!isShow)
            }
        })
        vb.layoutChatTopBar.setOnClickListener(object : ChatTopBar.TopBarListener {
            override fun onIntimacyAction() {
                // Stores false under db_chat_intimacy_guide and hides the guide view once the user
                // has used the intimacy action.
                CommonDBCache.put(R.string.db_chat_intimacy_guide, false)
                vb.tvIntimacyGuide.setGone()
            }

            override fun onBack() {
                // The keyboard is hidden from the input view before finishing so it does not stay
                // open over the previous screen.
                KeyboardUtil.hideSoftInput(this@ChatActivity, vb.layoutChatBottom.contentInputView)
                finish()
            }

            override fun onMoreAction() {
                showMenuDialog()
            }

        })
        vb.layoutChatAiTips.setMListener(object : ChatAiLayout.Listener {
            override fun onSendTips(tips: String, fromSystem: Boolean) {
                // The loading indicator shown here is cleared by one of the LiveData observers
                // below that call hideLoading.
                showLoading()
                mViewModel.sendAiTips(targetUid, tips, fromSystem)
            }

            override fun onRefreshTips() {
                showLoading()
                mViewModel.refreshChatAiTips(targetUid)
            }
        })

        // Forwards the partner's read-receipt time so the list can mark own messages read up to
        // it.
        mViewModel.msgReceiptLiveData.observe(this) {
            updateP2PReceipt(it.time)
        }
        // Direct callback from the view model, not tied to the lifecycle, so each method first
        // drops results that arrive while the activity is finishing or destroyed.
        mViewModel.chatView = object : MessageCallback {
            override fun onMessagesReceived(list: List<FLIMMessage>) {
                if (isFinishing || isDestroyed) {
                    return
                }
                if (list.isNotEmpty()) {
                    // New incoming or sent messages go to the bottom of the list; an empty list is
                    // skipped.
                    vb.layoutChatContent.appendMessages(list)
                }
            }

            override fun onPointStatusLoaded(pointStatusList: List<ImMsgPointStatus>) {
                if (isFinishing || isDestroyed) {
                    return
                }
                val imMessageList = mutableListOf<FLIMMessage>()
                // The view model gets a separate mutable list holding the adapter's current items,
                // not the adapter's own list.
                imMessageList.addAll(vb.layoutChatContent.getMessageListView().messageAdapter.data)
                mViewModel.updatePointStatus(imMessageList, pointStatusList)
            }

            override fun onMessagesLoaded(list: List<FLIMMessage>, hasMore: Boolean) {
                if (isFinishing || isDestroyed) {
                    return
                }
                FMLog.debug(TAG, "onHistoryMessagesFetch hasMore=$hasMore, size=${list.size}")
                // History pages are prepended at the top, and hasMore tells the list whether
                // scrolling up may request another page through onLoadMoreHistory.
                vb.layoutChatContent.setLoadHistoryComplete(hasMore)
                vb.layoutChatContent.prependMessages(list)
            }

            override fun onMessageStatusChanged(message: FLIMMessage) {
                if (isFinishing || isDestroyed) {
                    return
                }
                vb.layoutChatContent.updateMessageStatus(message)
            }
        }

        mViewModel.intimacyLiveData.observe(this) {
            // The pair's second value, converted to Float, goes to both the top bar and the
            // quick-send view; the first value is passed to the top bar only.
            val intimacy = it.second.toFloat()
            vb.layoutChatTopBar.setIntimacy(intimacy, it.first)
            val intimacyNext = it.second.toFloat()
            vb.layoutQuickSend.setIntimacy(intimacyNext)
        }

        mViewModel.msgStatusLiveData.observe(this) {
            // The emitted value is resolved against the items currently in the adapter; if no item
            // matches, nothing is updated.
            val message = mViewModel.findMessage(vb.layoutChatContent.getMessageListView().messageAdapter.data, it) ?: return@observe
            vb.layoutChatContent.updateMessageStatus(message)
        }

        mViewModel.userInfoLiveData.observe(this) {
            // Unlike the call in initData, this path passes true, so input and say-hi are
            // re-enabled or disabled from the fresh canPrivateChat value.
            updateUserInfo(it, true)
        }
        mViewModel.giftListLiveData.observe(this) { list ->
            if (list != null) {
                giftAnimLayout?.playGifts(list)
            }
        }

        // A deleted or banned partner makes handleUserCheckStatus finish this screen.
        mViewModel.userStatusLiveData.observe(this) { resp ->
            handleUserCheckStatus(resp)
        }

        mViewModel.relationshipLiveData.observe(this) {
            this@ChatActivity.hideLoading()
        }
        mViewModel.errorLiveData.observe(this) {
            this@ChatActivity.hideLoading()
            this@ChatActivity.showHttpError(it)
        }

        // On success the record in first is shown in the panel. On failure, an auth error code
        // ends silently here, and any other error is shown as an HTTP error.
        mViewModel.giftPanelLiveData.observe(this) {
            this@ChatActivity.hideLoading()
            if (it.isSuccess) {
                showGiftList(it.first!!)
            } else {
                it.second?.code?.let { code ->
                    if (AuthUtil.isAuthCode(code)) {
                        return@observe
                    }
                }
                this@ChatActivity.showHttpError(it.second)
            }
        }
        // Message taps, long presses and buttons go to messageListener; each message the list
        // reports as read clears its unread state through onMessageRead.
        vb.layoutChatContent.setItemClickListener(messageListener)
        vb.layoutChatContent.setMessageReader(this::onMessageRead)
        giftPanelLayout?.setListener(object : GiftPanelListener {
            override fun onSendGift(gift: GiftInfo) {
                mViewModel.sendGift(gift)
            }
        })
        mViewModel.loadingLD.observe(this) { loading ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        mViewModel.videoCallButtonResLiveData.observe(this) { btnRes ->
            vb.layoutChatBottom.setVideoCallButtonUIRes(btnRes)
        }
        // Only the pair's first value reaches the bottom bar, and a statistics event is posted
        // every time tips arrive.
        mViewModel.priceTipsLiveData.observe(this) {
            FMLog.info(TAG, "Chat showPriceTips=$it")
            vb.layoutChatBottom.setChatPriceTips(it.first)
            StatisticsUtil.postEvent("ChatPriceTips")
        }

        // The auth dialog opens only for codes that AuthUtil accepts; missing title or message
        // text is passed as "".
        mViewModel.userAuthRespLiveData.observe(this) { result ->
            hideLoading()
            if (AuthUtil.isAuthCode(result.code)) {
                AuthUtil.showAuthDialog(this, result.title ?: "", result.message ?: "", result.code)
            }
        }

        mViewModel.giftRedNumLiveData.observe(this) { num ->
            vb.layoutChatBottom.setGiftRed(num)
        }

        // The banner's tracking parameters take the imId current when this hook runs.
        vb.layoutAdBanner.setTrackingParams("chat", imId)
        mViewModel.bannerLiveData.observe(this) { list ->
            vb.layoutAdBanner.setBannerList(list)
        }

        mViewModel.inputHintLiveData.observe(this) {
            FMLog.info(TAG, "Chat showPriceTips=$it")
            vb.layoutChatBottom.setInputHint(it)
        }
        // Results of the non-cached phrase request started by loadCommonPhrases: an error shows
        // its message, and a success hands the list to the bottom layout.
        mViewModel.commonPhrasesLiveData.observe(this) {
            this@ChatActivity.hideLoading()
            if (it is BooleanResult.ApiError) {
                showToast(it.error.message)
            } else if (it is BooleanResult.ApiSuccess) {
                val response = it.data
                vb.layoutChatBottom.showCommonPhrases(response.list)
            }
        }

        mViewModel.exchangeWechatVisibleLiveData.observe(this) { visible ->
            vb.layoutChatTopBar.setExchangeWechatVisible(visible)
        }

        // Success or failure of the exchange request is decoded in setExchangeWechatResult.
        mViewModel.exchangeWechatLiveData.observe(this) { result ->
            hideLoading()
            setExchangeWechatResult(result)
        }

        mViewModel.replyExchangeWechatLiveData.observe(this) { result ->
            hideLoading()
            if (result is BooleanResult.ApiError) {
                showToast(result.error.message)
            } else if (result is BooleanResult.ApiSuccess) {
                result.data.result?.let {
                    // The request can succeed at HTTP level and still carry a business error;
                    // errmsg is shown only when errcode differs from RET_OK.
                    if (it.errcode.toInt() != ERetCode.RET_OK.value) {
                        showToast(it.errmsg)
                    }
                }
            }
        }

        mViewModel.blackUserResultLiveData.observe(this) { result ->
            hideLoading()
            if (result is BooleanResult.ApiError) {
                showToast(result.error.message)
            } else if (result is BooleanResult.ApiSuccess) {
                val rsp = result.data
                showToast(rsp.msg)
                // value carries the requested block type; 1 marks the partner blocked, and any
                // other value, including null, marks them unblocked in blackInfo.
                val type = result.value as? Int
                blackInfo?.setBlackedFlag(type == 1)
            }
        }

        mViewModel.hideOnlineStatusLiveData.observe(this) { result ->
            hideLoading()
            if (result is BooleanResult.ApiError) {
                showToast(result.error.message)
            } else if (result is BooleanResult.ApiSuccess) {
                val rsp = result.data
                rsp.result?.errmsg?.let {
                    showToast(it)
                }
                // value, read as Boolean, is pushed into the open menu so its switch shows the
                // stored state.
                val status = result.value as Boolean
                menuDialog?.setHideOnlineStatus(status)
            }
        }

        mViewModel.chatAiTipsLiveData.observe(this) { rsp ->
            hideLoading()
            vb.layoutChatAiTips.setRsp(rsp)
        }

        mViewModel.userAuthLiveData.observe(this) { result ->
            if (result is BooleanResult.ApiError) {
                showToast(result.error.message)
                // For error code 10022 the loading indicator stays up and the tips are requested
                // again; every other error clears it.
                if (result.error.code == 10022) {
                    showLoading()
                    mViewModel.refreshChatAiTips(targetUid)
                } else {
                    hideLoading()
                }
            } else {
                hideLoading()

                // A non-error result hides the AI tips strip.
                vb.layoutChatAiTips.setGone()
            }
        }
        mViewModel.sayHiLiveData.observe(this) { result ->
            hideLoading()
            if (result is BooleanResult.ApiError) {
                // Error code 20050 with a BatchSayHiResp in value opens the user service's batch
                // error dialog; other errors show a toast, and success only clears loading.
                if (result.error.code == 20050) {
                    val batchSayHiResp = result.value as? BatchSayHiResp
                    batchSayHiResp?.let { resp ->
                        Axis.getService(IUserApiService::class.java).showBatchSayHiErrDialog(this@ChatActivity, resp)
                    }
                } else {
                    showToast(result.error.message)
                }
            }
        }
    }

    /**
     * Loads the partner's cached record asynchronously, then starts two message queries from its
     * callback. Each callback checks imId against the activity's current imId, so results for a
     * chat left through onNewIntent are dropped instead of drawn into the new one.
     */
    private fun initImUserInfo(imId: String) {
        FMLog.debug(TAG, "initImUserInfo $imId")
        ObjectBoxHelper.getUserInfoDao()?.queryUserInfo(imId, object : ResultCallback<ImUserInfo> {

            override fun onResult(data: ImUserInfo, rsp: HttpErrorRsp?) {
                FMLog.debug(TAG, "getNotNullUserInfoByImIdAsync onDataResp $data")
                if (data == null || this@ChatActivity.isFinishing || this@ChatActivity.isDestroyed || imId != this@ChatActivity.imId) {
                    return
                }
                // Sets the current chat user before restoring the draft and handing the record to
                // the message query.
                ChatHelper.setCurrentUser(data)
                vb.layoutChatBottom.restoreDraft()

                // Applies the partner's last stored read time right away, before any fresh receipt
                // arrives through msgReceiptLiveData.
                updateP2PReceipt(data.getLastMsgRemoteReadTime())
                ObjectBoxHelper.getMessageDao()?.queryMessagesAsync(imId, InitImUserInfoCallback(this@ChatActivity, imId, data), true)
                ObjectBoxHelper.getMessageDao()?.getMessagesByImIdAsync(imId, object : ResultCallback<List<MessageBean>?> {
                    override fun onResult(beans: List<MessageBean>?, rsp: HttpErrorRsp?) {
                        if (this@ChatActivity.isFinishing || this@ChatActivity.isDestroyed || imId != this@ChatActivity.imId) {
                            return
                        }
                        // Only image and video messages count; with none, or for users who are not
                        // male, no merge tip is added.
                        val fileMessages = beans?.filter {
                            val messageType = FLIMMessageUtil.getMessageTypeFromBean(it)
                            messageType == MessageType.image || messageType == MessageType.video
                        }
                        if (fileMessages.isNullOrEmpty()) {
                            return
                        }
                        if (!AccountModel.isMale()) {
                            return
                        }
                        val firstMergeUnknowMsg = data.firstMergeUnknowMsg
                        val firstMsgTime = firstMergeUnknowMsg?.time
                        if (firstMsgTime != null && firstMsgTime > 0) {
                            FMLog.info(TAG, "mergeUnknowMsgTip firstMsgTime: $firstMsgTime ")
                            val message = ImMessageCreator.createTipMsg(imId, ResourceUtils.getString(R.string.merge_unknown_msg_tips))
                            // One millisecond earlier places the tip just before the first merged
                            // message, e.g. a message at time 5000 gets a tip at 4999.
                            message.createTime = firstMsgTime - 1
                            message.deleteFromHistory()
                            vb.layoutChatContent.addMessage(message)
                        }
                    }
                }, true)
            }
        }, true)

    }

    /**
     * Opens the conversation locally after a say-hi or common-phrase send: the profile's flag, the
     * input, the say-hi state and the AI tips are all updated. With a null userInfo only the views
     * change.
     */
    private fun enableChat() {
        userInfo?.updateCanPrivateChat(true)
        vb.layoutChatBottom.setCanChat(true)
        vb.layoutQuickSend.setSayHi(true)
        vb.layoutChatAiTips.refreshTips()
    }

    /**
     * Clears unread counts when leaving. leaveAndSave true (onStop) always clears them; false
     * (switching chats) clears them only when ChatRuntime does not report the chat as hung up.
     * Male users clear the whole conversation through ImClient, while others clear only the
     * messages in the current list. Audio playback always stops.
     */
    private fun onLeaveChat(leaveAndSave: Boolean) {
        FMLog.info(TAG, "onLeaveChat imId=$imId")
        if (imId.isNotEmpty()) {
            if (leaveAndSave || !(ChatRuntime.isChatHangUp())) {
                if (AccountModel.isMale()) {
                    ImClient.clearUnread(imId)
                } else {
                    mViewModel.clearUnreadIfNeeded(vb.layoutChatContent.getMessageList())
                }
            }
            userInfo?.apply {
                // The leave event is posted only when a profile is loaded.
                EventBus.getDefault().post(ChatLeaveEvent(this))
            }
        }
        ChatAudioMessagePlayer.stopAudio()
    }

    /**
     * The last message time is stored as the user's own read time and the draft is saved while
     * imId still names this chat; after that the current chat user is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        sensorManager?.unregisterListener(sensorListener)
        ChatRuntime.clearChattingAccount(imId)
        EventBus.getDefault().unregister(this)
        vb.layoutChatContent.getLastMsg()?.apply {
            ChatHelper.setUserSelfReadTime(imId, time)
        }

        vb.layoutChatBottom.saveDraft()
        ChatHelper.setCurrentUser(null)

        giftAnimLayout?.destroy()

    }

    /**
     * Example: a profile with uid 42 from the intent starts the three requests, and a later
     * userInfoLiveData delivery for the same user is skipped because dataLoaded is already true; a
     * uid of 0 or less never starts them.
     */
    private fun loadTargetData(uid: Long) {
        if (uid <= 0 || dataLoaded) return
        dataLoaded = true
        mViewModel.loadChatUserRelationship(imId)
        mViewModel.getUserStatus(uid)
        mViewModel.getVideoCallButtonInfo(uid)
    }

    /**
     * Tells ChatRuntime which chat is in front; the warning bar and banner loop started here are
     * paused again in onStop and onPause.
     */
    override fun onResume() {
        super.onResume()
        FMLog.debug(TAG, "onResume")
        ChatRuntime.onChatResume(imId)
        vb.layoutChatTopBar.startWarningBar()
        vb.layoutAdBanner.startAutoLoop()
    }


    override fun onPause() {
        super.onPause()
        vb.layoutChatBottom.hideKeyboard()
        vb.layoutAdBanner.pauseAutoLoop()
        FMLog.debug(TAG, "onPause")
    }

    /**
     * Leaving here always clears unread counts, since onLeaveChat gets true, and ChatRuntime is
     * told about the stop only after that.
     */
    override fun onStop() {
        super.onStop()
        FMLog.debug(TAG, "onStop")
        onLeaveChat(true)
        ChatRuntime.onChatStop(imId)
        vb.layoutChatTopBar.pauseWarningBar()
    }



    /**
     * Handles the bottom input bar's actions. Sends go straight to the view model and return true.
     * Calls pass callType 0 for video and 1 for audio, both with sceneType 0, to
     * checkPayTypeBalanceEnough.
     */
    private val chatListener = object : ChatActionHandler {
        override fun sendCommonPhrase(content: String) {
            sendTextMessage(content)
            vb.layoutChatBottom.setCommonPhrasesVisible(false)
        }

        // Shows the "not greeted" toast when chat is not open yet, since tips default to true.
        override fun canChat(): Boolean = checkCanChat()
        override fun sendAudio(audioFile: File, duration: Long, message: FLIMMessage?): Boolean {
            mViewModel.sendAudioMessage(audioFile, duration)
            return true
        }

        override fun sendText(msg: String, message: FLIMMessage?): Boolean {
            mViewModel.sendTextMessage(msg)
            return true
        }

        override fun onTyping(b: Boolean) {
        }

        override fun startVideoCall() {
            StatisticsUtil.postEvent("ChatCallVideoBtnClick")
            checkPayTypeBalanceEnough(0, 0)
        }

        override fun openAlbum() {
            showPictureSelector(false, false)
        }

        override fun startAudioCall() {
            StatisticsUtil.postEvent("ChatCallAudioBtnClick")
            checkPayTypeBalanceEnough(1, 0)
        }

        override fun loadCommonPhrases() {
            showLoading()
            // false asks for the non-cached list, whose result opens the phrases panel through
            // commonPhrasesLiveData.
            mViewModel.getCommonPhrasesList(false)
        }

        override fun openGift() {
            showGiftPanel(force = false)
        }

        override fun sayHi() {
            // Without a profile there is nothing to greet, so the profile is requested again and
            // the user has to tap once more.
            if (userInfo == null) {
                FMLog.info(TAG, "say hi, but user info is null")
                mViewModel.getChatUserInfoByImId(imId)
            } else {
                showLoading()
                mViewModel.trySayHi(userInfo!!)

            }
        }

        override fun openCamera() {
            // The camera is refused while a call is in progress, as reported by
            // CallRuntime.canReceiveNewCall.
            if (!CallRuntime.canReceiveNewCall()) {
                ToastUtil.showResourceLong(AppbaseR.string.not_suppoert_while_calling)
                return
            }
            showPictureSelector(false, true)
        }

    }

    /**
     * Chat is allowed only when a profile is loaded and its canPrivateChat is true; updateUserInfo
     * passes showTips false to compute the state without a toast.
     */
    private fun checkCanChat(showTips: Boolean = true): Boolean {
        if (userInfo == null || !userInfo!!.canPrivateChat) {
            if (showTips) {
                ToastUtil.showResourceLong(R.string.chat_had_not_greet_warn)
            }
            return false
        }
        return true
    }

    /**
     * Handles taps and presses from the message list.
     */
    @Suppress("UNUSED_PARAMETER")
    private val messageListener = object :
        ChatMessageActionListener {
        override fun onLoadMoreHistory(anchorMsg: FLIMMessage) {
            // Requests messages older than the anchor, which come back through onMessagesLoaded
            // and are prepended.
            mViewModel.getUserMessageList(false, anchorMsg, QueryDirectionEnum.QUERY_OLD, false)
        }

        override fun onOtherAvatarClick(view: View, messageBean: FLIMMessage) {
            StatisticsUtil.postEvent("ChatOtherUserAvatarClick")
            // Without a known uid the profile cannot open, so the partner's info is requested
            // again instead.
            if (targetUid <= 0) {
                FMLog.info(TAG, "onUserIconClick uid=$targetUid")
                mViewModel.getChatUserInfoByImId(imId)
                return
            }
            Axis.getService(IUserApiService::class.java)?.toUserInfoActivity2(this@ChatActivity, targetUid, userInfo)
        }

        override fun onMessageClick(view: View, position: Int, messageBean: FLIMMessage) {
            FMLog.debugWhenEnabled(TAG, "onMessageClick position=$position")
            handleMessageClick(view, position, messageBean)
        }

        override fun onResendClick(view: View, messageBean: FLIMMessage) {
            StatisticsUtil.postEvent("ChatReSendBtnClick")
            mViewModel.sendMessage(messageBean, true)
        }

        // Returning true consumes the long press so no click follows it.
        override fun onMessageLongClick(view: View, messageBean: FLIMMessage): Boolean {
            showMessagePopup(view, messageBean)
            return true
        }

        override fun onSelfAvatarClick(view: View?) {
            StatisticsUtil.postEvent("ChatMeUserAvatarClick")
            Axis.getService(IUserApiService::class.java)?.toUserInfoActivity2(this@ChatActivity, AccountManager.getUid(), AccountModel.getUserInfo())
        }

        override fun onReEditClick(view: View, messageBean: FLIMMessage) {
            // Only text messages can be re-edited; the content is put back into the input bar.
            if (messageBean.getFLMsgType() != MessageType.text) {
                return
            }
            vb.layoutChatBottom.setReEditMessage(messageBean.getContent())
        }

        override fun onMessageButtonClick(viewId: Int, position: Int, messageInfo: FLIMMessage) {
            // Only type 1109 messages react to these buttons: agree and reject both go to
            // replyExchangeWechat with the matching flag.
            if (messageInfo.getFLMsgType() == 1109) {
                when (viewId) {
                    R.id.tvBtnAgree -> {
                        replyExchangeWechat(messageInfo, true)
                    }
                    R.id.tvBtnReject -> {
                        replyExchangeWechat(messageInfo, false)
                    }
                }

            }
        }
    }


    /**
     * Needs a known uid like the other partner actions; otherwise it refetches the profile and
     * returns.
     */
    private fun showReportDialog() {
        if (targetUid <= 0) {
            FMLog.info(TAG, "showReportDialog uid=$targetUid")
            mViewModel.getChatUserInfoByImId(imId)
            return
        }
        Axis.getService(IMixApiService::class.java).showReportListDialog("chat", targetUid, "")

    }

    /**
     * Decodes the exchange result. HTTP errors show a toast, and business codes pick the
     * follow-up: RET_OK does nothing; the intimacy limit and the missing setting each open a
     * warning dialog, the second one linking to the setting screen; the phone requirement opens
     * the auth dialog with code 10005. Any other code, including a null result, shows errmsg
     * centred.
     */
    private fun setExchangeWechatResult(result: BooleanResult<ExchangeWechatRsp>) {
        if (result is BooleanResult.ApiError) {
            showToast(result.error.message)
        } else if (result is BooleanResult.ApiSuccess) {
            val rsp = result.data.result
            val errCode = rsp?.errcode?.toInt()
            when (errCode) {
                ERetCode.RET_OK.value -> {

                }

                ERetCode.RET_NOT_ENOUGH_INTIMACY.value -> {
                    this@ChatActivity.showExchangeWarnDialog(
                        ResourceUtils.getString(R.string.chat_wechat_exchange_intimacy_limit_title),
                        result.data.result?.errmsg ?: "",
                        btn1Text = "", btn2Text = "知道了"
                    )
                }

                ERetCode.RET_NOT_SETTING_WECHAT.value -> {
                    this@ChatActivity.showExchangeWarnDialog(
                        ResourceUtils.getString(R.string.chat_wechat_exchange_no_set_limit_title),
                        result.data.result?.errmsg ?: "",
                        btn1Text = "取消", btn2Text = "立即设置",
                        listener = { Axis.getService(IUserApiService::class.java)?.toWechatSetting() }
                    )
                }

                ERetCode.RET_NEED_BIND_PHONE.value -> {
                    AuthUtil.showAuthDialog(
                        this@ChatActivity,
                        ResourceUtils.getString(AppbaseR.string.auth_dialog_title_phone_auth),
                        result.data.result?.errmsg ?: "",
                        10005
                    )
                }

                else -> {
                    ToastUtil.showToastAtCenter(result.data.result?.errmsg)
                }
            }


        }
    }


    /**
     * btn2Text becomes the positive button and btn1Text the negative one; listener is handed to
     * ConfirmDialogListener.
     */
    private fun showExchangeWarnDialog(title: String, desc: String, btn1Text: String, btn2Text: String, listener: (() -> Unit)? = null) {
        val config = CommonDialogConfig(
            title = title,
            message = desc,
            cancelable = true,
            positiveButton = btn2Text,
            negativeButton = btn1Text
        )

        CommonDialog(this, config, ConfirmDialogListener(listener), "WechatExchangeWarnDialog").show()
    }

    /**
     * Public so other code can push a read time; the receipt observer and initImUserInfo both
     * route through it.
     */
    fun updateP2PReceipt(readTime: Long) {
        vb.layoutChatContent.getMessageListView().setP2PReceipt(readTime)
    }

    /**
     * Handles a tap by message type. Types 1104, 1102 and 1002 hand call parameters to
     * checkPayTypeBalanceEnough, 1002 taking its callType from the message's CallAttachment.
     * Images and videos open previews, and 1001 replays a gift animation. Types 1103, 1107 and
     * 1108 follow their attachment's jump URL or action.
     */
    private fun handleMessageClick(view: View, position: Int, message: FLIMMessage) {
        when (message.getFLMsgType()) {
            1104 -> {
                checkPayTypeBalanceEnough(0, 2)
            }

            1004 -> {

            }

            1102 -> {
                checkPayTypeBalanceEnough(0, 0)
            }

            MessageType.video -> {
                watchVideo(message)
            }

            MessageType.image -> {
                // Preview covers all messages of the same type in the list, so the user can swipe
                // between them; null means nothing to show.
                val watchList = vb.layoutChatContent.getMessageListView().getMessagesByType(message.getFLMsgType())
                if (watchList != null) {
                    watchImage(message, watchList)
                }
            }

            1002 -> {
                val callAttachment = message.nimMessage.attachment as? CallAttachment ?: return
                checkPayTypeBalanceEnough(callAttachment.callMsg.callType, 0)
            }

            1001 -> {
                val giftInfo = message.getGiftInfo() ?: return
                // animType 0 skips the replay; otherwise the gift is played with preview set to
                // true.
                if (giftInfo.animType == 0) {
                    return
                }
                giftInfo.preview = true
                giftAnimLayout?.playGift(giftInfo)
            }

            1103, 1107, 1108 -> {
                val attachment = message.nimMessage.attachment
                if (attachment !is MessageActionProvider) return
                val jumpUrl = attachment.getMessageJumpUrl() ?: ""
                val action = attachment.getMessageAction() ?: ""
                attachment.getMessageExt()
                // A jump URL wins; only without one, with an empty action and sub type 1, is
                // velvoTorRemote consulted, and loading is shown only when it returns true.
                if (jumpUrl.isNotEmpty()) {
                    AppRouter.routeUrl(jumpUrl)
                } else if (action.isEmpty() && message.getFLMsgSubType() == 1 && mViewModel.velvoTorRemote(message, imId)) {
                    showLoading()
                }

            }

        }
    }

    /**
     * Revoked messages get no menu, and a second long press while the menu is open is ignored.
     */
    private fun showMessagePopup(view: View, message: FLIMMessage) {
        if (message.isRevoked) {
            return
        }
        if (messagePopup?.isShowing() == true) {
            return
        }
        if (messagePopup == null) {
            // Created once with a listener that always acts on the message passed in, so reuse
            // across messages works.
            messagePopup = ChatPopMenu(this, object : ChatPopMenuListener {
                override fun onDelete(message: FLIMMessage) {
                    // The item leaves the list before the view model deletes it, so the view
                    // updates without waiting.
                    vb.layoutChatContent.removeMessage(message)
                    mViewModel.deleteMessage(message)
                }

                override fun onRecall(message: FLIMMessage) {
                    showLoading()
                    mViewModel.revokeMessage(message)
                }

                override fun onCopy(messageInfo: FLIMMessage) {
                    ClipboardHelper.with(this@ChatActivity).copy(messageInfo.nimMessage.content)
                    ToastUtil.showResourceAtCenter(AppbaseR.string.common_had_copy)
                }
            })
        }
        // The list's top edge on screen is passed so the menu can place itself relative to the
        // list.
        val location = IntArray(2)
        vb.layoutChatContent.getMessageListView().getLocationOnScreen(location)
        messagePopup?.show(view, message, location[1])
    }

    private fun replyExchangeWechat(message: FLIMMessage, agree: Boolean) {
        // A missing attachment or missing exchangeId ends the reply silently; otherwise loading is
        // shown until replyExchangeWechatLiveData clears it.
        val attachment = message.getAttachment() as ExchangeWechatAttachment? ?: return
        val wechat = attachment.info.exchangeId ?: return
        showLoading()
        mViewModel.replyExchangeWechat(targetUid, agree, wechat, message)
    }

    /**
     * Only image messages with a non-blank URL enter the preview, and watchIndex is the tapped
     * item's position among those. Example: [A without URL, B, C] with C tapped gives images [B,
     * C] and index 1.
     */
    private fun watchImage(message: FLIMMessage, watchList: ArrayList<FLIMMessage>) {
        val watchImages = mutableListOf<ImagePreviewInfo>()
        var watchIndex = 0
        watchList.forEachIndexed { index, messageItem ->
            val item = messageItem.nimMessage
            val imageAttachment = item.attachment as? ImageAttachment
            if (imageAttachment != null && imageAttachment.url.isNotBlank()) {
                if (message == messageItem) {
                    watchIndex = watchImages.size
                }
                watchImages.add(ImagePreviewInfo(imageAttachment.url))
            }
        }
        if (watchImages.isEmpty()) {
            FMLog.error(TAG, "watchImage is empty")
            return
        }
        GPreviewBuilder.from(this@ChatActivity).setData(watchImages).setCurrentIndex(watchIndex).setSingleFling(true).setDrag(false).start()
    }

    /**
     * Videos open only when the message has a non-blank file path.
     */
    private fun watchVideo(message: FLIMMessage) {
        if (message.getFilePath().isNotBlank()) {
            WatchVideoActivity.start(this, message)
        }
    }

    /**
     * Public; imMessageEvent calls it when a new message belongs to this chat.
     */
    fun scrollToBottom() {
        vb.layoutChatContent.getMessageListView().scrollToBottom()
    }

    /**
     * Loading stays up until giftPanelLiveData reports back; force is false from the bottom bar
     * and true from RouteParams events.
     */
    fun showGiftPanel(giftType: Int? = null, giftId: Long? = null, tabIndex: Int = 0, force: Boolean) {
        showLoading()
        mViewModel.loadGiftPanel(targetUid, imId, giftType, giftId, tabIndex, force)
    }

    /**
     * Call requests posted elsewhere are handled only when they target the partner of this chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateCallEvent(event: CallStartParams) {
        if (event.uid != targetUid) {
            return
        }
        checkPayTypeBalanceEnough(event.callType, event.source)
    }



    /**
     * Used for quick-send items and common phrases. Chat is enabled first so these sends open the
     * conversation, and the params map marks the message with common_phrases = 1.
     */
    private fun sendTextMessage(content: String) {
        enableChat()
        val params = LinkedHashMap<String, Any?>().apply {
            put("common_phrases", 1)
        }
        mViewModel.sendTextMessage(content, params)
    }

    /**
     * Handles a launch while this activity is already open. An invalid new intent finishes this
     * screen, since checkChatParams calls finish(). A matching uid or imId keeps the current chat.
     * Any other target leaves the current chat without forcing unread clearing, wipes per-chat
     * state and reruns initData on the stored new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val userId = intent.getLongExtra("uid", 0L)
        val imId = intent.getStringExtra("imid") ?: ""
        FMLog.info(TAG, "onNewIntent uid=$userId imId=$imId, taskId=$taskId")
        val checkResult = checkChatParams(imId, userId)
        if (!checkResult) {
            return
        }
        // setIntent must come before initData, which reads the ids from getIntent().
        setIntent(intent)
        if (userId == targetUid || imId == this.imId) {
            FMLog.info(TAG, "onNewIntent same chat account")
        } else {
            onLeaveChat(false)
            reEnterAndReset()
            vb.layoutChatBottom.collapseInput(true)
            initData(null)
        }

    }

    /**
     * Clears every per-chat field and view before initData loads the next chat. Setting imId to ""
     * and later to the new id makes pending initImUserInfo callbacks for the old chat fail their
     * imId check.
     */
    private fun reEnterAndReset() {
        FMLog.info(TAG, "reEnterAndReset")
        mViewModel.resetChat()
        userInfo = null
        messagePopup?.dismiss()
        targetUid = 0
        imId = ""
        menuDialog?.dismiss()
        menuDialog = null
        blackInfo = null
        dataLoaded = false
        vb.layoutChatBottom.reset()
        giftPanelLayout?.reset()
        giftAnimLayout?.clearGifts()
        vb.layoutChatTopBar.resetState()
        vb.layoutChatContent.stopLoading()
        vb.layoutQuickSend.setSayHi(false)
    }

    /**
     * Intimacy change for the current partner reloads the relationship; events for other users are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun intimacyUpgradeEvent(event: TargetUserParams) {
        FMLog.debug(TAG, "intimacyUpgradeEvent ${event.uid}")
        if (event.uid == targetUid) {
            mViewModel.loadChatUserRelationship(imId)
        }
    }

    /**
     * Updates the stored block flag in place; showMenuDialog reads it the next time the menu
     * opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blackSuccessEvent(event: UserBlackStatusEvent) {
        FMLog.debug(TAG, "blackSuccessEvent $event")
        if (event.uid == targetUid) {
            blackInfo?.setBlacked(event.black)
        }
    }

    /**
     * Stored on the view model, where showMenuDialog reads it for the menu switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideOnlineSuccessEvent(event: UidFlagEvent) {
        FMLog.debug(TAG, "hideOnlineSuccessEvent $event")
        if (event.uid == targetUid) {
            mViewModel.isOnlineHidden = event.flag
        }
    }

    /**
     * Only deleted or banned states for the current partner, from a source other than 0, close the
     * chat through handleUserCheckStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userDelete(event: UserStatusEvent) {
        FMLog.debug(TAG, "userDelete ${event.status}")
        if (event.from != 0 && event.uid == targetUid && event.isDeletedOrBanned()) {
            handleUserCheckStatus(event.status)
        }
    }

    /**
     * Reloads the message list once the IM login completes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImLoginSuccessEvent(event: LoginSuccessEvent) {
        FMLog.debug(TAG, "IMLoginSuccess")
        mViewModel.getChatMsgList(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun imMessageEvent(event: ImMessageEvent) {
        FMLog.debug(
            TAG,
            "imMessageEvent， chatId=$imId, sessionId=${event.message.sessionId}"
        )
        // The view model decides whether the message belongs to this session; the list scrolls to
        // the bottom only when it does.
        val hasImMessage = mViewModel.handleMessageIfSameSession(event.message)
        if (hasImMessage) {
            scrollToBottom()
        }
    }

    /**
     * 第一次充值成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun firstRechargeSuccessEvent(event: FirstRechargeEvent) {
        FMLog.debug(TAG, "firstRechargeSuccessEvent $event")
        // Banner content is reloaded.
        mViewModel.getBannerList()
    }

    /**
     * 充值成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rechargeSuccessEvent(event: RechargeSuccessEvent) {
        FMLog.debug(TAG, "rechargeSuccessEvent $event")
        // Banner content is reloaded after every recharge, not only the first.
        mViewModel.getBannerList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowGiftEvent(event: RouteParams) {
        FMLog.debug(TAG, "onShowGiftEvent $event")
        // Passes force true, unlike the bottom bar's gift button.
        showGiftPanel(event.giftType, event.giftId, event.tabIndex, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBackpackRedClean(event: GiftBackpackRedCleanEvent) {
        // Clears the gift badge on the bottom bar.
        vb.layoutChatBottom.setGiftRed(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRevokeEvent(event: RevokeMessageEvent) {
        FMLog.debug(TAG, "imMessageEvent")
        // Passes the event's userId and muted values to the list, which looks up the message by
        // server id.
        vb.layoutChatContent.updateMessageByServerId(event.userId, event.muted)
    }

    /**
     * 修改备注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRemarkName(event: com.teltador.melnolia.appbase.biz.user.pojo.UserRemarkResp) {
        FMLog.debug(TAG, "onUpdateRemarkName")
        // Only the partner's remark changes the loaded profile.
        if (userInfo != null && event.userId == userInfo!!.uid) {
            userInfo?.updateRemarkName(event.remarkName)
        }
    }

    /**
     * 关系状态更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRelationshipUpdateEvent(event: UserRelationshipUpdateEvent) {
        FMLog.debug(TAG, "onUpdateRemarkName")
        if (targetUid == event.uid) {
            // Only changes for the current partner replace the profile's relationship, which
            // showMenuDialog reads for the follow state.
            userInfo?.relationship = event.newRelationship
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallFinishEvent(event: CallFinishEvent) {
        FMLog.info(TAG, "onCallFinishEvent")
        // A finished call reloads the relationship.
        mViewModel.loadChatUserRelationship(imId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSayHiResultEvent(event: SayHiResultEvent) {
        // The event can list several users; only entries equal to targetUid enable this chat, and
        // onSayHiSuccess is called only if the profile still says chat is closed.
        event.uidList.forEach {
            if (it.toLong() == targetUid) {
                if (userInfo?.canPrivateChat == false) {
                    mViewModel.onSayHiSuccess(it.toLong())
                }
                enableChat()
            }
        }
        if (event.isSayHiSettingEmpty) {
            checkNeedSetSayHiWarnDialog()
        }
    }

    /**
     * Shows the greeting-setting guide to female users at most once: the flag is stored before the
     * dialog opens, so it stays shown-once even if the dialog is dismissed.
     */
    private fun checkNeedSetSayHiWarnDialog() {
        val userInfo = AccountModel.getUserInfo()
        if (userInfo == null || userInfo.isFemale() == false) {
            return
        }
        if (CommonDBCache.getBoolean(R.string.db_had_show_greet_guide_dialog, false)) {
            FMLog.debug(TAG, "checkNeedSetSayHiWarnDialog had show say hi guide dialog")
            return
        }
        CommonDBCache.put(R.string.db_had_show_greet_guide_dialog, true)
        val dialogConfig = CommonDialogConfig(
            titleRes = R.string.chat_greet_guide_dialog_title,
            messageRes = R.string.chat_greet_guide_dialog_message,
            negativeButtonRes = AppbaseR.string.dialog_button_cancel,
            positiveButtonRes = R.string.chat_greet_guide_dialog_positive,
        )
        CommonDialog(this, dialogConfig, GreetSettingDialogListener(), "GreetGuideDialog").show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftMsgEvent(event: SendGiftMsgEvent) {
        FMLog.debug(TAG, "onSendGiftMsgEvent=${event.message}")
        // Gift messages are added only when their session id equals the current imId.
        if (event.message.nimMessage.sessionId == imId) {
            vb.layoutChatContent.addMessage(event.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftOffline(event: GiftOfflineEvent) {
        FMLog.debug(TAG, "GiftOfflineEvent")
        // Reloads the gift list with force true after a gift goes offline.
        giftPanelLayout?.loadGiftList(targetUid, imId, true)
    }

    private fun onMessageRead(message: FLIMMessage) {
        mViewModel.clearUnreadIfNeeded(listOf(message))
    }

    /**
     * An empty imId shows a parameter error and finishes. A target equal to the logged-in user's
     * uid finishes without a toast, since a chat with oneself is not allowed.
     */
    private fun checkChatParams(imId: String, targetUid: Long): Boolean {
        if (imId.isEmpty()) {
            ToastUtil.showResourceLong(UiR.string.common_param_error)
            finish()
            return false
        } else if (targetUid == AccountManager.getUid()) {
            finish()
            return false
        }
        return true
    }

    fun sendGift(info: GiftInfo) {
        mViewModel.sendGift(info)
    }

    /**
     * Without a known uid the profile is refetched and nothing is created. Otherwise the call
     * parameters, with type "chat" by default and a final 0, are handed to the call service, which
     * does the rest.
     */
    private fun checkPayTypeBalanceEnough(callType: Int, sceneType: Int, type: String = "chat") {
        if (targetUid <= 0) {
            FMLog.info(TAG, "checkPayTypeBalanceEnough uid=$targetUid")
            mViewModel.getChatUserInfoByImId(imId)
            return
        }
        val callParam = CreateOrAnswerCallParam(type, targetUid, imId, callType, sceneType, 0)
        Axis.getService(ICallApiService::class.java)?.createCallParam(this, callParam)
    }

    /**
     * Builds the menu once per chat, then syncs follow state, block state and the hide-online
     * switch from the latest fields every time before showing it, so events received while it was
     * closed appear on reopen.
     */
    fun showMenuDialog() {
        if (menuDialog == null) {
            menuDialog = ChatMenuBottomDialog(
                this,
                imId,
                object : ChatMenuBottomDialog.MenuListener {
                    override fun onHideOnlineChanged(isOn: Boolean) {
                        showLoading()
                        mViewModel.hideOnlineStatus(targetUid, isOn)
                    }

                    override fun onClearChatHistory() {
                        showClearHistoryDialog()
                    }

                    override fun onSetRemark() {
                        val title = ResourceUtils.getString(AppbaseR.string.user_info_menu_remarks)
                        val hint = ResourceUtils.getString(AppbaseR.string.user_info_custom_remarks_hint)
                        val content = userInfo?.remarkName ?: ""
                        // The remark editor is limited to 30 characters on one line, starts from
                        // the current remark, and saves under the key "remark_name".
                        val configure = TextEditConfigure(title, hint, content, maxInput = 30, singleLine = true)
                        Axis.getService(IUserApiService::class.java)?.toContentEdit(this@ChatActivity, targetUid, "remark_name", configure)
                    }

                    override fun onShowUserInfo() {
                        Axis.getService(IUserApiService::class.java)?.toUserInfoActivity2(this@ChatActivity, targetUid, userInfo)
                    }

                    override fun onBlockChanged(blackType: Int) {
                        // BlackUserAction receives the block type chosen in the menu.
                        BlackUserDialog.showBlackDialog(blackType, BlackUserAction(this@ChatActivity, blackType))

                    }

                    override fun onReport() {
                        StatisticsUtil.postEvent("MsgMoreMenuReportBtnClick")
                        showReportDialog()
                    }

                    override fun onToggleFollow() {
                        // Without a loaded profile, follow toggling does nothing.
                        userInfo?.apply {

                            val confirmAction = ToggleFollowCallback(this@ChatActivity, this)

                            UnfollowDialogHelper.showUnfollowDialog(
                                this@ChatActivity,
                                this,
                                "ChatUnfollowConfirmDialog",
                                confirmAction
                            )
                        }
                    }
                })
        }
        KeyboardUtil.hideSoftInput(this@ChatActivity, vb.root)


        userInfo?.relationship?.apply {
            menuDialog?.setFollowState(this)
        }
        blackInfo?.apply {
            menuDialog?.setBlocked(this.isBlacked())
        }

        menuDialog?.setHideOnlineStatus(mViewModel.isOnlineHidden)
        menuDialog?.show()
    }

    /**
     * The dialog cannot be cancelled by back or outside taps. Confirming clears the P2P history
     * for imId in the NIM SDK, reloads the list view and requests the message list again.
     */
    private fun showClearHistoryDialog() {
        val config = CommonDialogConfig(
            titleRes = R.string.chat_history_delete_dialog_title,
            messageRes = R.string.chat_history_delete_dialog_message,
            negativeButtonRes = AppbaseR.string.dialog_button_cancel,
            positiveButtonRes = R.string.chat_history_delete_dialog_positive_button,
            cancelable = false,
            canceledOnTouchOutside = false
        )
        val dialog = CommonDialog(this@ChatActivity, config, object : CommonDialog.OnDialogClickListener {
            override fun onNegativeClick(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onPositiveClick(dialog: Dialog) {
                dialog.dismiss()
                showLoading()
                NIMClient.getService(MsgService::class.java).clearChattingHistory(imId, SessionTypeEnum.P2P)
                hideLoading()
                vb.layoutChatContent.reloadMessages()
                mViewModel.getChatMsgList(true)
            }

        }, "ChatClearChatHistoryDialog")
        dialog.showSafely()
    }

    /**
     * The quick-send entry is hidden before the panel opens.
     */
    private fun showGiftList(msgInfo: ChatSendRecord) {
        giftAnimLayout?.hideQuickSend()
        giftPanelLayout?.showGiftList(msgInfo)
    }


    /**
     * Stores the status and syncs the menu's block switch first, since a status that is neither
     * deleted nor banned keeps the chat open. Deleted partners close the chat with a toast. For
     * banned partners, female users' unread counts are cleared before closing, and the server's
     * banned text is used when present.
     */
    private fun handleUserCheckStatus(status: UserCheckStatus) {
        blackInfo = status
        menuDialog?.setBlocked(status.isBlacked())
        if (status.isDelete()) {
            finish()
            ToastUtil.showResourceLong(AppbaseR.string.user_delete_tips)
        } else if (status.isBanned()) {
            if (AccountModel.isFemale()) {
                ImClient.clearUnread(imId)
            }

            finish()
            ToastUtil.showToastAtCenter(status.bannedTips ?: ResourceUtils.getString(AppbaseR.string.user_banned_tips))
        }
    }

    /**
     * A null profile is ignored. Otherwise targetUid is replaced by the profile's uid, the header
     * and list get the new profile, and when checkPayType is true the input and say-hi views
     * follow canPrivateChat without a toast.
     */
    private fun updateUserInfo(userInfo: UserInfo?, checkPayType: Boolean) {
        if (userInfo != null) {
            targetUid = userInfo.uid
            this.userInfo = userInfo
            menuDialog?.setFollowState(userInfo.relationship)
            vb.layoutChatTopBar.setUserInfo(userInfo)
            vb.layoutChatContent.setUserInfo(userInfo)
            if (checkPayType) {
                val canChat = checkCanChat(false)
                vb.layoutChatBottom.setCanChat(canChat)
                vb.layoutQuickSend.setSayHi(canChat)
            }
            loadTargetData(userInfo.uid)
        }
    }

    /**
     * A media item without a path is rejected with the unsupported-format toast; otherwise loading
     * is shown and the view model sends the video.
     */
    private fun sendVideoMedia(media: LocalMedia) {
        if (media.path.isNullOrEmpty()) {
            ToastUtil.showResourceLong(AppbaseR.string.chat_file_format_not_support_tips)
            return
        }
        showLoading()
        mViewModel.sendVideo(media)
    }

    /**
     * Opens the picture selector after a permission check: "open" opens it directly, and "forbid"
     * first shows a request dialog and opens only if access is granted. Any other answer does
     * nothing. Only the first selected item is handled, on the main thread, and only while the
     * activity is alive.
     */
    private fun showPictureSelector(displayCameraInGallery: Boolean, openCamera: Boolean) {
        val resultListener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (isDestroyed || isFinishing) {
                    return
                }
                if (result != null) {
                    result.firstOrNull()?.apply {
                        FMTaskExecutor.instance.postToMain { handleMedia(this, this@ChatActivity) }
                    }
                }
            }

            override fun onCancel() {
            }

            // Videos are sent as video; images need a compressed file, since the compressed path
            // is what gets sent; any other MIME type gets the unsupported-format toast.
            private fun handleMedia(it: LocalMedia, activity: ChatActivity) {
                if (ImageUrlUtil.isVideoMimeType(it.mimeType)) {
                    activity.sendVideoMedia(it)
                } else if (ImageUrlUtil.isImageMimeType(it.mimeType)) {
                    if (it.compressPath.isNullOrEmpty()) {
                        FMLog.error(TAG, "compress path is null or empty ${it.compressPath}")
                        ToastUtil.showResourceLong(AppbaseR.string.chat_file_format_not_support_tips)
                        return
                    }
                    activity.mViewModel.sendImageFile(File(it.compressPath))
                } else {
                    ToastUtil.showResourceLong(AppbaseR.string.chat_file_format_not_support_tips)
                }
            }

        }

        fun openSelector() {
            val config = SelectorConfig().apply {
                // openCamera decides whether the selector starts on the camera; the camera and
                // album entries of chatListener pass true and false.
                isCamera = openCamera
                chooseMode = SelectMimeType.ofAll()
                selectionMode = 2
                maxSelectNum = 9
                enableCompress = true
                maxVideoSelectNum = 9
                selectMaxFileSize = 30720L
                isGif = false
                isDisplayCamera = displayCameraInGallery
            }
            PictureSelectorHelper.openPictureSelector(this@ChatActivity, config, resultListener)
        }

        val header = AppPermissionHelper.checkPermission(this)
        if (header == "open") {
            openSelector()
        } else if (header == "forbid") {
            val permissionData = AppPermissionHelper.getRequestData(false)
            PermissionRequestDialog.show(supportFragmentManager, permissionData) { granted ->
                if (granted) {
                    openSelector()
                }
            }
        }
    }
}
