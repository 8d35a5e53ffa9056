/*
 * Holds the outcome shown to the user after a third-party payment. It carries a result code (0 on
 * success in the pay clients, 1 or 2 on failure), dialog texts and buttons, and tradeNo and
 * canContinueCall, which callers set after construction.
 */
package app.pay

import app.common.getString
import com.teltador.melnolia.pay.R

data class ThirdPartyPayResult(
    val result: Int,
    val title: String,
    val message: String,
    var negativeBtn: String? = null,
    var positiveBtn: String? = null,
    var tradeNo: String? = null,
    var canContinueCall: Int = 0,
) {

    companion object {

        fun createFailure(result: Int, message: String? = null): ThirdPartyPayResult {
            // A null or empty message falls back to the default failure text.
            val content: String = if (message.isNullOrEmpty()) {
                getString(R.string.pay_fail_dialog_content)
            } else {
                message
            }
            val title: String = getString(R.string.pay_fail_dialog_title)
            val negativeBtn: String = getString(R.string.pay_fail_dialog_negative)
            val positiveBtn: String = getString(R.string.pay_fail_dialog_positive)
            return ThirdPartyPayResult(result, title, content, negativeBtn, positiveBtn)
        }
    }
}
