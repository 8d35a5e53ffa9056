package app.ui

import com.teltador.baseui.dialog.FMBaseDialog

/** Shows the dialog and lets its activity track it. */
fun showDialog(dialog: FMBaseDialog) = dialog.showDialog()
