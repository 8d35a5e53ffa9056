/*
 * A dialog that logs its onCreate and onDetachedFromWindow under a fixed tag, with the name given
 * at construction, so every subclass gets this lifecycle tracing.
 */
package com.teltador.baseui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.teltador.baseutil.log.FMLog

open class FMBaseDialog(context: Context, val name: String) : Dialog(context) {
    companion object {
        private const val TAG = "FMBaseDialog"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info(TAG, "$name onCreate")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FMLog.info(TAG, "$name onDetachedFromWindow")
    }
}
