/*
 * String helpers for masking, parsing with fallbacks, toasts and blank checks. Each parser returns
 * the given default instead of throwing.
 */
package util.ext

import android.graphics.Color
import com.teltador.baseutil.log.FMLog
import toast.ToastUtil

/**
 * 中间遮掩,类似身份证遮掩。
 */
fun String.maskMiddle(keepPrefix: Int, keepSuffix: Int): String {
    val len = length
    val keep = keepPrefix + keepSuffix
    // When the kept parts cover the whole string, every character is masked; for example, "abc"
    // with 2 and 2 becomes "***".
    if (len <= keep) return "*".repeat(len)
    val maskLen = len - keepPrefix - keepSuffix
    // For example, "abcdefgh" with 3 and 2 gives "abc" + 3 stars + "gh".
    return take(keepPrefix) + "*".repeat(maskLen) + takeLast(keepSuffix)
}

/**
 * 转换hex颜色值为 int 类型
 */
fun String.parseColorOrDefault(defaultValue: Int): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        defaultValue
    }
}

fun String?.parseIntOrDefault(defaultValue: Int): Int {
    // Null returns the default silently, while unparsable text also logs the exception before
    // returning the default.
    if (this == null) {
        return defaultValue
    }
    var res = defaultValue
    try {
        res = this.toInt()
    } catch (e: Exception) {
        FMLog.error(StringExt.TAG, "e=$e")
    }
    return res
}

fun String?.parseLongOrDefault(defaultValue: Long): Long {
    if (this == null) {
        return defaultValue
    }
    var res = defaultValue
    try {
        res = this.toLong()
    } catch (e: Exception) {
        FMLog.error(StringExt.TAG, "e=$e")
    }
    return res
}

fun String.showToast() {
    ToastUtil.showMessage(this)
}

@JvmName("showToastMessage")
fun showToast(message: String?) {
    ToastUtil.showMessage(message)
}

fun String?.isNotBlank(): Boolean {
    // Trims first, so whitespace-only text counts as blank, and null gives false.
    return this?.trim()?.isNotEmpty() == true
}

@JvmName("isNotBlankText")
fun isNotBlank(s: String?): Boolean = s.isNotBlank()

private object StringExt {
    const val TAG = "StringExt"
}
