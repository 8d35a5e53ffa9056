/*
 * Maps a call type (0 for video, anything else for audio) to its permissions, texts and request
 * data, then picks a dialog from the combined status that PermissionCompat reports. A "forbid"
 * status opens PermissionRequestDialog to ask the system, while "reject" shows a warning dialog
 * whose positive button leads to the app settings. Gallery checks follow the same status path with
 * media or storage permissions, optionally with the camera. hasPermissions needs no Activity
 * argument because it uses the top one from ActivityStack.
 */
package com.teltador.melnolia.appbase.permission

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.os.Build
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityStack
import app.common.SettingUtil
import app.ui.showDialog
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import pub.devrel.easypermissions.EasyPermissions

object PermissionHelper {
    // callType 为 0 表示视频通话，其他值表示语音通话
    fun getPermissionsFor(callType: Int): Array<String> {
        return if (callType == 0) {
            videoCallPermissions
        } else {
            audioCallPermissions
        }
    }

    fun getRejectTipsRes(callType: Int): Int {
        return if (callType == 0) {
            R.string.video_call_permission_reject_tips
        } else {
            R.string.audio_call_permission_reject_tips
        }
    }
    fun getRequestData(callType: Int): PermissionRequestData {
        return if (callType == 0) {
            PermissionRequestData(
                permissionArr = videoCallPermissions.toList(),
                titleRes = R.string.permission_video_call_title,
                messageRes = R.string.permission_video_call_message,
            )
        } else {
            PermissionRequestData(
                permissionArr = audioCallPermissions.toList(),
                titleRes = R.string.permission_audio_call_title,
                messageRes = R.string.permission_audio_call_message,
            )
        }
    }

    // 权限状态的组合处理，然后弹窗引导用户
    fun handlePermissionStatus(activity: AppCompatActivity, callType: Int, showRejectDialog: Boolean = true, onResult: ((Boolean) -> Unit)? = null): String {
        // The status is recomputed on each call, so it reflects any change the user made in
        // settings since the last check.
        val status = PermissionCompat.getCombinedStatus(activity, getPermissionsFor(callType))
        if (status == "forbid") {
            val requestData = getRequestData(callType)
            // Only this branch passes onResult on, so onResult is never invoked for "open" or
            // "reject"; the returned status is what tells those cases apart.
            PermissionRequestDialog.show(activity.supportFragmentManager, requestData, onResult)
        } else if (status == "reject") {
            if (showRejectDialog) {
                val requestData = getRequestData(callType)
                showPermissionWarnDialog(activity, requestData.titleRes, requestData.messageRes)
            }
        }
        return status
    }

    // 需要showDialog
    fun checkGalleryPermission(activity: Activity, withCamera: Boolean = false): String {
        val status = PermissionCompat.getCombinedStatus(activity, getGalleryPermissions(withCamera))
        // Only "reject" gets a dialog here; for "forbid" and "open" the status is simply returned,
        // and getGalleryRequestData supplies matching texts for a request.
        if (status == "reject") {
            if (withCamera) {
                showPermissionWarnDialog(activity, R.string.permission_gallery_and_camera_title, R.string.permission_gallery_and_camera_message)
            } else {
                showPermissionWarnDialog(activity, R.string.permission_gallery_title, R.string.permission_gallery_message)
            }
        }
        return status
    }
    fun getGalleryRequestData(withCamera: Boolean): PermissionRequestData {
        // Uses the same title and message strings as checkGalleryPermission's warning for the same
        // withCamera flag.
        return PermissionRequestData(
            permissionArr = getGalleryPermissions(withCamera).toList(),
            titleRes = if (withCamera) R.string.permission_gallery_and_camera_title else R.string.permission_gallery_title,
            messageRes = if (withCamera) R.string.permission_gallery_and_camera_message else R.string.permission_gallery_message,
        )
    }

    private fun getGalleryPermissions(withCamera: Boolean): Array<String> {
        // From API 33 (TIRAMISU), images and videos need the two media permissions; earlier
        // versions ask for external storage write and read instead.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        return if (withCamera) {
            // CAMERA is appended last, so on API 33 with the camera the array is
            // READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, CAMERA.
            permissions + Manifest.permission.CAMERA
        } else {
            permissions
        }
    }

    fun openAppSettings(activity: Activity) {
        SettingUtil.openAppSettings(activity)
    }


    /**
     * 按通话类型通过 EasyPermissions 检查当前 Activity 的权限
     * @return 没有当前 Activity 时返回 false
     */
    fun hasPermissions(callType: Int): Boolean {
        return ActivityStack.instance.currentActivity?.let {
            if (callType == 0) {
                 // The spread operator passes the array as varargs; EasyPermissions reports true
                 // only if every listed permission is granted.
                 EasyPermissions.hasPermissions(it, *videoCallPermissions)
            } else {
                EasyPermissions.hasPermissions(it, *audioCallPermissions)
            }
        } ?: false
    }

    @JvmStatic
    fun showPermissionWarnDialog(
        activity: Activity,
        @StringRes permissionTitle: Int,
        @StringRes permissionMsg: Int,
    ): CommonDialog {
        // Neither Back nor an outside tap closes this dialog, so the user must pick one of the two
        // buttons.
        val config = CommonDialogConfig(
            titleRes = permissionTitle,
            messageRes = permissionMsg,
            negativeButtonRes = R.string.permission_negative_button,
            positiveButtonRes = R.string.permission_positive_button,
            cancelable = false,
            canceledOnTouchOutside = false
        )
        val listener = object : CommonDialog.OnDialogClickListener {
            override fun onNegativeClick(dialog: Dialog) {
                FMLog.info(TAG,"showPermissionWarnDialog onNegativeButtonClick")
                dialog.dismiss()
            }

            override fun onPositiveClick(dialog: Dialog) {
                FMLog.info(TAG,"showPermissionWarnDialog onPositiveButtonClick")
                // Dismisses before opening settings, so the dialog is not left showing over the
                // activity.
                dialog.dismiss()
                openAppSettings(activity)
            }
        }
        FMLog.debug(TAG,"showPermissionWarnDialog")
        val dialog = CommonDialog(activity, config, listener, "showPermissionWarnDialog")
        dialog.showDialog()

        // The shown dialog is returned so a caller can keep it or dismiss it later.
        return dialog
    }

    /**
     * A getter, so a fresh array is built on each access and no caller can change a shared one.
     */
    private val audioCallPermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        } else {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        }

    private val videoCallPermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        } else {
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        }
}

private const val TAG = "PermissionHelper"
