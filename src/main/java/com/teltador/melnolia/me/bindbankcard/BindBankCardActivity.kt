/*
 * Screen for entering a cardholder name and card number and submitting them for binding. initViews
 * prefills the form from the cached account: the name comes from the identity certificate, and an
 * existing card locks the number field and relabels the button. Text watchers keep the button
 * enabled only while both fields are non-blank. onSubmitClick either unlocks the field for a
 * replacement card or sends the trimmed inputs to BindBankCardVM, whose result LiveData ends the
 * loading state and either closes the screen or shows the error.
 */
package com.teltador.melnolia.me.bindbankcard

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.me.databinding.BindBankCardActivityBinding
import app.account2.AccountModel
import app.common.KeyboardUtil
import app.ui.showTopGradient
import app.watcher.SimpleTextWatcher
import toast.ToastUtil
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import util.ext.isNotBlank
import util.ext.showToast

@Route(path = "/setting/bindBankCard")
class BindBankCardActivity : BaseNativeActivity() {
    private var bankCard: String? = null
    /**
     * Inflated lazily with no parent, and its root becomes the content view in createConfig.
     */
    private val vb by lazy { BindBankCardActivityBinding.inflate(LayoutInflater.from(this), null, false) }
    private val mViewModel by lazy { ViewModelProvider(this).get(BindBankCardVM::class.java) }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(contentView = vb.root).apply {
            setTitleBar(TitleBarData("绑定银行卡", backgroundColor = 0))
        }
    }

    override fun initViews() {
        val userInfo = AccountModel.getUserInfo()
        if (userInfo != null) {
            val name = userInfo.idAuthCert?.name
            if (name != null && name.isNotEmpty()) {
                vb.etNameInput.setText(userInfo.idAuthCert?.name)
                // If the name is already known, the keyboard opens on the card-number field after
                // 500 ms; otherwise it opens on the name field.
                vb.etCardNumInput.postDelayed({
                    showCardNumKeyboard(this@BindBankCardActivity)
                }, 500)
            } else {
                vb.etNameInput.postDelayed({
                    showNameKeyboard(this@BindBankCardActivity)
                }, 500)
            }

            // Kept as a field because onSubmitClick reads it to decide whether a press means
            // replace or bind.
            bankCard = userInfo.bankCard
            if (bankCard != null && bankCard?.isNotEmpty() == true) {
                vb.etCardNumInput.setText(bankCard)
                vb.etCardNumInput.isEnabled = false
                vb.tvBtnBind.text = "更换银行卡"
            } else {
                vb.tvBtnBind.text = "立即绑定"
            }
        }
    }

    override fun initListener() {
        vb.etNameInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                onInputChanged(this@BindBankCardActivity)
            }
        })

        vb.etCardNumInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                onInputChanged(this@BindBankCardActivity)
            }
        })

        vb.tvBtnBind.setOnClickListener { onSubmitClick(this, it) }

        // Loading is hidden for both outcomes; on success the screen finishes before the toast is
        // shown.
        mViewModel.result.observe(this) {
            this@BindBankCardActivity.hideLoading()
            when (it) {
                is ApiResult.ApiError -> showToast(it.error.message)
                is ApiResult.ApiSuccess -> {
                    this@BindBankCardActivity.finish()
                    ToastUtil.showMessage("绑定成功")
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun onInputChanged(activity: BindBankCardActivity) {
            val name = activity.vb.etNameInput.text.toString()
            val cardNum = activity.vb.etCardNumInput.text.toString()
            // Uses isBlank, so a name of only spaces keeps the button disabled, just as the
            // trimmed check in onSubmitClick would reject it.
            activity.vb.tvBtnBind.isEnabled = !(name.isBlank() || cardNum.isBlank())
        }

        @JvmStatic
        fun showCardNumKeyboard(activity: BindBankCardActivity) {
            KeyboardUtil.toggleSoftInput(activity, activity.vb.etCardNumInput)
        }

        @JvmStatic
        fun showNameKeyboard(activity: BindBankCardActivity) {
            KeyboardUtil.toggleSoftInput(activity, activity.vb.etNameInput)
        }

        @JvmStatic
        fun onSubmitClick(activity: BindBankCardActivity, v: View?) {
            // A card is already bound: clear it so a new one can be entered
            if (activity.bankCard.isNotBlank()) {
                // Clearing bankCard makes the next press submit instead of reset, and setText("")
                // fires the watcher, which disables the button until a new number is typed.
                activity.bankCard = null
                activity.vb.etCardNumInput.setText("")
                activity.vb.etCardNumInput.isEnabled = true
                return
            }

            KeyboardUtil.hideSoftInput(activity, activity.vb.etNameInput)
            val name = activity.vb.etNameInput.text.toString().trim()
            val cardNum = activity.vb.etCardNumInput.text.toString().trim()

            // Both fields are checked again after trimming, because leading or trailing spaces are
            // not stripped by the watcher check.
            if (name.isEmpty() || cardNum.isEmpty()) {
                return
            }

            activity.showLoading()
            activity.mViewModel.bindBankCard(name, cardNum)
        }
    }

    override fun initArguments(extras: Bundle?) {
        showTopGradient()
    }

    override fun interceptBack(fromBackPress: Boolean): Boolean {
        // The keyboard is dismissed using the name field on back and on pause, whichever field had
        // focus.
        KeyboardUtil.hideSoftInput(this, vb.etNameInput)
        return super.interceptBack(fromBackPress)
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideSoftInput(this, vb.etNameInput)
    }
}
