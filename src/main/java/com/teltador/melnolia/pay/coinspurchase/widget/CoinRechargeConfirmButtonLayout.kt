/*
 * Renders a confirm button with a purchase-agreement checkbox and linked agreement text, and calls
 * mListener only once the agreement is accepted. The checkbox state is restored from CommonDBCache
 * and written back to it. A click with the box unchecked opens a dialog whose positive button
 * checks the box and then calls mListener, while the negative button only closes it.
 */
package com.teltador.melnolia.pay.coinspurchase.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.ui.showDialog
import app.viewutil.setVisible
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.pay.PayUtil
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.databinding.CoinRechargeConfirmButtonLayoutBinding

class CoinRechargeConfirmButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(
    context,
    attrs
) {
    private val binding: CoinRechargeConfirmButtonLayoutBinding

    /**
     * Callback for a confirmed purchase, reached either directly from a click or through the
     * dialog's positive button.
     */
    var mListener: (() -> Unit)? = null

    init {
        binding = CoinRechargeConfirmButtonLayoutBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        binding.tvButtonConfirm.setOnClickListener(::onConfirmClick)

        bindAgreement()
    }

    private fun onConfirmClick(v: View) {
        if (!binding.cbAgreement.isChecked) {
            showAgreementDialog()
            return
        }

        mListener?.invoke()
    }

    private fun bindAgreement() {
        // Reads the persisted flag, passing true as the default.
        var isAccept = CommonDBCache.getBoolean(R.string.db_had_agree_diamond_agreement, true)
        // Set before the change listener is attached below, so restoring the state does not write
        // it back.
        binding.cbAgreement.isChecked = isAccept

        val agreementSpannable = PayUtil.getPayAgreementSsb(context)
        // The transparent highlight hides the tap highlight on link spans, and LinkMovementMethod
        // makes those spans clickable.
        binding.tvPurchaseAgreement.highlightColor = Color.TRANSPARENT
        binding.tvPurchaseAgreement.movementMethod =
            LinkMovementMethod.getInstance()
        binding.tvPurchaseAgreement.text = agreementSpannable
        binding.tvPurchaseAgreement.setVisible()

        binding.cbAgreement.setOnCheckedChangeListener(::onAgreeCheckedChanged)
    }

    private fun onAgreeCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Persists every change, including the one made by the dialog's positive button.
        CommonDBCache.put(R.string.db_had_agree_diamond_agreement, isChecked)
    }

    private fun showAgreementDialog() {
        val ssb = PayUtil.getPayDialogAgreementSsb(context)
        val dialog = CommonDialog(
            context,
            CommonDialogConfig(
                titleRes = R.string.pay_recharge_agreement_dialog_title,
                messageSsb = ssb,
                positiveButtonRes = R.string.pay_recharge_agreement_dialog_positive_button,
                negativeButtonRes = R.string.pay_recharge_agreement_dialog_negative_button
            ),
            object : CommonDialog.OnDialogClickListener {
                override fun onNegativeClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onPositiveClick(dialog: Dialog) {
                    dialog.dismiss()
                    // Checking the box here also fires onAgreeCheckedChanged, so the acceptance is
                    // saved before mListener runs.
                    binding.cbAgreement.isChecked = true

                    mListener?.invoke()
                }
            },
            "RechargeAgreementCheckDialog"
        )
        dialog.showDialog()
    }
}
