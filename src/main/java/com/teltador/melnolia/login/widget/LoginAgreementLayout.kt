/*
 * Shows an agreement checkbox beside a line of text holding two colored, clickable links, and
 * forwards checkbox changes to one outside listener. The init block first makes the text view
 * route touches to link spans, then binds listeners, then builds the default text, whose links
 * open the user and privacy pages in a web view. Tapping the range view toggles the checkbox,
 * which fires the same forwarding path as a direct tap or setChecked. setAgreementText can replace
 * the links and color at any time, and detaching from the window clears the text.
 */
package com.teltador.melnolia.login.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.span.appendStyledTextHex
import app.url.UrlConstant
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.service.ICommonApiService
import com.teltador.melnolia.login.databinding.LayoutLoginAgreementBinding

class LoginAgreementLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var agreementText: SpannableStringBuilder? = null
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * Declared above the init block on purpose: Kotlin runs initializers in order, so the children
     * must exist before init touches them.
     */
    private val binding: LayoutLoginAgreementBinding =
        LayoutLoginAgreementBinding.inflate(LayoutInflater.from(context), this)

    init {
        setupLinkMovement()
        bindListeners()
        setupDefaultAgreementText()
    }

    private fun bindListeners() {
        binding.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            dispatchCheckedChanged(buttonView, isChecked)
        }
        binding.cbAgreementRange.setOnClickListener { v ->
            dispatchAgreementClick(v)
        }
    }

    private fun setupLinkMovement() {
        // 使文字中的链接可点击，并去掉点击时的高亮背景
        binding.tvUserAgreementPrivacy.highlightColor = Color.TRANSPARENT
        // Without this movement method, taps on the link spans are not delivered.
        binding.tvUserAgreementPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setAgreementText(
        linkTextColor: String,
        agreementClick: (widget: View) -> Unit,
        privacyClick: (widget: View) -> Unit
    ) {
        // Clears spans on the previous builder before replacing it, so its click lambdas are
        // released.
        agreementText?.clearSpans()
        agreementText = buildAgreementText(linkTextColor, agreementClick, privacyClick)
        binding.tvUserAgreementPrivacy.text = agreementText
    }

    private fun setupDefaultAgreementText() {
        setAgreementText(
            linkTextColor = "#DC7352",
            agreementClick = {
                Axis.getService(ICommonApiService::class.java)
                    .toWebView(it.context, url = UrlConstant.instance.userServerUrl)
            },
            privacyClick = {
                Axis.getService(ICommonApiService::class.java)
                    .toWebView(it.context, url = UrlConstant.instance.privacyUrl)
            },
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        agreementText?.clearSpans()
        agreementText = null
        binding.tvUserAgreementPrivacy.text = ""
    }

    fun setChecked(checked: Boolean) {
        // Goes through the checkbox, so the forwarding listener fires too, but only when the value
        // actually changes: setChecked(true) on a checked box does nothing.
        binding.cbAgreement.isChecked = checked
    }

    fun toggleChecked() {
        binding.cbAgreement.isChecked = !binding.cbAgreement.isChecked
    }

    /**
     * Holds one listener; a new call replaces the old one, and null stops forwarding.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
    }

    private fun buildAgreementText(
        linkTextColor: String,
        agreementClick: (widget: View) -> Unit,
        privacyClick: (widget: View) -> Unit,
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder("登录表示同意")

        builder.appendStyledTextHex(
            source = "《用户协议》",
            colorHex = linkTextColor,
            onClick = { agreementClick(binding.tvUserAgreementPrivacy) },
        )

        builder.append("和")

        builder.appendStyledTextHex(
            source = "《隐私政策》",
            colorHex = linkTextColor,
            onClick = { privacyClick(binding.tvUserAgreementPrivacy) },
        )

        return builder
    }

    private fun dispatchCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
    }

    private fun dispatchAgreementClick(v: View?) {
        // The clicked view is ignored; the toggle is all it does.
        toggleChecked()
    }
}
