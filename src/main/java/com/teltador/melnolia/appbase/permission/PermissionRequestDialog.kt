/*
 * Full-screen transparent dialog fragment that launches the system request for the permissions in
 * its arguments when its view is created. It reports through onResult whether all of them were
 * granted. layoutContent is revealed 600 ms after creation. layoutDialog, which holds the cancel
 * and settings buttons, is revealed only when the result arrives within 500 ms. show is the entry
 * point that sets both the arguments and the callback.
 */
package com.teltador.melnolia.appbase.permission

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.viewutil.setVisible
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.databinding.PermissionRequestDialogBinding

internal class PermissionRequestDialog: DialogFragment() {

    private lateinit var requestData: PermissionRequestData
    private var onResult: ((Boolean) -> Unit)? = null
    private var showTime = 0L

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is started. A result within 500 ms of launch keeps the dialog open: the
     * pending 600 ms reveal is cancelled and layoutDialog is shown, so a result at 300 ms leaves
     * the buttons visible. A later result is reduced to allGranted and closes the dialog.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        // 500ms 内就返回结果时不关闭弹窗，改为显示 layoutDialog
        if (System.currentTimeMillis() - showTime < 500) {
            vb.root.removeCallbacks(hideRunnable)
            vb.layoutDialog.setVisible()
        } else {
            var allGranted = true
            // A single false value makes allGranted false; an empty map leaves it true.
            permissions.forEach { (key, value) ->
                FMLog.debug("PermissionRequestDialog", "key=$key, value=$value")
                if (!value) allGranted = false
            }

            onResult?.invoke(allGranted)
            dismiss()
        }
    }

    private val vb: PermissionRequestDialogBinding by lazy {
        PermissionRequestDialogBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private val hideRunnable = Runnable{
        vb.layoutContent.setVisible()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            BundleCompat.getParcelable(it, ARG_DATA, PermissionRequestData::class.java)?.let { data ->
                requestData = data
                // showTime is set just before launch so that the 500 ms check measures from the
                // request.
                showTime = System.currentTimeMillis()
                permissionLauncher.launch(data.permissionArr.toTypedArray())

                vb.tvPermissionTitle.setText(data.titleRes)
               vb.tvPermissionMessage.setText(data.messageRes)

                vb.tvDialogTitle.setText(data.titleRes)
                vb.tvDialogMessage.setText(data.messageRes)
            }

            // Posted only when arguments exist; onDestroyView removes it so it does not run after
            // the view is gone.
            vb.root.postDelayed(hideRunnable, 600)
        }

        vb.tvNegativeButton.setOnClickListener {
            onResult?.invoke(false)
            dismiss()
        }

        // Opening settings still reports false, since nothing has been granted at this point.
        vb.tvPositiveButton.setOnClickListener {
            PermissionHelper.openAppSettings(requireActivity())
            onResult?.invoke(false)
            dismiss()

        }

        return vb.root
    }

    /** Back answers as the Cancel button does. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onResult?.invoke(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback lives in a field rather than in the arguments, so show is the only place it
        // is set; clearing it here releases what the lambda captured.
        onResult = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vb.root.removeCallbacks(hideRunnable)
    }

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height= ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, permissionData: PermissionRequestData, onResult: ((Boolean) -> Unit)? = null) {
            val args = Bundle()
            args.putParcelable(ARG_DATA, permissionData)
            val fragment = PermissionRequestDialog()
            fragment.arguments = args
            fragment.onResult = onResult
            fragment.show(fragmentManager, TAG)
        }
    }
}

private const val TAG = "PermissionRequestDialog"
private const val ARG_DATA = "data"
