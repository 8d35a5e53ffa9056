/*
 * Holds the settings that CommonDialog reads to fill its views and to handle clicks.
 */
package com.teltador.melnolia.appbase.dialog

import android.text.SpannableStringBuilder
import app.common.ResourceUtils
import com.teltador.melnolia.appbase.R

/**
 * Each text has both a string and a resource id: a non-empty string wins, and id 0 means unset.
 * The default colors are resolved through ResourceUtils each time a config is built.
 */
data class CommonDialogConfig(
    val title: String = "",
    val titleRes: Int = 0,
    val message: String = "",
    val messageRes: Int = 0,
    val messageSsb: SpannableStringBuilder? = null,
    val messageHtmlStyle: Boolean = false,
    var negativeButton: String = "",
    var negativeButtonRes: Int = 0,
    var positiveButton: String = "",
    var positiveJumpUrl:String?=null,
    var positiveButtonRes: Int = 0,
    var cancelable: Boolean = true,
    var canceledOnTouchOutside: Boolean = true,
    val negativeButtonColor: Int = ResourceUtils.getColor(R.color.dialog_btn_normal_color),
    val positiveButtonColor: Int = ResourceUtils.getColor(com.teltador.framework.ui.R.color.white),
    var messageMaxHeight: Int = 0
)
