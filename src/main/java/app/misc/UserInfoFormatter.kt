/*
 * Turns profile values into display strings, builds a video media item from a URL, and offers
 * small fixed checks on id strings. Height and weight map their range-end values to dedicated
 * boundary texts and format every other value.
 */
package app.misc

import app.collections.getOrDefaultValue
import app.common.ResourceUtils
import app.ui.toSnapshotUrl
import app.ui.toSnapshotUrlW450
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import app.uri.UriQueryParser

object UserInfoFormatter {
    /**
     * Locale.ROOT keeps a dot as the decimal separator, so the formatted text can be parsed back
     * with toFloat.
     */
    private val heightDf = DecimalFormat("########.00", DecimalFormatSymbols(Locale.ROOT))

    fun formatHeight(height: Float): String {
        val formattedNumber = heightDf.format(height)
        // Bounds are checked on the value rounded to two decimals. For example, 149.004 becomes
        // 149.00 and gets the lowest text, while 170.5 becomes 170.50 and is formatted from the
        // raw height.
        return when {
            formattedNumber.toFloat() <= 149f -> ResourceUtils.getString(R.string.user_info_edit_height_lowest)
            formattedNumber.toFloat() >= 221f -> ResourceUtils.getString(R.string.user_info_edit_height_highest)
            else -> ResourceUtils.getFormattedString(R.string.user_info_edit_height_format, height)
        }
    }

    fun formatWeight(weight: Float): String {
        // This uses exact float equality, so only 39 and 101 get the boundary texts and 39.5 is
        // formatted normally.
        return when (weight) {
            39f -> ResourceUtils.getString(R.string.user_info_edit_weight_lowest)
            101f -> ResourceUtils.getString(R.string.user_info_edit_weight_highest)
            else -> ResourceUtils.getFormattedString(R.string.user_info_edit_weight_format, weight)
        }
    }

    fun createMediaItem(videoShowUrl: String, useW450: Boolean): JBMediaItem {

        // A missing dur query parameter counts as 0, and a non-numeric value makes toLong throw
        // NumberFormatException.
        val dur = UriQueryParser.parse(videoShowUrl)
            .getOrDefaultValue("dur", "0")
            .toLong()
        return JBMediaItem(
            type = 2,
            url = videoShowUrl,
            duration = dur,
            cover = if (useW450) {
                videoShowUrl.toSnapshotUrlW450()
            } else {
                videoShowUrl.toSnapshotUrl()
            },
        )
    }

    fun isTypeTwo(imId: String): Boolean {
        // These checks use plain string equality with no trimming, so " 2" does not match.
        return imId == "2"
    }

    fun isTypeOneOrTwo(imId: String): Boolean {
        return imId == "1" || imId == "2"
    }

    fun isTypeOne(imId: String): Boolean {
        return imId == "1"
    }

    fun getEmptyLabel(): String {
        return "";
    }

    fun getCustomerServiceName(): String {
        return "小客服"
    }

}
