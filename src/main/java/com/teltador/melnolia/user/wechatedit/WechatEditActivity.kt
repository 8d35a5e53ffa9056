/*
 * Lets the user edit a WeChat ID and attach a screenshot, then submits both through WechatEditVM.
 * Initial data comes from the serialized GetWechatInfoRsp extra that Launcher.start passes, or
 * from viewModel.loadWechatInfo when that extra is missing. In both cases bindWechatInfo fills the
 * form and records the baseline in wechatInfo and screenshotPath. screenshotPath is shared state:
 * picking an image sets it, the delete icon clears it, and onSaveClick reads it. Each request
 * shows the loading overlay first, and the matching observer hides it.
 */
package com.teltador.melnolia.user.wechatedit

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.framework.ui.R as FrameworkR
import com.teltador.melnolia.appbase.image.pictureselector.PictureSelectorHelper
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.appbase.permission.PermissionRequestDialog
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.WechatEditActivityBinding
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import app.activity.ActivityStack
import app.common.KeyboardUtil
import app.common.ResourceUtils
import app.event.WechatInfoChangedEvent
import app.glide.loadImage
import app.picker.SelectionConfig
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import app.ui.showError
import app.ui.showTopGradient
import app.viewutil.setGone
import app.viewutil.setHtmlText
import app.viewutil.setVisible
import org.greenrobot.eventbus.EventBus
import toast.ToastUtil
import util.ext.showToast

import net.zalrelor.base.api.userinfo.ERetCode
import net.zalrelor.base.api.userinfo.GetWechatInfoRsp

@Route(path = "/user/wechatEdit")
class WechatEditActivity : BaseNativeActivity() {
    /**
     * Baseline from the last bind. It stays null until bound, and then the no-change check in
     * onSaveClick can never match.
     */
    private var wechatInfo: GetWechatInfoRsp? = null

    private val viewModel by lazy {
        ViewModelProvider(this)[WechatEditVM::class.java]
    }

    private val binding: WechatEditActivityBinding by lazy {
        WechatEditActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Holds the server screenshot value after binding, or the local compressed path after picking.
     * It becomes null after removal.
     */
    private var screenshotPath: String? = null

    override fun createConfig(): StatusBarConfig {
        val config = StatusBarConfig(contentView = binding.root)
        config.setFullScreen(false)
        config.statusBarColor = FrameworkR.color.color_transparent
        config.setTitleBar(
            TitleBarData(title = ResourceUtils.getString(R.string.wechat_edit_title), backgroundColor = 0)
        )
        return config
    }

    override fun initArguments(arguments: Bundle?) {
        showTopGradient()
    }

    override fun initViews() {
        // API 33 added the typed getSerializableExtra. Older versions use the untyped call with a
        // safe cast, so an extra of the wrong type becomes null and triggers a network load.
        val wechatInfo: GetWechatInfoRsp? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("req", GetWechatInfoRsp::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("req") as? GetWechatInfoRsp
        }

        if (wechatInfo == null) {
            showLoading()
            viewModel.loadWechatInfo()
        } else {
            bindWechatInfo(wechatInfo)
        }
    }

    override fun initListener() {
        binding.tvButton.setOnClickListener(this::onSaveClick)
        binding.ivDel.setOnClickListener(this::onRemoveClick)
        binding.layoutAdd.setOnClickListener(this::onAddClick)

        // On a load error, the retry callback shows the loading overlay again and repeats the same
        // load. Other result states are ignored.
        viewModel.getWechatInfoState().observe(this) {
            hideLoading()

            when (it) {
                is ApiResult.ApiError -> {
                    showError {
                        showLoading()
                        viewModel.loadWechatInfo()
                    }
                }

                is ApiResult.ApiSuccess -> {
                    bindWechatInfo(it.data)
                }

                else -> {}
            }
        }

        viewModel.getSetWechatInfoState().observe(this) {
            hideLoading()

            when (it) {
                is ApiResult.ApiError -> {
                    showToast(it.error.message)
                }

                is ApiResult.ApiSuccess -> {
                    // A null result or errcode gives a null retCode, which falls to the else
                    // branch. If errmsg is also null, no message is shown.
                    val retCode = it.data.result?.errcode?.toInt()
                    if (retCode == ERetCode.RET_OK.value) {
                        // The activity closes before the toast, and WechatInfoChangedEvent is
                        // posted so EventBus subscribers can refresh.
                        finish()
                        ToastUtil.showResourceAt(R.string.wechat_edit_success_tips)
                        EventBus.getDefault().post(WechatInfoChangedEvent())
                    } else {
                        it.data.result?.errmsg?.let { errMsg ->
                            showToast(errMsg)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private fun onSaveClick(view: View) {
        // The ID is trimmed, so whitespace alone counts as empty. The no-change comparison below
        // also uses the trimmed value, so " abc " against a stored "abc" just closes the screen.
        val wechatId = binding.etWechatId.text.toString().trim()
        if (wechatId.isEmpty()) {
            ToastUtil.showResourceLong(R.string.wechat_edit_wechat_id_empty_warn)
            return
        }

        val screenshotPath = this.screenshotPath
        // After onRemoveClick this path is null, so saving stays blocked until a new image is
        // picked.
        if (screenshotPath.isNullOrEmpty()) {
            ToastUtil.showResourceLong(R.string.wechat_edit_screenshot_empty_warn)
            return
        }
        // Nothing changed, close without submitting
        if (wechatId == wechatInfo?.wechat && screenshotPath == wechatInfo?.screenshot) {
            finish()
            return
        }

        showLoading()

        // The keyboard is hidden while the overlay covers the form.
        KeyboardUtil.hideSoftInput(this, binding.etWechatId)
        viewModel.submitWechatEdit(wechatId, screenshotPath)
    }

    private fun onRemoveClick(view: View) {
        binding.layoutAdd.setVisible()
        binding.ivDel.setGone()

        // Does the same view toggle as updateScreenshotVisibility(true) and also drops the preview
        // and path.
        binding.ivScreenshot.setImageDrawable(null)
        screenshotPath = null
    }

    private fun onAddClick(view: View) {
        val permission = PermissionHelper.checkGalleryPermission(this)
        // The permission state comes back as a string. Only "open" and "forbid" are handled, so
        // any other value makes the tap do nothing.
        if (permission == "open") {
            pickScreenshot()
        } else if (permission == "forbid") {
            val request = PermissionHelper.getGalleryRequestData(false)
            PermissionRequestDialog.show(
                supportFragmentManager, request
            ) { granted ->
                if (granted) {
                    // Picking starts only if the dialog reports a grant. A denial leaves the form
                    // unchanged.
                    pickScreenshot()
                }
            }
        }
    }

    private fun pickScreenshot() {
        val onResultCallback = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Only the first selected item is used. Its compressPath serves as both the
                // preview and the value submitted on save.
                result?.firstOrNull()?.let {
                    screenshotPath = it.compressPath
                    binding.ivScreenshot.loadImage(it.compressPath)
                    updateScreenshotVisibility(false)
                }
            }

            override fun onCancel() {
            }
        }

        PictureSelectorHelper.openPictureSelector(
            this,
            config = SelectionConfig(),
            listener = onResultCallback
        )
    }

    /**
     * The flag means "show the add tile": true shows layoutAdd and hides the delete icon, and
     * false does the reverse.
     */
    private fun updateScreenshotVisibility(visible: Boolean) {
        if (visible) {
            binding.layoutAdd.setVisible()
            binding.ivDel.setGone()
        } else {
            binding.layoutAdd.setGone()
            binding.ivDel.setVisible()
        }
    }

    private fun bindWechatInfo(data: GetWechatInfoRsp) {
        this.wechatInfo = data
        this.screenshotPath = data.screenshot

        binding.etWechatId.setText(data.wechat)
        binding.tvTips.text = data.left
        binding.tvWarn.setHtmlText(data.tips)
        binding.ivDemo.loadImage(data.example)
        binding.ivScreenshot.loadImage(data.screenshot)
        // An empty screenshot string shows the add tile. A non-empty one shows the delete icon
        // over the loaded preview.
        updateScreenshotVisibility(data.screenshot.isEmpty())
    }

    companion object Launcher {
        /**
         * The extra key "req" must match the one read in initViews.
         */
        fun start(request: GetWechatInfoRsp) {
            // With no current activity the launch is silently skipped.
            val activity = ActivityStack.getCurrentActivity() ?: return
            val intent = Intent(activity, WechatEditActivity::class.java)
                .putExtra("req", request)
            activity.startActivity(intent)
        }
    }
}
