/*
 * A dialog that takes its content view, window size and dim amount from the configuration a
 * subclass returns. In onCreate it sets the content and a transparent background before sizing the
 * window.
 */
package com.teltador.baseui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

abstract class FMVBBaseDialog(context: Context, name: String) : FMBaseDialog(context, name) {
    /**
     * Built lazily on first access, so createDialogConfigure runs only once, normally during
     * onCreate.
     */
    val mDialogConfigure by lazy { createDialogConfigure() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mDialogConfigure.contentLayout)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        window?.setLayout(mDialogConfigure.width, mDialogConfigure.height)
        window?.setDimAmount(mDialogConfigure.dimAmount)
    }


    abstract fun createDialogConfigure(): FMDialogConfigure
}
