/*
 * Hosts the coin-recharge screen: the activity places CoinRechargeFragment in its content area,
 * passing on the routed arguments, and runs an order-confirmation countdown around CoinRechargeVM.
 * Calling startOrderQuery asks the view model to check a payment order, shows a waiting tip and
 * starts a one-second tick that counts down countdownTime. The tick asks the view model again at 6
 * and 3 seconds left, and shows a failure dialog when it reaches zero. When the view model's order
 * LiveData emits, the tick is cancelled and a success dialog built from the order's ext texts is
 * shown. Both paths hide the tip layout.
 */
package com.teltador.melnolia.pay.coinspurchase

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.ResourceUtils
import app.event.RechargeSuccessEvent
import app.router2.AppRouter
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.melnolia.pay.databinding.CoinRechargeActivityBinding
import org.greenrobot.eventbus.EventBus
import app.display.ScreenUtil
import app.statusbar.StatusBarConfig

@Route(path = "/wallet/coinPurchase")
class CoinRechargeActivity : BaseNativeActivity() {

    companion object {
        private const val TAG = "CoinRechargeActivity"
    }

    /**
     * Inflated lazily without a parent; createConfig and every view helper below use this same
     * instance.
     */
    val binding by lazy {
        CoinRechargeActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Scoped to this activity, so each access returns the same CoinRechargeVM, and it survives
     * configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[CoinRechargeVM::class.java]
    }

    // Ticks once per second while the order is being queried; gives up when the countdown runs out
    private val countdownRunnable = object : Runnable {
        // Worked example: startOrderQuery sets 9, so the ticks read 8, 7, 6 (second check), 5, 4,
        // 3 (third check), 2 and 1, then 0 cancels the query about nine seconds after the start.
        override fun run() {
            countdownTime--
            if (countdownTime <= 0) {
                viewModel.cancelCheckOrder()
                hideToastLayout()
                showCheckOrderFailedDialog()
                return
            } else if (countdownTime == 6 || countdownTime == 3) {
                viewModel.checkOrderAgain()
            }
            val msg = ResourceUtils.getString(R.string.pay_order_is_querying_and_wait_tips, countdownTime)
            showToast(msg)
            // Reposts itself each second; only removal in startOrderQuery, the order observer or
            // onDestroy ends the loop before zero.
            FMTaskExecutor.lazyInstance().postToMainDelayed(this, 1000L)
        }
    }

    /**
     * Seconds left in the current query; it only has meaning while countdownRunnable is posted.
     */
    private var countdownTime: Int = 0

    @Autowired(name = "target_imid")
    @JvmField
    var imId: String? = null

    @Autowired(name = "cname")
    @JvmField
    var cName: String? = null

    /**
     * Non-null, and kept empty when the extra is missing, both here and in onNewIntent.
     */
    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    override fun getPageName(): String {
        return "coin_recharge"
    }

    override fun createConfig(): StatusBarConfig {
        val config = StatusBarConfig(rootView = binding.root)
        config.setStatusBarLight(false)
        config.backgroundColor = 0xFFF5F5F5.toInt()
        return config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.instance.debug(TAG, "onCreate from=$from, imId=$imId")
    }

    /**
     * Refreshes from and imId from the reused intent; cName and the arguments of the fragment
     * already added stay as they were.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        from = newIntent.getStringExtra("from") ?: ""
        imId = newIntent.getStringExtra("target_imid")
        FMLog.instance.debug(TAG, "onNewIntent from=$from, imId=$imId")
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        super.initArguments(savedInstanceState)
        val statusBarHeight = ScreenUtil.getStatusBarHeight(this)
        (binding.layoutActionBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
        // The fragment gets the routed values through its arguments bundle, under the same keys
        // used for routing.
        val fragment = CoinRechargeFragment().apply {
            arguments = Bundle().apply {
                putString("from", from)
                putString("target_imid", imId)
                putString("cname", cName)
            }
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.layoutContent, fragment)
            .commit()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvCoinsHistory.setOnClickListener {
            AppRouter.routeUrl("/wallet/coin/history")
        }
        // A delivered order ends the waiting state: the tip is hidden and the pending tick removed
        // before the success dialog opens, so no failure dialog can follow.
        viewModel.order.observe(this) { payOrder ->
            hideToastLayout()
            FMTaskExecutor.lazyInstance().removeFromMain(countdownRunnable)
            showThirdPayResultDialog(payOrder)
        }
    }

    override fun initViews() {
        super.initViews()
        val payService = Axis.getService(IPayApiService::class.java)
        payService.updateUserCashData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending tick so it cannot touch views or open a dialog after the activity is
        // gone.
        FMTaskExecutor.lazyInstance().removeFromMain(countdownRunnable)
    }

    private fun hideToastLayout() {
        binding.layoutToast.setGone()
    }

    private fun showToast(msg: String) {
        binding.layoutToast.setVisible()
        binding.layoutToast.setTips(msg)
    }

    private fun showThirdPayResultDialog(payOrder: PayUnifiedRespV2) {
        // Refreshes the balance again and posts RechargeSuccessEvent to EventBus subscribers
        // before the dialog opens.
        Axis.getService(IPayApiService::class.java)?.updateUserCashData()
        EventBus.getDefault().post(RechargeSuccessEvent())

        val title = payOrder.ext.successTitle
        val message = payOrder.ext.successMessage
        val button = payOrder.ext.successButton

        // Title, message and button text all come from the order's ext, and the message is
        // rendered as HTML.
        val config = CommonDialogConfig(
            title = title,
            message = message,
            messageHtmlStyle = true,
            positiveButton = button,
        )
        val dialog = CommonDialog(this, config, ThirdPayResultListener(),
            "ThirdPayResultDialog"
        )
        dialog.show()
    }

    private fun showCheckOrderFailedDialog() {
        val config = CommonDialogConfig(
            titleRes = R.string.pay_order_query_failed_dialog_title,
            messageRes = R.string.pay_order_query_failed_dialog_message,
            positiveButtonRes = R.string.pay_order_query_failed_dialog_positive,
            negativeButtonRes = R.string.pay_order_query_failed_dialog_negative_button
        )
        val dialog = CommonDialog(this,
            config,
            CheckOrderFailedListener(),
            "CheckOrderFailedDialog"
        )
        dialog.show()
    }

    /**
     * Removing first keeps a single tick loop when a new query starts while one is still running.
     */
    fun startOrderQuery(payOrder: PayUnifiedRespV2) {
        FMTaskExecutor.lazyInstance().removeFromMain(countdownRunnable)
        countdownTime = 9
        viewModel.checkOrder(payOrder)
        val msg = ResourceUtils.getString(R.string.pay_order_is_querying_and_wait_tips, countdownTime)
        showToast(msg)
        FMTaskExecutor.lazyInstance().postToMainDelayed(countdownRunnable, 1000L)
    }

    private class ThirdPayResultListener : CommonDialog.OnDialogClickListener {
        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
        }

        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    private class CheckOrderFailedListener : CommonDialog.OnDialogClickListener {
        /**
         * The failure dialog's positive button also opens customer service; its negative button
         * only closes the dialog.
         */
        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
            AppRouter.routeUrl("/setting/customerService")
        }

        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
        }
    }
}
