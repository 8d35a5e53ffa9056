/*
 * Inflates the login screen into this ConstraintLayout and shows the phone-login entry only in
 * debug builds. It forwards its two button clicks to one LoginCallback that the host supplies.
 * Each click reads the listener when it happens, so the listener can be set or replaced after
 * construction, and clicks do nothing while it is null. The agreement sub-layout is exposed so the
 * host can wire it up.
 */
package com.teltador.melnolia.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.config4.AppEnvironment
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.melnolia.login.databinding.LayoutLoginBinding
import com.teltador.melnolia.login.widget.LoginAgreementLayout

class LoginLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr){

    private val binding: LayoutLoginBinding

    init {
        val inflater = LayoutInflater.from(getContext())
        binding = LayoutLoginBinding.inflate(inflater, this)
        bindClickListeners()

        // The debug check runs once, at construction, so later changes to the environment do not
        // update visibility.
        if (AppEnvironment.instance.isDebug()) {
            setVisible(binding.tvPhoneLogin)
        } else {
            setGone(binding.tvPhoneLogin)
        }
    }

    val agreementLayout: LoginAgreementLayout
        get() = binding.loginAgreement

    private fun bindClickListeners() {
        binding.tvPhoneLogin.setOnClickListener { actionListener?.onSuccess() }
        binding.layoutBtnWxLogin.setOnClickListener { actionListener?.onFailure() }
    }

    private var actionListener: LoginCallback? = null

    fun setOnLoginActionListener(listener: LoginCallback?) {
        actionListener = listener
    }
}
