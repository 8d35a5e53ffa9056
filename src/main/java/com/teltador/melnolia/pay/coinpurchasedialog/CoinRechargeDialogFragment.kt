/*
 * Shows a bottom-sheet recharge dialog that lists recharge goods and payment channels, lets the
 * user pick one of each and pay, and keeps the balance label in step with the user's cash data.
 * onCreateView starts the goods and channel requests on the view model, then attaches the LiveData
 * observers that render their results, show dialogs and react to payment outcomes. The chosen
 * goods live in goodsAdapter and the chosen channel in layoutPayChannelList, and submitPayment
 * reads both. EventBus and the KVO binder are set up in onCreate and released in onDestroy, and
 * third-party payment responses arrive through EventBus and go to the view model.
 */
package com.teltador.melnolia.pay.coinpurchasedialog

import app.pay.adapter.GoodsAdapter
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.kvo.KvoBinder
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.BaseDialogFragment
import com.teltador.melnolia.appbase.biz.pay.pojo.PurchaseGoodsData
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelListResp
import com.teltador.melnolia.me.api.IMeApiService
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.melnolia.pay.api.UserCashData
import com.teltador.melnolia.pay.coinspurchase.CoinRechargeExtDialog
import com.teltador.melnolia.pay.databinding.CoinRechargeDialogFragmentBinding
import app.event.RechargeSuccessEvent
import util.ext.showToast
import app.utils.NumberFormatter
import app.kvo.KvoEvent
import net.zalrelor.base.api.pay.GetRechargeConfigRsp
import net.zalrelor.base.api.pay.RechargeItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil
import app.ui.showDialog
import app.wxpay.WxPayResponse
import com.teltador.melnolia.appbase.R as AppbaseR

/**
 * 钻石充值弹窗
 */
class CoinRechargeDialogFragment : BaseDialogFragment() {

    companion object

    /**
     * Inflated lazily with the activity's inflater and no parent; first touched in initData, then
     * returned as the content view from onCreateView.
     */
    private val binding by lazy {
        CoinRechargeDialogFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }
    private val viewModel by lazy {
        ViewModelProvider(this).get(CoinPurchaseDialogVM::class.java)
    }

    /**
     * Holds the rows and the current selection, which startPurchase and submitPayment read.
     */
    private val goodsAdapter = GoodsAdapter()
    /**
     * Replaced with the latest server list on each showGoodsList call.
     */
    private val goodsList = ArrayList<RechargeItem>()
    /**
     * Read from arguments in initData; when true, the positive button of the success dialog also
     * closes this fragment.
     */
    private var finishAfterSuccessful = false

    /**
     * Routes KVO changes to this fragment's annotated handlers such as onCoinChangeEvent; cleared
     * in onDestroy.
     */
    private val binder = KvoBinder(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, AppbaseR.style.JBBottomSheetDialogTheme)
        // Needed so thirdPayResp receives payment responses; paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)
        // 注册金币和钻石变化通知
        Axis.getService(IPayApiService::class.java)?.getUserCashData(true)?.let { cashData ->
            binder.bind(cashData)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // 设置背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window spans the screen width, wraps its content height and sits at the bottom
            // edge.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            // 调整半透明背景明暗
            setDimAmount(0.5f)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initData starts the requests before initListeners attaches observers; a value set in
        // between still reaches them, because LiveData hands its latest value to an observer once
        // it becomes active.
        initData()
        initListeners()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is told first, then the EventBus and KVO registrations made in onCreate
        // are dropped.
        viewModel.setDestroy()
        EventBus.getDefault().unregister(this)
        binder.clear()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun thirdPayResp(resp: WxPayResponse) {
        FMLog.debug("CoinRechargeDialogFragment", "wechatPayResp errCode:" + resp.baseResp?.errCode + "; msg:" + resp.baseResp?.errStr)
        // EventBus delivers this on the main thread, so the view model is called from there.
        viewModel.onThirdPayResultResp(resp)
    }

    @KvoMethodAnnotation(name = "kvo_coins", sourceClass = UserCashData::class)
    private fun onCoinChangeEvent(evt: KvoEvent) {
        // Runs through the KVO binder when kvo_coins changes on UserCashData; a null new value
        // shows as 0.
        binding.tvCoinBalance.text = NumberFormatter.formatNumber((evt.newValue as Float?) ?: 0f)
    }

    private fun initData() {
        // 获取参数
        val from = arguments?.getString("from").orEmpty()
        val cname = arguments?.getString("cname").orEmpty()
        val targetImId = arguments?.getString("target_imid").orEmpty()
        // Missing arguments become empty strings and false, so the view model never gets null
        // parameters.
        finishAfterSuccessful = arguments?.getBoolean("finish_after_successful", false) ?: false
        viewModel.initParam(from, targetImId, cname)

        // 商品列表
        binding.recyclerView.adapter = goodsAdapter
        // With no item animator, the single-row refreshes below redraw without change animations.
        binding.recyclerView.itemAnimator = null
        // Finds the newly selected item by equality and refreshes only that row, stopping at the
        // first match.
        goodsAdapter.setOnSelectListener { purchaseGoods ->
            goodsAdapter.data.forEachIndexed { index, item ->
                if (purchaseGoods == item) {
                    goodsAdapter.notifyItemChanged(index)
                    return@setOnSelectListener
                }
            }
        }
        // 钻石余额
        binding.tvCoinBalance

        // 显示加载中进度条
        showLoading()
        // Loading is shown once, and whichever of the goods or channel results arrives first hides
        // it.
        viewModel.getCoinGoodsList()
        viewModel.getPayChannelList()
    }

    private fun initListeners() {
        // 点击购买商品列表一项
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            val data = goodsAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // 选中当前选项
            selectGoods(data)
        }
        // 关闭
        binding.ivBtnClose.setOnClickListener {
            dismiss()
        }
        // 购买扩展定制按钮
        binding.layoutExt.setOnClickListener {
            // Opens the extension dialog for the selected goods, or does nothing when none is
            // selected.
            startPurchase()
        }
        // 整体背景
        binding.contentFrame.setOnClickListener {
            // Tapping the outer frame closes the dialog, the same as the close button.
            dismiss()
        }
        // 充值
        binding.layoutConfirmButton.mListener = {
            submitPayment()
        }
        // 联系客服
        binding.tvCustomService.setOnClickListener {
            Axis.getService(IMeApiService::class.java).toCustomerService(requireActivity())
        }

        // 支付渠道数据
        viewModel.payChannelListLiveData.observe(this) { result: ApiResult<JBResponse<PayChannelListResp>> ->
            hideLoading()
            handlePayChannelResult(result)
        }

        viewModel.rechargeConfigLiveData.observe(this) { result: ApiResult<GetRechargeConfigRsp> ->
            hideLoading()
            // A goods-config error shows the server message and closes the dialog; on success, the
            // info list goes to showGoodsList.
            if (result is ApiResult.ApiError) {
                showToast(result.error.msg)
                dismiss()
            } else if (result is ApiResult.ApiSuccess) {
                val response = result.data
                // This local shadows the goodsList field; showGoodsList copies it into the field.
                val goodsList = response.info
                showGoodsList(goodsList)
            }
        }
        // vm传递过来的弹窗数据
        viewModel.dialogLiveData.observe(this) { dialogConfig: CommonDialogConfig ->
            hideLoading()
            // Dialog configs come from the view model, and both buttons only dismiss that dialog.
            CommonDialog(
                requireActivity(),
                dialogConfig,
                object : CommonDialog.OnDialogClickListener {
                    override fun onPositiveClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }, "DialogResult"
            ).show()
        }
        // 充值结果
        viewModel.payResultLiveData.observe(this) {
            hideLoading()
            // A result of 0 counts as success: a RechargeSuccessEvent is posted, then during a
            // video or audio call only a centred toast appears, and otherwise the view model's
            // result dialog is shown.
            if (it.result == 0) {
                EventBus.getDefault().post(RechargeSuccessEvent())
                if (viewModel.isVideoOrAudioCall()) {
                    ToastUtil.showText("充值成功", gravity = Gravity.CENTER, yOffset = 0)
                } else {
                    viewModel.showThirdPayResultDialog(requireActivity(), it, object : CommonDialog.OnDialogClickListener {
                        override fun onPositiveClick(dialog: Dialog) {
                            if (finishAfterSuccessful) {
                                this@CoinRechargeDialogFragment.dismiss()
                            }
                        }
                    })
                }

            } else {
                // Any non-zero result is only logged with its trade number.
                FMLog.error("CoinRechargeDialogFragment", "pay result trade=" + it.tradeNo)
            }
        }
    }

    fun showGoodsList(goodsList: List<RechargeItem>) {
        val adapterDatas = goodsList.map {
            PurchaseGoodsData(0, it)
        }
        // 选中默认项
        val lastDiamondGoodsId = CommonDBCache.getString(R.string.db_last_purchase_diamond_goods_id, null)
        // 钻石商品默认商品
        var defaultSelected = false
        // Each is_default item is passed to selectGoods in order. If there are none, the item
        // whose goods_id matches the stored last purchase id is chosen, and if still nothing is
        // selected, the last item. Example: for ids A, B, C with no default, a stored B selects B
        // and a stored X selects C.
        if (adapterDatas.isNotEmpty()) {
            for (purchaseGoods in adapterDatas) {
                if (purchaseGoods.diamondGoods.is_default) {
                    selectGoods(purchaseGoods)
                    defaultSelected = true
                }
            }

            // 默认未选中商品
            if (!defaultSelected) {
                // 根据钻石商品ID，找到同一档对应的价格选中
                for (purchaseGoods in adapterDatas) {
                    if (purchaseGoods.diamondGoods.goods_id == lastDiamondGoodsId) {
                        selectGoods(purchaseGoods)
                    }
                }
                // 如果没有找到，则选中最后一项
                if (goodsAdapter.getSelectedGoods() == null) {
                    adapterDatas.lastOrNull()?.let {
                        selectGoods(it)
                    }
                }
            }
        }

        // 刷新列表
        this.goodsList.clear()
        // Uses this because the parameter has the same name.
        this.goodsList.addAll(goodsList)
        goodsAdapter.setList(adapterDatas)
    }

    fun handlePayChannelResult(result: ApiResult<JBResponse<PayChannelListResp>>) {
        // Any error code other than 10001 closes the dialog and toasts its message; a success with
        // null data shows an empty channel list.
        if (result is ApiResult.ApiError) {
            if (result.error.code == 10001) {// 10001 时显示空的支付渠道列表
                binding.layoutPayChannelList.setPayChannelList(emptyList())
            } else {
                dismiss()
                showToast(result.error.msg)
            }
        } else if (result is ApiResult.ApiSuccess) {
            val data = result.data.data
            binding.layoutPayChannelList.setPayChannelList(data?.list.orEmpty())
        }
    }

    fun selectGoods(data: PurchaseGoodsData?) {
        // Keeps the adapter's selection and the extension button's current item in step; a null
        // reaches the adapter but leaves layoutExt unchanged.
        goodsAdapter.setSelectedGoods(data)
        data?.let { binding.layoutExt.setCurrentSelectItem(it) }
    }

    fun startPurchase() {
        goodsAdapter.getSelectedGoods()?.let {
            coinGoodsList(it)
        }
    }

    /**
     * 提交订单
     */
    fun submitPayment() {
        // The agreement flag is saved on every tap, before the code checks that goods and a
        // channel are selected.
        CommonDBCache.put(R.string.db_had_agree_diamond_agreement, true)
        val purchaseGoods = goodsAdapter.getSelectedGoods()
        val selectedGoods = purchaseGoods?.diamondGoods
        if (selectedGoods != null) {
            // With no channel selected, the tap stops here.
            val payChannel = binding.layoutPayChannelList.mCurrentPayChannel ?: return
            val result = viewModel.payUnifiedOrderGo(selectedGoods, payChannel)
            // Loading appears only when payUnifiedOrderGo returns true; the result and dialog
            // observers hide it again.
            if (result) showLoading()
        }
    }

    // 购买钻石extension弹窗
    private fun coinGoodsList(items: PurchaseGoodsData) {
        // Receives the selected goods row from startPurchase and shows it on the host activity.
        val dialog = CoinRechargeExtDialog(requireActivity(), items)
        dialog.showDialog()
    }
}
