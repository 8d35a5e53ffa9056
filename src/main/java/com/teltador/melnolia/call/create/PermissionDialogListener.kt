/*
 * Handles the location permission dialog's buttons. Both dismiss it, and the positive one also
 * stores "1" under the LOCATION_PERMISSION user config key.
 */
package com.teltador.melnolia.call.create

import android.app.Dialog
import app.userconfig.UserConfigModel
import com.teltador.melnolia.appbase.dialog.CommonDialog

class PermissionDialogListener : CommonDialog.OnDialogClickListener {

    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onPositiveClick(dialog: Dialog) {
        dialog.dismiss()
        UserConfigModel.setUserConfig("LOCATION_PERMISSION","1")
    }
}
