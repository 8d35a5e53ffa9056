/*
 * Top-level and extension-property shortcuts for DimenUtil.dp, so 16.dp gives the rounded pixel
 * size of 16 dp.
 */
package app.display

fun dp(value: Float): Int = DimenUtil.dp(value)

fun dp(value: Int): Int = DimenUtil.dp(value)

fun dp2px(value: Float): Int = DimenUtil.dp(value)

fun dp2px(value: Int): Int = DimenUtil.dp(value)

fun dpToPx(value: Float): Int = DimenUtil.dp(value)

fun dpToPx(value: Int): Int = DimenUtil.dp(value)

val Int.dp: Int get() = DimenUtil.dp(this)

val Float.dp: Int get() = DimenUtil.dp(this)
