/*
 * A bottom-sheet dialog that lets the user pick a withdrawal channel for a WithdrawItem and
 * confirm the choice. onCreate adds one row per channel, with the channel stored as the row's tag,
 * preselects the first row, wires the confirm and agreement controls, and fills in the amount and
 * points from goods. showAgreement can reveal an agreement section. Once that section is visible,
 * confirm requires the checkbox; otherwise a CommonDialog shows the protocol, and its positive
 * button ticks the box and confirms. Every confirm path ends in notifyListener, which calls the
 * listener only when a channel is selected.
 */
package app.pay.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import app.router2.AppRouter
import app.ui.loadImageWithPlaceholder
import app.display.DimenUtil
import app.display.ScreenUtil
import app.utils.NumberFormatter
import app.viewutil.isVisible
import app.viewutil.setHtmlText
import app.viewutil.setVisible
import com.teltador.baseui.dialog.FMBottomSheetDialog
import com.teltador.baseui.widget.JBTextView
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.mix.GetUserProtocolResp
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.pay.PayUtil
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.databinding.PointsWithdrawChannelSelectDialogBinding
import net.zalrelor.base.api.pay.WithdrawChannelInfo
import net.zalrelor.base.api.pay.WithdrawItem
import util.ext.isNotBlank

class WithdrawChannelDialog(
    context: Context,
    private val withdrawItem: WithdrawItem,
    private val listener: OnConfirmListener
) : FMBottomSheetDialog(context) {

    interface OnConfirmListener {
        fun onConfirm(dialog: Dialog, withdrawItem: WithdrawItem, channelInfo: WithdrawChannelInfo)
    }

    /**
     * The binding is inflated at construction, so showAgreement can fill its views even before
     * onCreate attaches them.
     */
    private val binding = PointsWithdrawChannelSelectDialogBinding.inflate(layoutInflater, null, false)

    private var isReady = true
    private var protocol: GetUserProtocolResp? = null
    private var payProtocolText: SpannableStringBuilder? = null
    /**
     * Set to the first channel in onCreate and replaced on each row click; it stays null when
     * channels is empty.
     */
    private var selectedChannel : WithdrawChannelInfo? = null

    private fun onChannelClick(view: View) {
        // The cast relies on onCreate having stored a WithdrawChannelInfo in every row's tag.
        val channel = view.tag as WithdrawChannelInfo
        selectedChannel = channel
        // 更新选中状态
        for (i in 0 until binding.payChannelListLayout.childCount) {
            val childView = binding.payChannelListLayout.getChildAt(i)
            childView.isSelected = false
        }
        view.isSelected = true
    }

    private fun onConfirmClick(view: View) {
        val isAgreementChecked = binding.agreementCheckBox.isChecked
        // The checkbox is enforced only while the agreement layout is visible, which in this class
        // happens only after showAgreement receives non-empty content.
        if (binding.agreementLayout.isVisible() && !isAgreementChecked) {
            showRechargeAgreementDialog()
        } else {
            notifyListener()
        }
    }

    private fun onAgreementToggle(view: View) {
        // Tapping the whole agreement view flips the checkbox.
        binding.agreementCheckBox.isChecked = !binding.agreementCheckBox.isChecked
    }

    private fun onAgreementLinkClick(protocol: GetUserProtocolResp, view: View) {
        AppRouter.routeUrl(protocol.jumpUrl)
    }

    private fun createChannelView(info: WithdrawChannelInfo, layout1: LinearLayout): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.recharge_channel_select_dialog_item_layout, layout1, false)
        inflate.findViewById<ImageView>(R.id.ivIcon).loadImageWithPlaceholder(info.icon)
        inflate.findViewById<JBTextView>(R.id.tvLabel).text = info.name
        return inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info("TranslucentBottomSheetDialog","DialogPointsWithdrawChannelSelectBinding onCreate")
        setContentView(binding.root)
        window?.let {
            // The width leaves a DimenUtil.dp(32f) gap across the screen width, and the height
            // fills the window.
            it.setLayout(ScreenUtil.screenWidth() - DimenUtil.dp(32f), WindowManager.LayoutParams.MATCH_PARENT)
        }
        loadPayProtocolText()
        val onClickListener = View.OnClickListener {
            onChannelClick(it)
        }
        // Each row is DimenUtil.dp(40f) high, with 16 dp start, end and top margins.
        for (index in withdrawItem.channels.indices) {
            val info = withdrawItem.channels[index]
            val inflate = createChannelView(info, binding.payChannelListLayout)
            inflate.tag = info
            inflate.setOnClickListener(onClickListener)
            val layoutParams = LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, DimenUtil.dp(40f))
            layoutParams.marginStart = DimenUtil.dp(16f)
            layoutParams.marginEnd = DimenUtil.dp(16f)
            layoutParams.topMargin = DimenUtil.dp(16f)
            // The first channel is preselected, so confirming works without a tap.
            if (index == 0) {
                inflate.isSelected = true
                selectedChannel = info
            }
            binding.payChannelListLayout.addView(inflate, layoutParams)
        }
        binding.confirmButtonText.setOnClickListener (this::onConfirmClick)
        binding.agreementView.setOnClickListener(this::onAgreementToggle)
        // With no goods, the method returns here, leaving the amount and fee texts unset; the
        // click listeners are already wired.
        val goods = withdrawItem.goods ?: return
        // cash_amount is divided by 100 as a Float, so 1250 becomes 12.5 before NumberFormatter
        // formats it.
        binding.unitsText.text = "兑换¥" + NumberFormatter.formatNumber(goods.cash_amount / 100f)
        binding.feeText.text = goods.deduct_points.toString()
    }

    private fun loadPayProtocolText() {
        // This text is built on create and released in onDetachedFromWindow.
        payProtocolText = PayUtil.getPayAgreementSsb(context)
    }

    fun showAgreement(protocol: GetUserProtocolResp) {
        // Empty content changes nothing: the section stays hidden and confirm skips the checkbox
        // check.
        if (protocol.content.isEmpty()) {
            return
        }
        this.protocol = protocol
        binding.agreementLayout.setVisible()

        binding.agreementText.setHtmlText(protocol.content)
        // The link handler is attached only when jumpUrl is not blank.
        if (protocol.jumpUrl.isNotBlank()) {
            binding.agreementText.setOnClickListener {
                onAgreementLinkClick(protocol, it)
            }
        }
    }

    private fun showRechargeAgreementDialog() {
        // orEmpty turns a null protocol or a null field into empty text for the dialog.
        val dialog = CommonDialog(context, CommonDialogConfig(
            title = protocol?.name.orEmpty(),
            message = protocol?.content.orEmpty(),
            messageHtmlStyle = true,
            negativeButtonRes = R.string.pay_recharge_agreement_dialog_negative_button,
            positiveButtonRes = R.string.pay_recharge_agreement_dialog_positive_button
        ),
            listener = object : CommonDialog.OnDialogClickListener {
                override fun onNegativeClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onPositiveClick(dialog: Dialog) {
                    dialog.dismiss()
                    // Ticking the box here means a later confirm goes straight to the listener.
                    binding.agreementCheckBox.isChecked = true
                    notifyListener()
                }

            }, name = "RechargeAgreementCheckDialog")
        dialog.show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The spans are cleared and the reference dropped when the dialog leaves the window.
        payProtocolText?.clearSpans()
        payProtocolText = null
    }

    private fun notifyListener() {
        // With no channel selected, confirm does nothing. The dialog is passed to the listener and
        // is not dismissed here.
        if (selectedChannel != null) {
            listener.onConfirm(this, withdrawItem, selectedChannel!!)
        }
    }

}
