/*
 * Builds the screen for composing a post from text plus media picked from the gallery, and sends
 * it through MomentPostVM. The adapter's list holds the picked media, with a placeholder entry
 * (selected == true) that acts as the add button and, when present, is always the last entry.
 * Tapping the placeholder goes through the gallery permission check, then the media-type choice,
 * then the picker. The picker's result replaces the whole list. The action bar button collects the
 * non-placeholder entries and the trimmed text and posts them. The two LiveData observers close
 * the loading dialog that was opened before posting.
 */
package com.teltador.melnolia.moment.post

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseui.widget.JBTextView
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.auth.AuthUtil
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.teltador.melnolia.appbase.image.enitity.ImagePreviewInfo
import com.teltador.melnolia.appbase.image.pictureselector.PictureSelectorHelper
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.appbase.permission.PermissionRequestDialog
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.moment.R
import com.teltador.melnolia.moment.databinding.ActivityMomentPostBinding
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.previewlibrary.GPreviewBuilder
import app.common.KeyboardUtil
import app.common.SettingUtil
import app.moment.MomentMediaSelection
import app.moment.MomentPostMediaItem
import app.ui.showDialog
import app.ui.showHttpError
import app.ui.showTopGradient
import app.watcher.SimpleTextWatcher
import app.picker.SelectionConfig
import app.display.DimenUtil
import toast.ToastUtil
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import util.ext.showToast
import pub.devrel.easypermissions.EasyPermissions

@Route(path = "/moment/post")
class MomentPostActivity : BaseNativeActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MomentPostActivity::class.java))
        }
    }

    /**
     * The binding is lazy so createConfig can hand binding.root to the status-bar config as the
     * content view.
     */
    private val binding by lazy { ActivityMomentPostBinding.inflate(LayoutInflater.from(this)) }
    private val adapter = MomentPostPictureAdapter()
    private val viewModel by lazy { ViewModelProvider(this).get(MomentPostVM::class.java) }

    /**
     * It stays null until initArguments builds it, so initListener's null-safe call attaches the
     * post handler only if initArguments has already run.
     */
    var actionButton: JBTextView? = null

    /**
     * For request code 10002, a permanent denial sends the user to the app settings screen. Other
     * codes, and denials that are not permanent, are left to the base class.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsDenied(requestCode, perms)
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            when (requestCode) {
                10002 -> {
                    SettingUtil.openAppSettings(this)
                }
            }
        }
    }

    /**
     * When the request for code 10002 is granted, the check starts again so the picker can open.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        when (requestCode) {
            10002 -> {
                checkPermissionAndSelect()
            }
        }
    }

    override fun createConfig(): StatusBarConfig {
        val config = StatusBarConfig(contentView = binding.root)
        config.setTitleBar(TitleBarData(getString(com.teltador.melnolia.moment.api.R.string.moment_post_title), titleIconRes = 0))
        config.setStatusBarEnabled(false)
        return config
    }

    override fun initListener() {
        actionButton?.setOnClickListener {
            KeyboardUtil.hideSoftInput(this, binding.etMomentInput)
            val data = adapter.data

            // Placeholder entries are dropped here, so the post holds only media the user actually
            // picked.
            val imageList = data.mapNotNull { if (it.selected) null else MomentPostMediaItem(it.localMedia) }
            if (imageList.isEmpty()) {
                ToastUtil.showResourceLong(R.string.moment_post_empty_image_warn)
                return@setOnClickListener
            }
            // The loading dialog stays up until postResult or errorData delivers a result.
            showLoadingDialog()
            val trim = binding.etMomentInput.text.toString().trim()

            viewModel.post(trim, imageList)
        }
        binding.etMomentInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                refreshMediaCount()
            }

        })
        // A tap on the placeholder opens the picker. A tap on picked media opens a preview.
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            val item = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
            if (item.selected) {
                checkPermissionAndSelect()
            } else {
                val previewData = ArrayList<ImagePreviewInfo>()
                // The preview is built from a snapshot copy of the adapter list. Placeholders are
                // skipped. Because the placeholder only ever sits at the end, each media position
                // in the adapter matches its index in previewData.
                adapter.data.toList().forEach { mediaItem ->
                    if (mediaItem.selected) return@forEach
                    // The labelled return leaves the whole click handler, not just this loop step.
                    // So the first video found opens the video preview, and no image preview is
                    // shown.
                    if (PictureMimeType.isHasVideo(mediaItem.localMedia?.mimeType)) {
                        mediaItem.localMedia?.let {
                            Axis.getService(IMixApiService::class.java).videoPreview(JBMediaItem(type = 2, duration = it.duration, url = it.path), false)
                            return@setOnItemClickListener
                        }
                    }
                    // Images are previewed from compressPath, which may be null if the media has
                    // none.
                    previewData.add(ImagePreviewInfo(mediaItem.localMedia?.compressPath))
                }
                if (previewData.isNotEmpty()) {
                    GPreviewBuilder.from(this)
                        .setData(previewData)
                        .setCurrentIndex(position)
                        .setSingleFling(false)
                        .setDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start()
                }
            }
        }
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            adapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            // Only the delete icon is handled. For example, with nine images and no placeholder,
            // deleting one leaves eight images, and the check below then appends the add button
            // again.
            if (view.id == R.id.ivBtnDel) {
                adapter.removeItemAt(position)
                // Put the add button back at the end when it is missing
                if (adapter.data.lastOrNull()?.selected != true) {
                    adapter.addData(MomentMediaSelection(true))
                }
                refreshMediaCount()
            }
        }
        // On success the screen closes. On an API error only the message is shown, and the user
        // can try again.
        viewModel.postResult.observe(this) { result ->
            dismissLoadingDialog()
            when (result) {
                is ApiResult.ApiError -> {
                    showToast(result.error.message)
                }
                is ApiResult.ApiSuccess -> {
                    finish()
                }
            }
        }
        viewModel.errorData.observe(this) { error ->
            dismissLoadingDialog()
            // A null error is checked as code 0. Auth codes get the auth dialog, and every other
            // error goes to the generic HTTP error display with the post-failed text.
            if (AuthUtil.isAuthCode(error?.code ?: 0)) {
                AuthUtil.showAuthDialog(context = this, title = AuthUtil.getAuthDialogTitle(error!!.code), message = error.message, authCode = error.code)
            } else {
                showHttpError(error, R.string.moment_post_moment_failed_tips)
            }
        }
    }

    override fun initViews() {
        // The list starts with only the add placeholder, so the first tap always leads to
        // selection.
        adapter.setNewData(mutableListOf(MomentMediaSelection(true)))
        binding.rvImages.adapter = adapter
        // The keyboard is toggled half a second after layout, not right away in initViews.
        binding.root.postDelayed({ showKeyboard() }, 500)
    }

    override fun initArguments(bundle: Bundle?) {
        showTopGradient()
        actionButton = JBTextView(this)
        actionButton?.let {
            it.text = getString(com.teltador.melnolia.moment.api.R.string.moment_post);
            it.textSize = 14f
            it.setTextColor(Color.WHITE)
            it.gravity = Gravity.CENTER
            it.setPadding(DimenUtil.dpToPx(12f), DimenUtil.dpToPx(4f), DimenUtil.dpToPx(12f), DimenUtil.dpToPx(4f))
            it.setOnClickListener { }
            it.setBackgroundResource(com.teltador.melnolia.appbase.R.drawable.selector_common_button_bg_c16)
            val actionBar = getCommonActionBar()
            // The button is pinned to the end of the action bar, centred vertically, 28dp tall
            // with a 15dp end margin.
            actionBar?.addEndButton(it, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, DimenUtil.dpToPx(28f)).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                marginEnd = DimenUtil.dpToPx(15f)
            })
        }

        // Input is capped at 1000 characters. The emoji panel is attached to the same field.
        binding.etMomentInput.filters = arrayOf(InputFilter.LengthFilter(1000))
        binding.emojiLayout.setInputEdittext(binding.etMomentInput)
        val checkKeyboardExposedRunnable = Runnable {
            checkKeyboardVisible()
        }
        // This is a debounce: each layout pass cancels the pending check and posts it again 200ms
        // later. The emoji panel's input state is therefore updated only after layout has been
        // quiet for 200ms.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            binding.root.removeCallbacks(checkKeyboardExposedRunnable)
            binding.root.postDelayed(checkKeyboardExposedRunnable, 200)
        }
    }

    /**
     * When the emoji panel's input is active, a back press only resets the panel and is consumed.
     * Otherwise the keyboard is hidden and the base class decides.
     */
    override fun interceptBack(fromBackPress: Boolean): Boolean {
        if (binding.emojiLayout.isInputActive && fromBackPress) {
            binding.emojiLayout.reset()
            return true;
        }
        KeyboardUtil.hideSoftInput(this, binding.etMomentInput)
        return super.interceptBack(fromBackPress);
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideSoftInput(this, binding.etMomentInput)
    }

    private fun refreshMediaCount() {
        adapter.itemCount
    }

    /**
     * Any result other than "open" or "forbid" does nothing. For "forbid", the explanation dialog
     * opens the picker only if the user grants access.
     */
    private fun checkPermissionAndSelect() {
        KeyboardUtil.hideSoftInput(this, binding.etMomentInput)
        val permissionSetting = PermissionHelper.checkGalleryPermission(this, true)
        if (permissionSetting == "open") {
            selectMedia()
        } else if (permissionSetting == "forbid") {
            val data = PermissionHelper.getGalleryRequestData(true)
            PermissionRequestDialog.show(supportFragmentManager, data) { isGranted ->
                if (isGranted) {
                    selectMedia()
                }
            }
        }
    }

    /**
     * The media already picked decides the picker type. Any image restricts the picker to images,
     * even if videos are also present. Only videos restricts it to video. An empty list shows a
     * menu where option one is images and option two is video.
     */
    private fun selectMedia() {
        var checkImage = false
        var checkVideo = false
        adapter.data.forEach {
            if (it.selected) {
                return@forEach
            }
            if (PictureMimeType.isHasVideo(it.localMedia?.mimeType)) {
                checkVideo = true
            } else {
                checkImage = true
            }
        }

        if (checkImage) {
            openPictureSelector(SelectMimeType.ofImage())
        } else if (checkVideo) {
            openPictureSelector(SelectMimeType.ofVideo())
        } else {
            val dialog = MomentPostMenuDialog(this, object : MomentPostMenuDialog.MenuListener {
                override fun onOptionOne() {
                    openPictureSelector(SelectMimeType.ofImage())
                }

                override fun onOptionTwo() {
                    openPictureSelector(SelectMimeType.ofVideo())
                }

            })
            showDialog(dialog)
        }
    }

    private fun openPictureSelector(type: Int) {
        val resultCallback = object : OnResultCallbackListener<LocalMedia> {
            // The result is ignored if the screen is closing, or if it is null or empty.
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (isDestroyed || isFinishing) {
                    return
                }
                result ?: return
                if (result.isEmpty()) {
                    return
                }
                val list = mutableListOf<MomentMediaSelection>()
                result.forEach {
                    FMLog.debugWhenEnabled("MomentPostActivity", "media duration:${it.duration}, size=${it.size}, w=${it.width}, h=${it.height}")
                    list.add(MomentMediaSelection(false, it))
                }
                // Below nine entries, the add placeholder is appended unless the first entry is a
                // video. For example, 3 images give 3 entries plus the placeholder, while 9 images
                // or 1 video get none.
                if (list.size < 9) {
                    if (list.isEmpty() || !PictureMimeType.isHasVideo(list[0].localMedia?.mimeType)) {
                        list.add(MomentMediaSelection(true))
                    }
                }
                // The list is replaced rather than extended, because the current picks are passed
                // to the picker as preselected and come back in the result.
                adapter.setNewData(list)
                refreshMediaCount()
            }

            override fun onCancel() {

            }

        }
        // The current non-placeholder media are collected so the picker opens with them already
        // selected.
        val data = adapter.data
        val list = mutableListOf<LocalMedia>()
        data.forEach { item ->
            item.localMedia?.let { media ->
                if (!item.selected) {
                    list.add(media)
                }
            }
        }
        PictureSelectorHelper.openPictureSelector(this, SelectionConfig().apply {
            // Images allow 2 to 9 picks. Video allows exactly 1.
            setMaxSelectNum(if (type == SelectMimeType.ofImage()) 9 else 1)
            setMinSelectNum(if (type == SelectMimeType.ofImage()) 2 else 1)
            setMediaType(type)
            setSelectedMedia(list)
            setShowCamera(true)
            setSelectionMode(2)
            setMaxFileSize(30720L)
            setMinDuration(5)
            setMaxDuration(15)
            // Every path returns true, so these checks only show toasts. The video check repeats
            // the limits set above: durations are compared in thousandths, so 15 becomes 15000 and
            // 5 becomes 5000, and the size is compared against 30720 × 1024 = 31,457,280.
            setFilter { context, media, config, position ->
                if (media == null) return@setFilter true
                if (position == 4) {
                    ToastUtil.showResourceLong(R.string.moment_post_image_max_limit)
                }
                if (type == SelectMimeType.ofVideo() && (media.duration > 15L * 1000L || media.duration < 5L * 1000L || media.size > 30720L * 1024L)) {
                    ToastUtil.showResourceLong(R.string.moment_post_video_upload_limit)
                }
                return@setFilter true
            }
        }, resultCallback)
    }


    /**
     * This toggles the soft input rather than forcing it open, so it shows the keyboard only if
     * the keyboard is hidden at that moment.
     */
    private fun showKeyboard() {
        KeyboardUtil.toggleSoftInput(this, binding.etMomentInput)
    }

    /**
     * The emoji panel is told whether the keyboard is showing, so the panel and the keyboard stay
     * in step.
     */
    private fun checkKeyboardVisible() {
        val keyboardVisible = KeyboardUtil.isKeyboardVisible(this)
        binding.emojiLayout.setInputVisible(keyboardVisible)
    }
}
