/*
 * Builds the agreement texts for the payment screens and formats amounts for display. Both
 * builders start from fixed lead-in text. They then append the recharge agreement as a
 * theme-coloured clickable span, which opens UrlConstant.instance.rechargeUrl through the
 * ICommonApiService got from Axis. The dialog version also adds a closing sentence after the link.
 */
package com.teltador.melnolia.pay

import android.content.Context
import android.text.SpannableStringBuilder
import app.common.ResourceUtils
import app.span.appendStyledTextRes
import app.url.UrlConstant
import app.utils.NumberFormatter
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.service.ICommonApiService

object PayUtil {

    /**
     * 富文本
     */
    fun getPayAgreementSsb(context: Context): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder("我已仔细阅读并同意")
        val customString = ResourceUtils.getString(R.string.pay_purchase_agreenment)
        // The agreement title is appended as a theme-coloured span. Tapping it opens
        // UrlConstant.instance.rechargeUrl through ICommonApiService.
        spannableStringBuilder.appendStyledTextRes(
            customString, com.teltador.melnolia.appbase.R.color.theme_color, clickListener = {
                val url = UrlConstant.instance.rechargeUrl
                Axis.getService(ICommonApiService::class.java).openUrl(context, url = url)
            }
        )
        return spannableStringBuilder
    }

    /**
     * Text is read in the order it is appended, so the link sits between the two fixed sentences.
     * Its title is a literal here, not the string resource used by getPayAgreementSsb.
     */
    fun getPayDialogAgreementSsb(context: Context): SpannableStringBuilder {
        val ss = SpannableStringBuilder("我们非常重视个人隐私和未成年人保护，请确认您已满18岁并仔细阅读条款：")
        ss.appendStyledTextRes(
            text = "《用户充值协议》", color = com.teltador.melnolia.appbase.R.color.theme_color, clickListener = {
                val url = UrlConstant.instance.rechargeUrl
                Axis.getService(ICommonApiService::class.java).openUrl(context, url = url)
            },
        )
        // This sentence is added as plain text, so it carries no colour or click.
        ss.append("，若您同意此条款，请点击“同意并继续”，开始接受我们提供的金币充值服务。")
        return ss
    }

    /**
     * The division is done in float, so a fractional part is kept: 1999 becomes 19.99f, where
     * integer division would give 19.
     */
    fun formatAmount(amount: Int) = NumberFormatter.formatNumber(amount / 100.0f).toString()
}
