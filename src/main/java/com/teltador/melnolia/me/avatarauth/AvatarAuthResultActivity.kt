/*
 * Shows the outcome of one avatar authentication attempt and lets the user retry it or change
 * their current avatar. The launcher passes an AvatarAuthResult as an extra, and initViews reads
 * it back and hands it to showAuthResult. showAuthResult draws the success or failure state and
 * stores the result in mAvatarAuthResult, which both click handlers branch on. Retrying and
 * changing the avatar each pick a cropped image and send its compressed path to the ViewModel. The
 * LiveData observers registered in initListener then hide the loading indicator and either redraw
 * the page or show a toast.
 */
package com.teltador.melnolia.me.avatarauth

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.framework.ui.R as UiR
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.appbase.biz.mix.pojo.RewardNotify
import com.teltador.melnolia.appbase.dialog.RealPersonPictureSelectDialog
import com.teltador.melnolia.appbase.dialog.RewardNotifyDialog
import com.teltador.melnolia.appbase.image.pictureselector.PictureSelectorHelper
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.appbase.permission.PermissionRequestDialog
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.api.IMeApiService
import com.teltador.melnolia.me.databinding.ActivityAvatarAuthResultBinding
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.account2.AccountModel
import app.common.ResourceUtils
import app.event.BindPhoneSucEvent
import app.glide.loadImage
import app.statistics.StatisticsUtil
import app.ui.showDialog
import app.ui.showTopGradient
import app.viewutil.setGone
import app.viewutil.setVisible
import org.greenrobot.eventbus.EventBus
import app.picker.SelectionConfig
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import toast.ToastUtil
import util.ext.isNotBlank
import util.ext.showToast

class AvatarAuthResultActivity : BaseNativeActivity() {

    companion object Launcher {
        /**
         * The extra key "auth_resp" must match the key initViews reads with getSerializableExtra.
         */
        fun start(act: Activity, avatarAuthResult: AvatarAuthResult) {
            val intent = Intent(act, AvatarAuthResultActivity::class.java)
            intent.putExtra("auth_resp", avatarAuthResult)
            act.startActivity(intent)
        }
    }

    /**
     * Inflated with no parent on first use, which happens when createConfig hands the root to
     * StatusBarConfig as the content view.
     */
    private val vb: ActivityAvatarAuthResultBinding by lazy {
        ActivityAvatarAuthResultBinding.inflate(LayoutInflater.from(this), null, false)
    }
    /**
     * ViewModelProvider keeps the ViewModel for this activity across configuration changes, so
     * LiveData observed in initListener outlives a rotation.
     */
    private val mViewModel by lazy { ViewModelProvider(this)[AvatarAuthVM::class.java] }
    /**
     * Assigned only in showAuthResult, and the click handlers read it, so showAuthResult must have
     * run before any click is handled.
     */
    private lateinit var mAvatarAuthResult: AvatarAuthResult

    private fun onCustomerServiceClick(view: View) {
        Axis.getService(IMeApiService::class.java)?.toCustomerService(this)
    }

    private fun onModifyAvatarClick(view: View) {
        // After a successful authentication the avatar tap just closes the page; only a failed
        // result opens the picture source dialog.
        if (mAvatarAuthResult.result) {
            finish()
        } else {
            StatisticsUtil.postEvent("MeAvatarAuthFailPageModifyAvatarBtnClick")
            showPictureSelectDialog()
        }
    }

    private fun onAgainAuthClick(view: View) {
        if (mAvatarAuthResult.result) {
            finish()
        } else {
            StatisticsUtil.postEvent("MeAvatarAuthFailAgainAuthBtnClick")
            pickAndUploadAvatar()
        }
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(contentView = vb.root).apply {
            setBackgroundColor(UiR.color.color_transparent)
            titleBarData = TitleBarData(
                ResourceUtils.getString(R.string.avatar_auth_title),
                backgroundColor = 0,
                text = ResourceUtils.getString(R.string.feedback_manual_customer_service),
                clickListener = View.OnClickListener { view ->
                    onCustomerServiceClick(view)
                }
            )
        }
    }

    override fun initListener() {
        vb.ivCurrAvatar.setOnClickListener { onModifyAvatarClick(it) }
        vb.tvBtnAuth.setOnClickListener { onAgainAuthClick(it) }

        // Each emission clears the loading indicator shown before startAvatarAuth. A null result
        // gives a generic failure toast. A rejected result with errCode 403 shows only a toast and
        // does not redraw the page: for example, result=false, errCode=403 and a blank error shows
        // the limit string. Any other result, success or failure, redraws the page.
        mViewModel.authResult.observe(this) {
            this@AvatarAuthResultActivity.hideLoading()
            if (it == null) {
                ToastUtil.showResourceLong(R.string.avatar_auth_failed)
            } else if (!it.result && it.errCode == 403) {
                // Rejected attempt: prefer the server's message over the generic limit hint
                if (it.error.isNotBlank()) {
                    ToastUtil.showMessage(it.error)
                } else {
                    ToastUtil.showResourceLong(R.string.avatar_auth_limit_failed)
                }
            } else {
                showAuthResult(it)
            }
        }
        // Answers updateCurrentAvatar: an error shows its message, and a success treats the value
        // as an image URL for the current avatar view.
        mViewModel.mutableAvatarUpdate.observe(this) {
            hideLoading()
            when (it) {
                is ApiResult.ApiError -> showToast(it.error.message)
                is ApiResult.ApiSuccess -> {
                    var url = it.value as String
                    vb.ivCurrAvatar.loadImage(url)
                }
            }
        }
        mViewModel.errorMsg.observe(this) {
            ToastUtil.showMessage(it)
        }
    }

    override fun initViews() {
        // The safe cast turns a missing extra or one of another type into null, so the page closes
        // instead of drawing with no result.
        val result = intent?.getSerializableExtra("auth_resp") as? AvatarAuthResult
        if (result == null) {
            finish()
            return
        }
        // The failure page event is posted only when the initial result is a failure, not when
        // later results are drawn.
        if (!result.result) {
            StatisticsUtil.postEvent("MeAvatarAuthFailPageShow")
        }
        // Without a logged-in user the current avatar view keeps whatever the layout shows.
        val userInfo = AccountModel.getUserInfo()
        if (userInfo != null) {
            vb.ivCurrAvatar.loadImage(
                userInfo.avatar,
                AppBaseR.drawable.shape_user_avatar_default_bg
            )
        }
        showAuthResult(result)
    }

    /**
     * Public and also called by the authResult observer, so every new result passes through here
     * and replaces mAvatarAuthResult. Both branches load the submitted avatar from avatarPath with
     * the default background as placeholder.
     */
    fun showAuthResult(result: AvatarAuthResult) {
        mAvatarAuthResult = result
        if (result.result) {
            vb.ivAuthResult.setGone()
            vb.tvAuthResult.setText(R.string.avatar_auth_result_success)
            vb.tvAuthReason.setText(R.string.avata_auth_success_tips)
            vb.tvBtnAuth.setText(R.string.avatar_auth_complete)
            vb.layoutRealPeople.setVisible()
            // Hides the customer service text button that createConfig put in the title bar. The
            // failure branch turns it back on.
            getCommonActionBar()?.setEndTextButtonVisible(View.GONE)

            // The reward dialog appears only on success and only when the result carries a reward
            // notice.
            result.rewardNotify?.let {
                showRewardDialog(it)
            }
        } else {
            vb.ivAuthResult.setVisible()
            vb.tvAuthResult.setText(R.string.avatar_auth_result_failed)
            // On failure the server's error text becomes the reason shown under the title.
            vb.tvAuthReason.text = result.error
            vb.tvBtnAuth.setText(R.string.avatar_auth_restart_auth)
            getCommonActionBar()?.setEndTextButtonVisible(View.VISIBLE)
        }
        vb.ivNewAvatar.loadImage(
            result.avatarPath,
            AppBaseR.drawable.shape_user_avatar_default_bg
        )
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        showTopGradient()
    }

    private fun showPictureSelectDialog() {
        val d = RealPersonPictureSelectDialog(
            this,
            object : RealPersonPictureSelectDialog.PictureSelectListener {
                override fun onPictureSelected(dialog: Dialog) {
                    dialog.dismiss()
                    // Only "open" and "forbid" are handled. With "open" the picker starts at once,
                    // and with "forbid" it starts only after the request dialog reports that
                    // permission was granted. Any other value closes the dialog and does nothing.
                    when (PermissionHelper.checkGalleryPermission(
                        this@AvatarAuthResultActivity,
                        true
                    )) {
                        "open" -> {
                            launchAvatarPicker(false)
                        }

                        "forbid" -> {
                            val d = PermissionHelper.getGalleryRequestData(true)
                            PermissionRequestDialog.show(
                                supportFragmentManager,
                                d
                            ) {
                                if (it) {
                                    launchAvatarPicker(false)
                                }
                            }
                        }
                    }
                }
            })
        d.show()
    }

    /**
     * Picks one cropped image and sends its compressed path to startAvatarAuth. The authResult
     * observer hides the loading indicator again.
     */
    private fun pickAndUploadAvatar() {
        val callback = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // The picker can report back after the activity is finishing, so the callback must
                // not touch the ViewModel or show loading then. A missing result, or a first item
                // without a compressed path, also does nothing.
                if (isDestroyed || isFinishing || result == null) return
                result.firstOrNull()?.compressPath?.let {
                    showLoading()
                    mViewModel.startAvatarAuth(it)
                }
            }

            override fun onCancel() {}
        }
        PictureSelectorHelper.openPictureSelector(
            this,
            SelectionConfig(true).apply {
                crop = true
            },
            callback
        )
    }

    /**
     * isVip goes straight into SelectionConfig. Unlike the retry picker, editing is switched on,
     * and the chosen image updates the current avatar rather than starting an authentication.
     */
    private fun launchAvatarPicker(isVip: Boolean) {
        val callback = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (isDestroyed || isFinishing || result == null) return
                result.firstOrNull()?.compressPath?.let {
                    showLoading()
                    mViewModel.updateCurrentAvatar(it)
                }
            }

            override fun onCancel() {}
        }
        val selectionConfig = SelectionConfig(isVip).apply {
            edit = true
            crop = true
        }
        PictureSelectorHelper.openPictureSelector(this, selectionConfig, callback)
    }

    private fun showRewardDialog(rewardNotify: RewardNotify) {
        // Closing or acting on the reward dialog posts BindPhoneSucEvent on the default EventBus
        // for any subscribers elsewhere in the app.
        val d = RewardNotifyDialog(this, rewardNotify) {
            EventBus.getDefault().post(BindPhoneSucEvent())
        }
        d.show()
    }
}
