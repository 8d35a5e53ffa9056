/*
 * Gson model for an anti-fraud warning entry, with a local remark field that is not mapped.
 */
package app.dialog.antifraud

import com.google.gson.annotations.SerializedName

data class AntiFraudWarnDialogItem(
    @SerializedName("img") val icon: String? = "",
    @SerializedName("jump_url") val jumpUrl: String = ""
) {
    var remark: String? = null
}
