/*
 * Runs the image-picking part of a report screen: `selectedItems` holds the chosen images, and
 * `adapter` shows them with a trailing add tile while fewer than six are chosen. Tapping the add
 * tile checks gallery permission and opens a picker capped at `remainingSlots`. Picked results are
 * appended to `selectedItems`, and the adapter list is rebuilt from it. Tapping an image previews
 * every selected path, and the delete button removes an item from both lists. Subclasses that
 * override `initListener` need to call `super` so these listeners get registered.
 */
package com.teltador.melnolia.mix.report

import android.view.View
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.image.enitity.ImagePreviewInfo
import com.teltador.melnolia.appbase.image.pictureselector.PictureSelectorHelper
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.appbase.permission.PermissionRequestDialog
import com.teltador.melnolia.mix.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.previewlibrary.GPreviewBuilder
import app.picker.SelectionConfig
import app.adapter.BaseListAdapter
import reporting.ReportImageAdapter
import reporting.ReportImageItem

/**
 * Description: report base activity
 */
abstract class ReportBaseActivity : BaseNativeActivity() {

    companion object

    /**
     * report image adapter
     */
    val adapter: ReportImageAdapter = ReportImageAdapter()

    /***
     * selected report image items
     */
    val selectedItems = mutableListOf<ReportImageItem>()

    /**
     * number of images that can still be selected
     */
    val remainingSlots: Int
        get() = 6 - selectedItems.size

    /**
     * Permission callback; request 10002 retries the image selection.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // Only request code 10002 runs the gallery check again; other codes are just handed to the
        // superclass.
        if (requestCode == 10002) {
            requestPicturePermission()
        }
    }

    private fun requestPicturePermission() {
        // Any result other than "open" or "forbid" falls through, and nothing happens.
        when (PermissionHelper.checkGalleryPermission(this)) {
            "open" -> {
                openPicker(this)
            }
            "forbid" -> {
                val requestData = PermissionHelper.getGalleryRequestData(false)
                // The callback gets the dialog's boolean outcome, and the picker opens only when
                // it is true.
                PermissionRequestDialog.show(supportFragmentManager, requestData) {
                    if (it) {
                        openPicker(this@ReportBaseActivity)
                    }
                }
            }
        }
    }

    /**
     * open picture selector
     */
    private fun openPicker(activity: ReportBaseActivity) {
        /**
         * picture selector result callback
         */
        val resultCallback = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // A null or empty result leaves both `selectedItems` and the adapter untouched.
                if (result.isNullOrEmpty()) {
                    return
                }
                // Picked images are added after the existing ones using their compressed path, so
                // an item whose `compressPath` is null keeps a null path and is left out of
                // preview and submission.
                activity.selectedItems.addAll(result.map { ReportImageItem(it.compressPath, false) })
                // The list is copied so that the add tile placed in the adapter never becomes part
                // of `selectedItems`.
                val list = activity.selectedItems.toMutableList()
                // Example: 4 chosen plus 2 picked gives 6, so no add tile is shown; 4 plus 1 gives
                // 5 images plus the add tile.
                if (list.size < 6) {
                    list.add(ReportImageItem(null, true))
                }
                activity.adapter.setList(list)
            }

            override fun onCancel() {
            }
        }

        // at most the remaining slots; mode 2 when several images may be picked, else mode 1
        val config = SelectionConfig()
        PictureSelectorHelper.openPictureSelector(activity, config.apply {
            // Example: with 4 chosen this is 2, so multi-select mode 2 is used; with 5 chosen it
            // is 1, so mode 1 is used.
            val maxSelectCount = activity.remainingSlots
            setMaxSelectCount(maxSelectCount)
            setSelectionMode(if (maxSelectCount > 1) 2 else 1)
        }, resultCallback)
    }

    /**
     * registers the image list click listeners
     */
    override fun initListener() {
        adapter.setOnItemClickListener(::onImageItemClick)
        adapter.setOnItemChildClickListener(::onDeleteItemClick)
    }

    private fun onDeleteItemClick(baseAdapter: BaseListAdapter<*, *>, view: View, position: Int) {
        val reportImageItem = adapter.getItemOrNull(position) ?: return
        when {
            // Only the delete button inside a row reacts; other child clicks are ignored.
            view.id == R.id.ivBtnDel -> {
                // Removes the first entry of `selectedItems` equal to the clicked item, then drops
                // that row from the adapter.
                selectedItems.remove(reportImageItem)
                adapter.removeAt(position)
                // Reaching 5 means the list was full before the delete and had no add tile, so one
                // is appended at the end; below 5 the tile is already present.
                if (selectedItems.size == 5) {
                    adapter.addData(ReportImageItem(null, true))
                }
            }
        }
    }

    private fun onImageItemClick(baseAdapter: BaseListAdapter<*, *>, view: View, position: Int) {
        val reportImageItem = adapter.getItemOrNull(position) ?: return
        // The add tile carries no image, so tapping it starts the permission and picker flow
        // instead of a preview.
        if (reportImageItem.isAppend) {
            requestPicturePermission()
            return
        }
        val localImage = arrayListOf<ImagePreviewInfo>()
        // Only non-null paths are previewed; the adapter position is used as the start index,
        // which lines up with this list because the add tile always comes last.
        selectedItems.forEach {
            it.path?.let {
                localImage.add(ImagePreviewInfo(it))
            }
        }
        // Nothing opens when no selected image has a path.
        if (localImage.isEmpty()) return
        // preview the selected images from the clicked position with a dot indicator
        GPreviewBuilder.from(this).setData(localImage).setCurrentIndex(position).setSingleFling(false).setDrag(false)
            .setType(GPreviewBuilder.IndicatorType.Dot).start()
    }
}
