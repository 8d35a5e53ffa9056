/*
 * Lets a screen pick gallery images after a permission check, then either returns a cropped avatar
 * path or uploads each compressed image. The avatar and multi-picture dialogs both empty the
 * previous upload list before they open the picker through openPictureSelector. Each started
 * upload is kept in uploadDataList. Every success or failure callback rescans that whole list and
 * reports the collected URLs to the listener once all items have reached status 2 or 4. After
 * destroy(), picker results, failure toasts and completion reports are dropped.
 */
package com.teltador.melnolia.user.common

import android.app.Dialog
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.uploader.FileUploadData
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.dialog.RealPersonPictureSelectDialog
import com.teltador.melnolia.appbase.image.pictureselector.PictureSelectorHelper
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.appbase.permission.PermissionRequestDialog
import com.teltador.melnolia.user.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import melnolia.upload.FileLoader
import app.picker.SelectionConfig
import app.upload.UploadListener
import toast.ToastUtil
import util.ext.isNotBlank

class PhotoEditHelper: UploadListener {
    /**
     * Receives crop and upload-complete results. While it is null, those results are silently
     * discarded.
     */
    var listener: Callback? = null
    /**
     * Holds the uploads started by selections since the last clearUploadList. Only that method
     * empties it, so any earlier entries still count toward completion.
     */
    val uploadDataList = mutableListOf<FileUploadData>()
    /**
     * Set by destroy and never reset. It is checked before handling picker results, before showing
     * failure toasts and before reporting completion.
     */
    private var destroyed = false

    interface Callback {
        /**
         * Has an empty default, so implementers that only upload pictures don't need to override
         * it.
         */
        fun onCropped(avatarPath: String) {}
        fun onUploadComplete(uploadPaths: List<String>)
    }

    /**
     * A success shows nothing and only triggers the rescan that may fire the completion callback.
     */
    override fun onUploadSuccess(uploadData: FileUploadData, respStr: String) {
        checkUploadComplete()
    }

    override fun onUploadFailed(uploadData: FileUploadData, code: Int) {
        if (!destroyed) {
            // The toast prefers the message parsed from the upload response and falls back to a
            // generic resource string when parsing yields nothing or a blank message. The rescan
            // below still runs after destroy, although it then reports nothing.
            val result = FileLoader.parseResult(uploadData.response)
            val url = result?.message
            if (isNotBlank(url)) {
                ToastUtil.instance.showMessage(url)
            } else {
                ToastUtil.instance.showResourceLong(R.string.user_picture_upload_failed_tips)
            }
        }
        checkUploadComplete()
    }

    /**
     * Completion needs every item at status 2 or 4, but only status-4 items with a non-blank
     * rspUrl are reported. For example, three items at statuses 4, 4 and 2, one of them with a
     * blank URL, count as complete and report a one-element list. An empty list also counts as
     * complete and reports an empty list.
     */
    fun checkUploadComplete() {
        FMLog.instance.debug("PhotoEditHelper", "checkUploadComplete")
        var isComplete = true
        val photoList = mutableListOf<String>()
        for (uploadData in uploadDataList) {
            // 只要有一项状态不是 2 或 4，就不算全部完成
            if (uploadData.status != 2 &&
                    uploadData.status != 4) {
                isComplete = false
            }
            // 收集状态为 4 且地址不为空的上传结果
            if (uploadData.status == 4 &&
                    isNotBlank(uploadData.rspUrl)) {
                photoList.add(uploadData.rspUrl)
            }
        }
        if (isComplete && !destroyed) {
            listener?.onUploadComplete(photoList)
        }
    }

    fun openPictureSelector(activity: BaseNativeActivity, isCrop: Boolean, maxSelectNum: Int) {
        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (destroyed) {
                    return
                }
                if (result.isNullOrEmpty()) {
                    return
                }
                // In crop mode only the first result's cutPath goes to onCropped, and nothing is
                // uploaded.
                if (isCrop) {
                    val media = result.firstOrNull() ?: return
                    media.cutPath?.let {
                        this@PhotoEditHelper.listener?.onCropped(it)
                    }
                } else {
                    for (media in result) {
                        val path = media.compressPath
                        // Items without a compressed path are logged, toasted and skipped, so
                        // fewer uploads than selected images can be started.
                        if (path.isNullOrEmpty()) {
                            FMLog.instance.error("PhotoEditHelper",
                                    "compress path is null or empty ${media.compressPath}")
                            ToastUtil.instance.showResourceLong(com.teltador.melnolia.appbase.R.string.chat_file_format_not_support_tips)
                            continue
                        }
                        val uploadData = FileLoader.uploadImage(path, listener = this@PhotoEditHelper)
                        uploadDataList.add(uploadData)
                        // clearUploadList later nulls this field to detach the helper from the
                        // upload.
                        uploadData.listener = this@PhotoEditHelper
                    }
                    // This checks the whole list, so uploads left over from an earlier batch also
                    // trigger the loading indicator.
                    if (uploadDataList.isNotEmpty()) {
                        activity.showLoading()
                    }
                }
            }

            override fun onCancel() {}
        }
        val pictureSelectorConfig = SelectionConfig(false).apply {
            this.isShowCamera = true
            this.isCrop = isCrop
            this.maxSelectNum = maxSelectNum
            // A maximum above 1 selects mode 2, otherwise mode 1.
            this.selectionMode = if (maxSelectNum > 1) {
                2
            } else {
                1
            }
        }
        PictureSelectorHelper.openPictureSelector(activity, pictureSelectorConfig, listener)
    }

    /**
     * Only raises the flag. Uploads keep running and their callbacks still arrive, but they no
     * longer produce toasts or results.
     */
    fun destroy() {
        destroyed = true
    }

    /**
     * Nulls each upload's listener field before emptying the list.
     */
    fun clearUploadList() {
        for (uploadData in uploadDataList) {
            uploadData.listener = null
        }
        uploadDataList.clear()
    }

    /**
     * The chooser dismisses itself, then the picker opens in crop mode for one image. This happens
     * directly when the gallery permission check returns "open", or after a granted request when
     * it returns "forbid". Any other value does nothing.
     */
    fun showAvatarSelectDialog(activity: BaseNativeActivity) {
        clearUploadList()
        val listener = object : RealPersonPictureSelectDialog.PictureSelectListener {
            override fun onPictureSelected(dialog: Dialog) {
                dialog.dismiss()
                val permissionType = PermissionHelper.checkGalleryPermission(activity, true)
                if (permissionType == "open") {
                    openPictureSelector(activity, true, 1)
                } else if (permissionType == "forbid") {
                    val request = PermissionHelper.getGalleryRequestData(true)
                    PermissionRequestDialog.show(activity.supportFragmentManager,
                        request) { result ->
                        if (result) {
                            openPictureSelector(activity, true, 1)
                        }
                    }
                }
            }
        }
        RealPersonPictureSelectDialog(activity, listener).show()
    }

    /**
     * Uses the same permission flow as the avatar path, but skips the chooser dialog and cropping
     * and allows up to size images.
     */
    fun showPictureSelectDialog(activity: BaseNativeActivity, size: Int) {
        clearUploadList()
        val permissionType = PermissionHelper.checkGalleryPermission(activity, true)
        if (permissionType == "open") {
            openPictureSelector(activity, false, size)
        } else if (permissionType == "forbid") {
            val request = PermissionHelper.getGalleryRequestData(true)
            PermissionRequestDialog.show(activity.supportFragmentManager, request) { result ->
                if (result) {
                    openPictureSelector(activity, false, size)
                }
            }
        }
    }

    companion object {
        const val MAX_SELECT_COUNT = 8
    }
}
