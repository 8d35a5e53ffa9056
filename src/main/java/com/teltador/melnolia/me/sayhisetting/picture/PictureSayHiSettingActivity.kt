/*
 * Lets the user manage their picture greetings. Items of type 2 are loaded through the shared view
 * model and drawn by a Compose screen. Tapping the add slot checks gallery permission, opens a
 * single-image picker and uploads the compressed file. Tapping an existing picture opens a preview
 * of all pictures. Submit and upload outcomes come back through observed view-model streams, which
 * hide the loading indicator and then either reload the list or show a toast.
 */
package com.teltador.melnolia.me.sayhisetting.picture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiSettingItem
import com.teltador.melnolia.appbase.compose.TopBar
import com.teltador.melnolia.appbase.image.enitity.ImagePreviewInfo
import com.teltador.melnolia.appbase.image.pictureselector.PictureSelectorHelper
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.appbase.permission.PermissionRequestDialog
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.sayhisetting.SayHiSettingBaseActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.previewlibrary.GPreviewBuilder
import app.common.ResourceUtils
import app.picker.SelectionConfig
import toast.ToastUtil
import util.ext.showToast

@Route(path = "/setting/sayhi/picture")
class PictureSayHiSettingActivity : SayHiSettingBaseActivity() {

    companion object Launcher {

        fun start(
            act: Activity,
            total: Int,
        ) {
            // Passes the picture limit under the "total" extra key, which is the same name as the
            // total used below for the title counter and the view model's limit.
            act.startActivity(Intent(act, PictureSayHiSettingActivity::class.java).putExtra("total", total))
        }
    }

    override fun createParam(): ComposeParam {
        return ComposeParam(
            statusBarColor = 0,
            backgroundColor = 0xFFF6F6F6.toInt(),
            topBarColor = 0,
            title = ResourceUtils.getString(R.string.say_hi_setting_title_picture)
        )
    }
    override fun getCustomTopBar(): @Composable () -> Unit {
        return {
            // The counter is shown only when at least one item exists; for example, 3 items with a
            // total of 9 give "title(3/9)", while 0 items show the bare title.
            val showTitle = if (viewModel.itemCount.value <= 0) {
                createParam().title
            } else {
                "${createParam().title}(${viewModel.itemCount.value}/$total)"
            }
            TopBar(
                title = showTitle,
                backgroundColor = createParam().topBarColor,
                closeClick = { finish() }
            )
        }
    }

    /**
     * init first launch data
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The limit is set before the first load so that the view model already knows the maximum
        // when items arrive.
        viewModel.maxItems = total
        // Type 2 is used for pictures throughout this class, and the same value is passed to
        // reloads and the delete dialog.
        viewModel.getSayHiSettingsByType(2)
    }
    @Composable
    override fun contentScreen(): @Composable () -> Unit {
        return {
            PictureSayHiSettingScreen(
                vm = viewModel,
                itemDeleteClick = { item: SayHiSettingItem, index: Int ->
                    showDeleteDialog(2, R.string.say_hi_setting_delete_picture_dialog_title, index, item)
                },
                itemClick = onItemClick
            )
        }
    }

    override fun initListener() {
        // Loading is hidden for every result. An error shows its message, a success reloads type 2
        // with the extra true flag, and any other result is ignored.
        viewModel.submitResult.observe(this) { result ->
            viewModel.hideLoading()
            when (result) {
                is ApiResult.ApiError -> {
                    showToast(result.error.message)
                }

                is ApiResult.ApiSuccess -> {
                    viewModel.getSayHiSettingsByType(2, true)
                }

                else -> {
                }
            }
        }
        viewModel.uploadError.observe(this) {
            viewModel.hideLoading()
            // A null error or a blank message falls back to the generic upload-failed text, so the
            // user always sees a toast.
            if (it?.message.isNullOrEmpty()) {
                ToastUtil.showResourceLong(R.string.greeting_setting_file_upload_failed_tips)
            } else {
                ToastUtil.showMessage(it?.message ?: "")
            }
        }
    }

    private fun openPictureSelector() {
        PictureSelectorHelper.openPictureSelector(this, SelectionConfig(), object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // The picker answers asynchronously, so a result that arrives after the activity
                // is closing is dropped.
                if (isDestroyed || isFinishing) {
                    return
                }
                if (result.isNullOrEmpty()) {
                    return
                }
                // Only the first selected media is used, even if the list holds more.
                val media = result.firstOrNull() ?: return
                // The upload sends the compressed file, so media without a compressed path is
                // rejected with an unsupported-format toast and a log entry.
                if (media.compressPath.isNullOrEmpty()) {
                    FMLog.error("PriceSettingActivity", "compress path is null or empty ${media.compressPath}")
                    ToastUtil.showResourceLong(com.teltador.melnolia.appbase.R.string.chat_file_format_not_support_tips)
                    return
                }
                // Loading is shown before the upload starts, and the uploadError observer above
                // hides it again on failure.
                viewModel.showLoading()
                viewModel.uploadImage(media.compressPath, media.width, media.height)
            }

            override fun onCancel() {}

        })
    }

    override fun onActionClick() {
        viewModel.getSayHiSettingsByType(2)
    }

    override fun shouldShowBackButton(): Boolean {
        return false
    }

    fun showPictureSelector() {
        // "open" goes straight to the picker. "forbid" first shows the request dialog and opens
        // the picker only if permission is granted. Any other status does nothing.
        val permissionResult = PermissionHelper.checkGalleryPermission(this)
        if (permissionResult == "open") {
            openPictureSelector()
        } else if (permissionResult == "forbid") {
            val data = PermissionHelper.getGalleryRequestData(false)
            PermissionRequestDialog.show(supportFragmentManager, data) { granted ->
                if (granted) {
                    openPictureSelector()
                }
            }
        }
    }

    val onItemClick: (item: SayHiSettingItem, index: Int) -> Unit = fun(item: SayHiSettingItem, index: Int) {
        if (item.isAdd) {
            showPictureSelector()
        } else {
            // The preview list skips the add slot and keeps only the content of real pictures; if
            // there are none, no preview opens.
            val images = arrayListOf<ImagePreviewInfo>()
            viewModel.items.value.forEach {
                if (!it.isAdd) {
                    images.add(ImagePreviewInfo(it.content))
                }
            }
            if (images.isNotEmpty()) {
                GPreviewBuilder.from(this)
                    .setData(images) // 数据源
                    .setCurrentIndex(index) //当前位置
                    .setSingleFling(false)
                    .setDrag(false)
                    .setType(GPreviewBuilder.IndicatorType.Dot)// 小圆点
                    .start()
            }
        }
    }
}
