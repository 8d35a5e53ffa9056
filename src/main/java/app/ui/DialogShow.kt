package app.ui

import android.view.ContextThemeWrapper
import com.teltador.baseui.dialog.FMBaseDialog
import com.teltador.baseui.dialog.FMBottomSheetDialog
import com.teltador.framework.core.activity.BaseNativeActivity

fun FMBaseDialog.showDialog(){
    context.also {
        // The dialog is shown before it is tracked. Only one wrapper level is unwrapped, so other
        // contexts still show the dialog but never track it.
        show()
        if (it is androidx.appcompat.view.ContextThemeWrapper) {
            val baseContext = it.baseContext
            if (baseContext is BaseNativeActivity) {
                baseContext.trackDialog(this)
            }
        }else if(it is ContextThemeWrapper){
            val baseContext = it.baseContext
            if (baseContext is BaseNativeActivity) {
                baseContext.trackDialog(this)
            }
        }
    }
}

fun FMBottomSheetDialog.showDialog(){
    context.also {
        // Same unwrapping as the FMBaseDialog version.
        show()
        if (it is androidx.appcompat.view.ContextThemeWrapper) {
            val baseContext = it.baseContext
            if (baseContext is BaseNativeActivity) {
                baseContext.trackDialog(this)
            }
        }else if(it is ContextThemeWrapper){
            val baseContext = it.baseContext
            if (baseContext is BaseNativeActivity) {
                baseContext.trackDialog(this)
            }
        }
    }
}

@JvmName("showBaseDialog")
fun showDialog(dialog: FMBaseDialog) = dialog.showDialog()

@JvmName("showBottomSheetDialog")
fun showDialog(dialog: FMBottomSheetDialog) = dialog.showDialog()
