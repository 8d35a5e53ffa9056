/*
 * Shows the check-in history received as a Parcelable argument and lets the user check in from it.
 * onCreateView reads the argument back, wires the clicks and the view model observer, then fills
 * the streak text, the button and one item per history entry. A check-in tap shows loading and
 * calls the view model. The result hides loading and either toasts the error or shows the reward
 * and closes the dialog.
 */
package com.teltador.melnolia.appbase.repositories.checkin.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexboxLayout
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.fragment.BaseDialogFragment
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.mix.pojo.RewardNotify
import com.teltador.melnolia.appbase.databinding.CheckInHistoryDialogBinding
import com.teltador.melnolia.appbase.dialog.LoadingManager
import com.teltador.melnolia.appbase.dialog.RewardNotifyDialog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.checkin.UserCheckInHistoryResp
import app.span.appendStyledTextHex
import toast.ToastUtil
import app.ui.showDialog
import app.display.DimenUtil
import app.display.ScreenUtil

/**
 * 签到历史记录 Dialog
 */
class CheckInHistoryDialog : BaseDialogFragment() {
    companion object {
        /**
         * The response must be stored under the key "resp", because that is the only key
         * onCreateView reads.
         */
        fun show(fragmentManager: FragmentManager, historyResp: UserCheckInHistoryResp) {
            val bundle = Bundle()
            bundle.putParcelable("resp", historyResp)
            val dialog = CheckInHistoryDialog().apply {
                arguments = bundle
            }
            dialog.show(fragmentManager, "CheckInHistoryDialog")
        }
    }

    /**
     * Scoped to this dialog, so the observer in initListener and onCheckInClicked use the same
     * instance.
     */
    private val mVM by lazy { ViewModelProvider(this)[CheckInHistoryDialogVM::class.java] }
    /**
     * Inflated without a parent on first access, which happens in initListener before anything is
     * bound.
     */
    private val vb by lazy { CheckInHistoryDialogBinding.inflate(LayoutInflater.from(requireActivity()), null, false) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the reset in onDestroyView.
        LoadingManager.instance.setDialogShowing(true)
        initListener()
        val historyResp = arguments?.let {
            // API 33 and later use the typed lookup; older versions cast the result, so an
            // argument of another type also reads as null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("resp", UserCheckInHistoryResp::class.java)
            } else {
                it.getParcelable<Parcelable>("resp") as? UserCheckInHistoryResp
            }
        }
        // Without a response the dialog dismisses itself but still returns the inflated root.
        if (null == historyResp) {
            dismiss()
        } else {
            bindHistory(historyResp)
        }
        return vb.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LoadingManager.instance.setDialogShowing(false)
        FMLog.instance.debug("CheckInHistoryDialog", "onDetachedFromWindow")
    }

    private fun initListener() {
        vb.layoutRoot.setOnClickListener(this::onCloseClicked)
        vb.ivBtnClose.setOnClickListener(this::onCancelClicked)
        vb.tvBtnCheckIn.setOnClickListener(this::onCheckInClicked)

        mVM.checkInResult.observe(this) {
            hideLoading()
            if (it is ApiResult.ApiError<*>) {
                ToastUtil.instance.showMessage(it.error.message)
            } else if (it is ApiResult.ApiSuccess<*>) {
                // The success payload is cast to the type the view model publishes. A null reward
                // skips the reward dialog, but the dialog still closes.
                val data = it.data as JBResponse<RewardNotify>
                data.data?.let { notify ->
                    notify.showTitle = false // 签到后显示时没有标题
                    RewardNotifyDialog(requireActivity(), notify).showDialog()
                }
                dismiss()
            }
        }
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onCheckInClicked(v: View) {
        // The indicator stays until checkInResult emits, and hideLoading runs there for both
        // outcomes.
        showLoading()
        mVM.checkIn()
    }

    private fun bindHistory(resp: UserCheckInHistoryResp) {
        run {
            val builder = SpannableStringBuilder("已连续签到")
            builder.appendStyledTextHex(
                "${resp.daysAlreadyChecked}",
                "#FF355A",
            )
            builder.append("天")
            vb.tvCheckInTips.text = builder
        }

        // Once today is checked, the button is disabled so the request cannot be sent again from
        // here.
        if (resp.isTodayChecked()) {
            vb.tvBtnCheckIn.isEnabled = false
            vb.tvBtnCheckIn.setText(R.string.check_in_today_had_checked)
        } else {
            vb.tvBtnCheckIn.isEnabled = true
            vb.tvBtnCheckIn.setText(R.string.check_in)
        }

        // 计算每一个item的宽度，一排是4个item
        val itemMeasuredWidth = (ScreenUtil.screenWidth() - DimenUtil.dpToPx(92)) / 4
        // One LayoutParams instance goes to every item, so all items share this width. For
        // example, a 1080 px screen with 276 px reserved gives (1080 - 276) / 4 = 201 px each.
        val lp = FlexboxLayout.LayoutParams(itemMeasuredWidth, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
            topMargin = DimenUtil.dpToPx(4)
            marginEnd = DimenUtil.dpToPx(2f) // 这个属性会覆盖掉 leftMargin 和 rightMargin
            marginStart = DimenUtil.dpToPx(2f)
        }
        // The list index decides both the day label and which item is highlighted in
        // CheckInHistoryItemLayout.
        resp.list.forEachIndexed { index, checkInItem ->
            vb.flCheckInHistory.addView(
                CheckInHistoryItemLayout(requireContext()).apply {
                    bindItem(index, resp, checkInItem)
                },
                lp
            )
        }
    }
}
