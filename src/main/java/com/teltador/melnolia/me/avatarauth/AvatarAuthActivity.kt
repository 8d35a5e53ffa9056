/*
 * Runs the avatar verification screen: it shows the user's current avatar, lets them pick a new
 * one or submit a photo for verification, and reacts to the view model's results. There are two
 * pick paths. pickAvatar feeds updateCurrentAvatar, whose answer comes back through
 * mutableAvatarUpdate and handleUploadResult. pickAvatarFromGallery feeds startAvatarAuth, whose
 * answer comes back through authResult. Each path calls showLoading just before the view model
 * call, and the matching observer calls hideLoading. The action button opens the picker or the
 * confirm dialog depending on whether AccountModel's avatar equals one of the two AvatarDefaults
 * values.
 */
package com.teltador.melnolia.me.avatarauth

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.user.pojo.UserUpdateResp
import com.teltador.melnolia.appbase.dialog.RealPersonPictureSelectDialog
import com.teltador.melnolia.appbase.image.pictureselector.PictureSelectorHelper
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.appbase.permission.PermissionRequestDialog
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.ActivityAvatarAuthBinding
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.picker.SelectionConfig
import app.account2.AccountModel
import app.config.AvatarDefaults
import app.glide.loadTransformed
import app.statistics.StatisticsUtil
import app.ui.showTopGradient
import toast.ToastUtil
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import util.ext.isNotBlank
import util.ext.showToast

@Route(path = "/setting/avatarAuth")
class AvatarAuthActivity : BaseNativeActivity() {

    companion object {
        /**
         * A plain start with no extras; the screen reads what it needs from AccountModel.
         */
        fun launch(act: Activity) {
            act.startActivity(Intent(act, AvatarAuthActivity::class.java))
        }
    }

    private val viewModel: AvatarAuthVM by lazy {
        ViewModelProvider(this)[AvatarAuthVM::class.java]
    }
    private val binding: ActivityAvatarAuthBinding by lazy {
        ActivityAvatarAuthBinding.inflate(LayoutInflater.from(this), null, false)
    }

    // --------- 生命周期 ---------

    override fun initArguments(bundle: Bundle?) {
        showTopGradient()
    }

    override fun initViews() {
        // Returning here skips the page-show event and the avatar binding. finish runs first, and
        // the toast is still shown after it.
        if (AccountModel.userInfo?.isAvatarAuth() == true) { // 已经认证直接结束
            finish()
            ToastUtil.instance.showResourceLong(R.string.auth_had_avatar_auth_already)
            return
        }
        StatisticsUtil.postEvent("MeAvatarAuthPageShow")
        AccountModel.userInfo?.let {
            binding.ivAvatar.loadTransformed(it.avatar, placeholderRes = com.teltador.melnolia.appbase.R.drawable.shape_user_avatar_default_bg)
            val avatar = AccountModel.userInfo?.avatar
            // The label choice mirrors the click branch in initListener: a default avatar leads to
            // the upload flow, so the button asks for an upload.
            if (avatar == AvatarDefaults.defaultAvatarFirst() || avatar == AvatarDefaults.defaultAvatarSecond()) {
                binding.tvBtnAuth.setText(R.string.avatar_auth_upload_head_auth)
            } else {
                binding.tvBtnAuth.setText(R.string.avatar_auth_start_auth)
            }
        }
    }

    override fun initListener() {
        binding.ivAvatar.setOnClickListener {
            StatisticsUtil.postEvent("MeAvatarAuthModifyAvatarBtnClick")
            showPictureSelectDialog()
        }
        binding.tvBtnAuth.setOnClickListener {
            StatisticsUtil.postEvent("MeAvatarAuthStartAuthBtnClick")
            // For example, an avatar equal to defaultAvatarSecond() opens the upload dialog, while
            // any value matching neither default goes to the confirm dialog first.
            when (AccountModel.userInfo?.avatar) {
                AvatarDefaults.defaultAvatarFirst(),
                AvatarDefaults.defaultAvatarSecond(),
                -> {
                    showPictureSelectDialog()
                }

                else -> {
                    showAvatarSourceDialog()
                }
            }
        }

        viewModel.authResult.observe(this) { result ->
            hideLoading()
            // Null is the generic failure. Only result false together with errCode 403 shows the
            // server's error text, with a fixed message when that text is blank. Every other
            // outcome, including result false with any other errCode, opens the result screen and
            // closes this one.
            if (result == null) {
                ToastUtil.instance.showResourceLong(R.string.avatar_auth_failed)
            } else if (!result.result && result.errCode == 403) {
                if (result.error.isNotBlank()) {
                    ToastUtil.instance.showMessage(result.error)
                } else {
                    ToastUtil.instance.showResourceLong(R.string.avatar_auth_limit_failed)
                }
            } else {
                AvatarAuthResultActivity.start(this, result)
                finish()
            }
        }

        viewModel.mutableAvatarUpdate.observe(this) { result ->
            handleUploadResult(result)
        }

        viewModel.errorMsg.observe(this) { msg ->
            ToastUtil.instance.showMessage(msg)
        }
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(root = binding.root).apply {
            // root is the lazily inflated binding, so building this config inflates the layout if
            // that has not happened yet.
            titleBarData = TitleBarData(title = getString(R.string.avatar_auth_title), backgroundColor = 0)
            setBackgroundColor(com.teltador.framework.ui.R.color.color_transparent)
            setStatusBarLight(false)
        }
    }

    // --------- 头像处理 ---------

    private fun handleUploadResult(result: ApiResult<JBResponse<UserUpdateResp>>) {
        hideLoading()
        when (result) {
            is ApiResult.ApiError -> {
                showToast(result.error.message)
            }

            is ApiResult.ApiSuccess -> {
                // The success value is used directly as the new avatar URL. After loading it, the
                // button switches to the start-verification label.
                val url = result.value as String
                binding.ivAvatar.loadTransformed(url)
                binding.tvBtnAuth.setText(getString(R.string.avatar_auth_start_auth))
            }
        }
    }

    private fun pickAvatarFromGallery() {
        // Single choice with compress and crop; only the compressed path of the first item is
        // used.
        PictureSelectorHelper.openPictureSelector(
            this,
            SelectionConfig(singleChoose = true).apply {
                enableCompress = true
                enableCrop = true
            },
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Picker callbacks can arrive after the activity is gone; returning here
                    // avoids showing loading or starting a request on a dead screen.
                    if (isDestroyed || isFinishing) return
                    // An empty or null result, or a missing compressPath, does nothing, so no
                    // loading spinner is left open.
                    result?.firstOrNull()?.compressPath?.let {
                        showLoading()
                        viewModel.startAvatarAuth(it)
                    }
                }

                override fun onCancel() {}
            }
        )
    }

    /**
     * onConfirm leads to the upload flow through showPictureSelectDialog, while onRetake goes
     * straight to pickAvatarFromGallery and submits the chosen photo for verification.
     */
    private fun showAvatarSourceDialog() {
        AvatarAuthConfirmDialog(this, object : AvatarAuthConfirmDialog.ConfirmListener {
            override fun onConfirm(dialog: Dialog) {
                dialog.dismiss()
                showPictureSelectDialog()
            }

            override fun onRetake(dialog: Dialog) {
                dialog.dismiss()
                pickAvatarFromGallery()
            }
        }).show()
    }

    private fun showPictureSelectDialog() {
        RealPersonPictureSelectDialog(this, object : RealPersonPictureSelectDialog.PictureSelectListener {
            override fun onPictureSelected(dialog: Dialog) {
                dialog.dismiss()
                // The helper answers with a string. "open" picks now, "forbid" asks first and
                // picks only if the user confirms, and any other value does nothing.
                when (PermissionHelper.checkGalleryPermission(this@AvatarAuthActivity, true)) {
                    "open" -> pickAvatar(false)
                    "forbid" -> {
                        PermissionRequestDialog.show(
                            supportFragmentManager,
                            PermissionHelper.getGalleryRequestData(true),
                            onResult = { isConfirmed ->
                                if (isConfirmed) pickAvatar(false)
                            })
                    }
                }
            }
        }).show()
    }

    private fun pickAvatar(isPickMedia: Boolean) {
        // Only called with false here, so singleChoose is off; onResult still takes just the first
        // item.
        PictureSelectorHelper.openPictureSelector(
            this,
            SelectionConfig(singleChoose = isPickMedia).apply {
                enableCompress = true
                enableCrop = true
            },
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (isDestroyed || isFinishing) return
                    result?.firstOrNull()?.compressPath?.let {
                        showLoading()
                        viewModel.updateCurrentAvatar(it)
                    }
                }

                override fun onCancel() {}
            }
        )
    }

}
