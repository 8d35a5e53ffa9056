package com.teltador.melnolia.mix.gift.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.activity.ActivityStack
import app.common.ResourceUtils
import app.gift.GiftResourceManager
import app.glide.loadImage
import app.router2.AppRouter
import app.statistics.StatisticsUtil
import app.utils.NumberFormatter
import app.viewutil.isVisible as isViewVisible
import app.viewutil.setGone
import app.viewutil.setInvisible
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseActivity
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.mix.api.gift.IGiftApiService
import com.teltador.melnolia.mix.databinding.LayoutGiftPanelBinding
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.melnolia.pay.api.UserCashData
import com.teltador.network.respon.HttpErrorRsp
import com.teltador.melnolia.mix.R as MixR
import app.gift.GiftPanel
import app.gift.GiftPanelListener
import giftpanel.GiftSelectionTracker
import app.giftdata.ChatSendRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import toast.ToastUtil
import util.ext.isNotBlank
import app.kvo.KvoEvent
import app.kvo.KvoBinder
import app.pager.PageChangeListener
import app.result.ResultCallback

class GiftPanelLayout : LinearLayout, GiftPanel, GiftWidgetListener {

    private val binding : LayoutGiftPanelBinding = LayoutGiftPanelBinding.inflate(LayoutInflater.from(context), this)

    private val mUserRepo: UserRepositories by lazy { UserRepositories() }

    private var sceneCode: Int = 0
    private var sceneType: Int = 0

    private var imId: String? = null

    private var detached: Boolean = false

    private var fromImId = ""
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    var mGiftDialogListener: GiftPanelListener? = null
    private var currGift: GiftInfo? = null

    /**
     * 点击充值时，被点击的礼物。
     */
    private var pendingGift: GiftInfo? = null
    private var pagerAdapter: GiftPagerAdapter? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    val kvoObserver = KvoBinder(this)

    private val mOnPageChangeCallback = object : PageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Page 1 is the tab that setGiftList marks when there are recommended gifts. Opening
            // it clears that mark and refreshes the cash.
            if (position == 1) {
                binding.indicator.clearTabMark(1)
                scope.launch {
                    mUserRepo.refreshUserCash(1)
                }
                // 本页有礼物时才显示赠送按钮
                val giftCount = pagerAdapter?.giftList?.size ?: 0
                // The check uses the adapter's whole giftList, so an empty list hides the give
                // button on this page only; every other page shows it again.
                binding.tvBtnGive.setVisibleIf(giftCount > 0)
            } else {
                binding.tvBtnGive.setVisible()
            }
        }
    }

    init {
        setGone()
        gravity = Gravity.BOTTOM
        orientation = LinearLayout.VERTICAL

        // A tap on the panel outside its child views hides the panel.
        setOnClickListener {
            hide()
        }

        binding.viewPager.registerOnPageChangeCallback(mOnPageChangeCallback)

        binding.btnRecharge.setOnClickListener {
            when (sceneCode) {
                1 -> {
                    StatisticsUtil.postEvent("AudioCallCreateGiftDialogRechargeBtnClick")
                }
                2 -> {
                    StatisticsUtil.postEvent("AudioCallJoinGiftDialogRechargeBtnClick")
                }
                3 -> {
                    StatisticsUtil.postEvent("VideoCallCreateGiftDialogRechargeBtnClick")
                }
                4 -> {
                    StatisticsUtil.postEvent("VideoJoinGiftDialogRechargeBtnClick")
                }
                5 -> StatisticsUtil.postEvent("ChatGiftDialogRechargeBtnClick")
            }
            // Recharge is skipped when the top activity is not a BaseActivity.
            val activity = ActivityStack.currentActivity as? BaseActivity ?: return@setOnClickListener
            Axis.getService(IPayApiService::class.java).recharge(activity, fromImId, imId)
        }

        binding.tvBtnGive.setOnClickListener {
            when (sceneCode) {
                1 -> {
                    StatisticsUtil.postEvent("AudioCallCreateGiveGiftBtnClick")
                }
                2 -> {
                    StatisticsUtil.postEvent("AudioJoinGiveGiftBtnClick")
                }
                3 -> {
                    StatisticsUtil.postEvent("VideoCallCreateGiftBtnClick")
                }
                4 -> {
                    StatisticsUtil.postEvent("VideoJoinGiveGiftBtnClick")
                }
                5 -> StatisticsUtil.postEvent("MsgGiveGiftBtnClick")
            }
            currGift?.let { gift ->
                val userCashData = Axis.getService(IPayApiService::class.java)?.getUserCashData(true) ?: return@setOnClickListener
                if (gift.isLimit) {
                    ToastUtil.showMessage(gift.limitTips)
                } else if (userCashData.coins >= gift.price || gift.num >= 1) {
                    hide()
                    mGiftDialogListener?.onGiftSelected(gift)
                } else {
                    // The gift that led to the recharge is kept in pendingGift before the recharge
                    // flow opens.
                    pendingGift = gift
                    val activity = ActivityStack.currentActivity as? BaseActivity ?: return@setOnClickListener
                    Axis.getService(IPayApiService::class.java).recharge(activity, fromImId, imId)
                }
            }
        }
        binding.ivGiftBanner.setOnClickListener {
            currGift?.activityBannerJumpUrl?.let { url ->
                AppRouter.routeUrl(url)
            }
        }
    }

    @KvoMethodAnnotation(name = "kvo_coins", sourceClass = UserCashData::class)
    private fun onCoinsUpdateEvent(event: KvoEvent) {
        setCoins((event.value as Float?) ?: 0f)
    }

    private fun setCoins(coins: Float) {
        // A negative value is ignored and the label keeps its last text. A null event value
        // arrives here as 0 and is shown.
        if (coins >= 0) {
            binding.tvCoins.text = NumberFormatter.formatNumber(coins)
        }
    }

    private fun setGiftList(giftResp: ChatSendRecord) {
        FMLog.info(
            "GiftDialogLayout",
            "setGiftList ${giftResp.tabs.size}, ${giftResp.gifts?.size}"
        )
        val adapter = GiftPagerAdapter(giftResp, this).also {
            pagerAdapter = it
        }
        binding.viewPager.adapter = adapter
        binding.indicator.setViewPager(binding.viewPager)

        // 推荐 tab 优先设置
        var settingRecommendPage = false
        // The recommend tab wins. It is used only when the adapter has a second page, and
        // selectedPage is then ignored.
        if (giftResp.recommendCount > 0 && adapter.itemCount > 1) {
            binding.indicator.markTab(1)
            // The page switch waits 100 ms instead of happening at once, after the adapter and
            // indicator have been set.
            binding.viewPager.postDelayed({ binding.viewPager.currentItem = 1 }, 100)
            settingRecommendPage = true
        }
        // 定位到初始选中的页
        if (giftResp.selectedPage < adapter.itemCount && giftResp.selectedPage > 0 && !settingRecommendPage) {
            binding.viewPager.postDelayed({ binding.viewPager.currentItem = giftResp.selectedPage }, 100)
        }

        // showGiftList makes the panel visible before this call, so there the pending selection is
        // applied both here and right after.
        if (isVisible()) {
            refreshAdapter()
        }
    }

    override fun loadGiftList(sceneId: Long, imId: String, showLoading: Boolean) {
        // This entry point always asks for the primary list.
        requestGiftList(sceneId, imId, true, showLoading)
    }

    override fun bindData(sceneType: Int, sceneId: Long, toImId: String, from: String) {
        this.sceneType = sceneType
        fromImId = from
        Axis.getService(IGiftApiService::class.java)?.giftKvoData?.let { kvoObserver.update(it) }
        Axis.getService(IPayApiService::class.java)?.getUserCashData(true)?.let { kvoObserver.update(it) }
    }

    override fun showGiftList(giftResp: ChatSendRecord) {
        setVisible()
        setGiftList(giftResp)
        refreshAdapter()
    }

    override fun setCurrGift(data: GiftInfo) {
        if (data.isLimit) {
            ToastUtil.showMessage(data.limitTips)
            return
        }

        // Picking the same instance again does nothing. A limited gift is rejected above, before
        // the current selection is cleared.
        currGift?.let { curr ->
            if (curr === data) {
                return
            }
            curr.updateSelect(false)
        }
        data.updateSelect(true)

        currGift = data

        if (data.intimacy > 0) {
            binding.ivIntimacyIcon.setVisible()
            binding.tvIntimacy.setVisible()
            binding.tvIntimacy.text = ResourceUtils.getStringFormat(
                MixR.string.gift_dialog_intimacy_format,
                NumberFormatter.formatFloat(data.intimacy)
            )
        } else {
            // Invisible rather than gone, so the intimacy row keeps its space when a gift has no
            // intimacy.
            binding.ivIntimacyIcon.setInvisible()
            binding.tvIntimacy.setInvisible()
        }
        binding.layoutIntimacy.setVisible()

        GiftSelectionTracker.record(data.id)
        GiftResourceManager.ensureDownloaded(data)

        if (data.activityBanner.isNotBlank) {
            binding.ivGiftBanner.loadImage(data.activityBanner, R.drawable.shape_transparent)
            binding.ivGiftBanner.setVisible()
        } else {
            binding.ivGiftBanner.setGone()
        }
    }

    override fun setListener(listener: GiftPanelListener) {
        mGiftDialogListener = listener
    }

    /*
        获取礼物列表
     */
    private fun requestGiftList(
        sceneId: Long,
        toImId: String,
        isPrimaryList: Boolean,
        showLoading: Boolean
    ) {
        val listener = object : ResultCallback<ChatSendRecord>() {
            override fun onResult(data: ChatSendRecord?, rsp: HttpErrorRsp?) {
                // Results that arrive after the view left the window are dropped, because its KVO
                // bindings and page callback are already removed by then.
                if (detached) {
                    return
                }
                if (data != null) {
                    setGiftList(data)
                }
            }
        }
        Axis.getService(IGiftApiService::class.java)
            ?.getGiftList(sceneType, sceneId, toImId, isPrimaryList, showLoading, listener)
    }

    private fun refreshAdapter() {
        pagerAdapter?.applyPendingSelection()
    }

    override fun isVisible(): Boolean {
        return isViewVisible()
    }

    override fun getLayout(): View {
        return this
    }

    /**
     * bindData must run again after this to restore the coin and gift KVO bindings.
     */
    override fun reset() {
        imId = null
        kvoObserver.clear()
    }

    override fun setImId(imId: String?) {
        this.imId = imId
    }

    override fun hide() {
        setGone()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FMLog.debug("GiftDialogLayout", "onDetachedFromWindow")
        kvoObserver.clear()
        binding.viewPager.unregisterOnPageChangeCallback(mOnPageChangeCallback)
        detached = true
    }

}
