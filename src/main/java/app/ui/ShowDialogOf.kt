package app.ui

import com.teltador.baseui.dialog.FMBaseDialog
import com.teltador.baseui.dialog.FMBottomSheetDialog

/** The call form `showDialog(dialog)` of the extensions in DialogShow.kt. */
fun showDialog(dialog: FMBaseDialog) = dialog.showDialog()

fun showDialog(dialog: FMBottomSheetDialog) = dialog.showDialog()
