/*
 * A bottom sheet dialog whose one-argument constructor applies the library's translucent dialog
 * theme. The two-argument form takes any theme.
 */
package com.teltador.baseui.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltador.baseui.R

open class FMBottomSheetDialog : BottomSheetDialog {
    constructor(context: Context) : this(context, R.style.Theme_Dialog_BSDTranslucent)
    constructor(context: Context, theme: Int) : super(context, theme)

    companion object
}
