/*
 * Shows a confirmation dialog when the Qiyu customer-service SDK raises a permission-request
 * event, and tells the SDK what the user chose. onEvent turns the entry's permission list into a
 * joined label string with buildPermissionNames and shows a CommonDialog on the current activity.
 * PermissionWarnListener then answers through the EventCallback: it intercepts the event on the
 * negative button and passes the entry on with the positive one.
 */
package com.teltador.melnolia.appbase.biz.customerservice

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import app.activity.ActivityStack
import app.ui.showDialog
import util.ext.isNotBlank
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.qiyukf.unicorn.api.event.EventCallback
import com.qiyukf.unicorn.api.event.UnicornEventBase
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry

/**
 * 七鱼权限展示事件处理
 * */
class QiyuPermissionEvent : UnicornEventBase<RequestPermissionEventEntry> {

    /**
     * Several permissions share one label, so buildPermissionNames merges them into a single name.
     * Permissions not listed here look up null.
     */
    private val permissionDescriptions: Map<String, String> = mapOf(
        Manifest.permission.RECORD_AUDIO to "麦克风",
        Manifest.permission.CAMERA to "相机",
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储",
        Manifest.permission.READ_MEDIA_AUDIO to "多媒体文件",
        Manifest.permission.READ_MEDIA_IMAGES to "多媒体文件",
        Manifest.permission.READ_MEDIA_VIDEO to "多媒体文件",
        Manifest.permission.POST_NOTIFICATIONS to "通知栏权限"
    )

    override fun onEvent(
        requestPermissionEventEntry: RequestPermissionEventEntry,
        context: Context?,
        callback: EventCallback<RequestPermissionEventEntry>
    ) {

        // For scene type 10 the method returns before building any dialog and without calling the
        // callback.
        if (requestPermissionEventEntry.scenesType == 10) {
            // 场景 10 不弹出自定义提示
            return
        }

        // 根据不同权限显示对应的提示文字
        val permissionNames = buildPermissionNames(requestPermissionEventEntry.permissionList)
        // The name string is empty for a null or empty list, or for a list with no known
        // permission. In that case a generic word is used as the title.
        val dialogTitle = if (TextUtils.isEmpty(permissionNames)) "相关" else permissionNames
        
        // The same title fills both placeholders.
        val content = String.format(
            "为保证您%s功能的正常使用，需要使用您的：%s 权限，\n拒绝或取消不影响使用其他服务",
            dialogTitle,
            dialogTitle
        )
        val config = CommonDialogConfig(
            title = dialogTitle, negativeButtonRes = R.string.permission_negative_button, positiveButtonRes = R.string.permission_positive_button, message = content
        )

        val listener = PermissionWarnListener(callback, requestPermissionEventEntry)
        // With no current activity there is nowhere to show the dialog, so the event ends here
        // without calling the callback.
        val currentActivity = ActivityStack.currentActivity ?: return

        var dialog = CommonDialog(currentActivity, config, listener, "QiyuPermissionDialog")
        dialog.showDialog()
    }

    /**
     * Returns the distinct labels joined by a one-character separator, or an empty string. For
     * example, [RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] gives two labels
     * because both storage permissions share one. The labels come from a HashSet, so their order
     * need not follow the list order.
     */
    fun buildPermissionNames(permissionList: MutableList<String>?): String {
        if (permissionList.isNullOrEmpty()) return ""

        val realPermissionSet: MutableSet<String> = HashSet()
        for (permission in permissionList) {
            val permissionDesc = permissionDescriptions[permission]
            if (permissionDesc.isNotBlank()) {
                realPermissionSet.add(permissionDesc!!)
            }
        }
        if (realPermissionSet.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        for (permissionDesc in realPermissionSet) {
            sb.append(permissionDesc).append("、")
        }
        if (sb.isNotEmpty()) {
            // Drops the separator added after the last label; this works only because the
            // separator is a single character.
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    /**
     * Each button dismisses the dialog before answering the SDK.
     */
    private class PermissionWarnListener(val callback: EventCallback<RequestPermissionEventEntry>, val entry: RequestPermissionEventEntry) : CommonDialog.OnDialogClickListener {

        override fun onNegativeClick(dialog: Dialog) {
            FMLog.instance.info(TAG, "showPermissionWarnDialog onNegativeButtonClick")
            dialog.dismiss()
            callback?.onInterceptEvent()
        }

        override fun onPositiveClick(dialog: Dialog) {
            FMLog.instance.info(TAG, "showPermissionWarnDialog onPositiveButtonClick")
            dialog.dismiss()
            callback?.onProcessEventSuccess(entry)
        }
    }

    companion object {

        private const val TAG = "QiyuPermissionEvent"
    }
}
