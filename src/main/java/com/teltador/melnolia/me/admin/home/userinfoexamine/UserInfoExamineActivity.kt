/*
 * Runs a queue of pending user-profile changes for an admin to review one at a time. The view
 * model loads the queue into userInfoList, and the observer copies it into examineList and shows
 * its first entry through showUserInfo, which also sets currentUser. The pass and reject buttons
 * send currentUser to the view model. When a result comes back successful, the handled entry is
 * removed, the next head is shown, and loadNextIfEmpty asks for a fresh batch once the queue runs
 * out. Voice entries are downloaded to the cache directory and played through one shared
 * MediaPlayer, which onDestroy releases.
 */
package com.teltador.melnolia.me.admin.home.userinfoexamine

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.ext.isDestroyedOrFinishing
import app.glide.loadTransformed
import app.path.AppContextHolder
import app.ui.showTopGradient
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.auth.EGender
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.download.FileDownloadData
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.me.databinding.UserInfoExamineActivityBinding
import melnolia.upload.DownloadManager
import app.download.FileDownloadListener
import toast.ToastUtil
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import java.io.IOException

class UserInfoExamineActivity : BaseNativeActivity() {

    /**
     * ViewModelProvider scoped to this activity returns the same view model across configuration
     * changes, so the LiveData observed in initListener outlives a recreated activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(UserInfoExamineVM::class.java)
    }
    /**
     * One player is reused for every clip, so playAudio resets it before each use instead of
     * creating a new one.
     */
    private val mediaPlayer by lazy { MediaPlayer() }

    /**
     * Local copy of the loaded queue, made mutable so reviewed entries can be removed; null until
     * the first load.
     */
    private var examineList: MutableList<ExamineUserInfo>? = null
    /**
     * The entry the action buttons act on; each click handler returns early while this is null.
     */
    private var currentUser: ExamineUserInfo? = null

    private val binding: UserInfoExamineActivityBinding by lazy {
        UserInfoExamineActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(contentView = binding.root).apply {
            setTitleBar(TitleBarData(title = "用户资料审核", backgroundColor = 0))
        }
    }

    /**
     * The loading indicator shown here is hidden by the userInfoList observer whether or not the
     * load succeeded.
     */
    override fun initViews() {
        showTopGradient()
        showLoading()
        viewModel.getData()
    }

    override fun initListener() {
        viewModel.userInfoList.observe(this) { list ->
            hideLoading()
            // A null list means the load failed, so examineList and the current entry are left as
            // they were.
            if (list == null) {
                ToastUtil.showMessage("数据加载失败")
                return@observe
            }
            // Copied rather than stored directly, so later removals do not alter the list the
            // LiveData holds.
            examineList = list.toMutableList()

            if (list.isEmpty()) {
                ToastUtil.showMessage("当前无未审核数据")
            } else {
                showUserInfo(list.first())
            }
        }

        viewModel.passUserInfoResult.observe(this) { result ->
            hideLoading()
            if (result.status) {
                ToastUtil.showMessage("已通过")
                // Removes the entry equal to result.data, so the next line moves on to the new
                // head of the queue.
                examineList?.remove(result.data)
                // 显示下一个
                examineList?.firstOrNull()?.let { showUserInfo(it) }
                // Runs after the removal, so a queue that has just become empty triggers a reload.
                loadNextIfEmpty()
            } else {
                ToastUtil.showMessage("操作失败，请重试")
            }
        }

        viewModel.rejectUserInfoResult.observe(this) { result ->
            hideLoading()
            if (result.status) {
                ToastUtil.showMessage("已拒绝")
                examineList?.remove(result.data)
                // 显示下一个
                examineList?.firstOrNull()?.let { showUserInfo(it) }
                loadNextIfEmpty()
            } else {
                ToastUtil.showMessage("操作失败，请重试")
            }
        }

        // The pass action sends the user alone, while the reject buttons below go through
        // submitReview with a numeric code.
        binding.tvPass.setOnClickListener {
            val user = currentUser ?: return@setOnClickListener
            showLoading()
            viewModel.passUserInfoExamine(user)
        }

        binding.tvRejectCode1.setOnClickListener {
            submitReview(1)
        }

        binding.tvRejectCode2.setOnClickListener {
            submitReview(2)
        }

        binding.tvRejectCode3.setOnClickListener {
            submitReview(3)
        }

        binding.tvRejectCode4.setOnClickListener {
            submitReview(4)
        }

        binding.tvRejectCode5.setOnClickListener {
            submitReview(5)
        }

        binding.tvRejectCode6.setOnClickListener {
            submitReview(6)
        }

        binding.tvRejectCode7.setOnClickListener {
            submitReview(7)
        }

        binding.tvRejectCode8.setOnClickListener {
            submitReview(8)
        }

        // Code 9 is the only one that carries the free text from etReason; the other codes send an
        // empty string.
        binding.tvRejectWithReason.setOnClickListener {
            submitReview(9, binding.etReason.text.toString())
        }

        binding.tvRejectCode13.setOnClickListener {
            submitReview(13)
        }

        // Downloads the entry's newContent as a URL into the cache directory with overwrite on,
        // then plays the saved file.
        binding.tvAudio.setOnClickListener {
            currentUser?.let {
                ToastUtil.showMessage("开始下载")
                showLoading()
                val file = AppContextHolder.instance.cacheDir()
                DownloadManager.download(
                    file,
                    it.newContent ?: "",
                    overwrite = true,
                    listener = object :
                        FileDownloadListener {
                        override fun onDownloadFailed(data: FileDownloadData, code: Int) {
                            // The download can finish after the screen has closed, so both
                            // callbacks leave the UI untouched once the activity is destroyed or
                            // finishing.
                            if (isDestroyedOrFinishing()) {
                                return
                            }

                            hideLoading()
                            ToastUtil.showMessage("下载失败")
                        }

                        override fun onDownloadSuccess(
                            data: FileDownloadData,
                            url: String,
                            savePath: String
                        ) {
                            if (isDestroyedOrFinishing()) {
                                return
                            }

                            hideLoading()
                            playAudio(savePath)
                        }
                    })
            }
        }
    }

    /**
     * Label shown in the info text; codes outside 1..5 read as unknown.
     */
    private fun getTypeName(type: Int): String {
        return when (type) {
            1 -> "昵称"
            2 -> "语音真心话"
            3 -> "照片墙"
            4 -> "头像"
            5 -> "个性签名"
            else -> "未知"
        }
    }

    private fun showUserInfo(info: ExamineUserInfo) {
        currentUser = info

        // Position counter, for example the first of 5 entries gives "1/5", and after one is
        // approved the new head of 4 gives "1/4".
        binding.tvProgress.text = "${(examineList?.indexOf(info) ?: 0) + 1}/${examineList?.size ?: 0}"
        // Male users get dark grey text; every other value of sex gets the pink-red colour and the
        // female label.
        val color =
            if (info.sex == EGender.MALE.value) 0xFF333333.toInt() else 0xFFFF355A.toInt()

        val gender = if (info.sex == EGender.MALE.value) "男" else "女"

        binding.tvUserInfo.text = "名字:${info.nickname};\nUID:${info.uid};\n" +
                "性别:$gender;\n" +
                "年龄:${info.age};\n" +
                "创建时间:${info.createTime};\n\n" +
                "当前类型:${getTypeName(info.type)}; "
        binding.tvUserInfo.setTextColor(color)

        // Each branch hides the views the other types use. A type outside 1..5 matches no branch,
        // so the visibility left by the previous entry stays.
        when (info.type) {
            1 -> {
                setGone(binding.tvAudio)
                setGone(binding.ivNewImage)
                setGone(binding.ivOldImage)

                setVisible(binding.tvNewContent)
                setVisible(binding.tvOldContent)
                binding.tvNewContent.text = info.newContent
                binding.tvOldContent.text = info.originalContent
            }

            2 -> {
                setGone(binding.tvNewContent)
                setGone(binding.tvOldContent)
                setGone(binding.ivNewImage)
                setGone(binding.ivOldImage)
                setVisible(binding.tvAudio)
            }

            // Photo-wall and avatar entries both compare the new and original image side by side.
            3, 4 -> {
                setGone(binding.tvAudio)
                setGone(binding.tvNewContent)
                setGone(binding.tvOldContent)

                setVisible(binding.ivNewImage)
                setVisible(binding.ivOldImage)

                binding.ivNewImage.loadTransformed(info.newContent)
                binding.ivOldImage.loadTransformed(info.originalContent)
            }

            5 -> {
                setGone(binding.tvAudio)
                setGone(binding.ivNewImage)
                setGone(binding.ivOldImage)
                setVisible(binding.tvNewContent)
                setVisible(binding.tvOldContent)
                binding.tvNewContent.text = info.newContent
                binding.tvOldContent.text = info.originalContent
            }
        }
    }

    /**
     * Shared by every reject button; the type argument is the reject code sent to the view model,
     * not the entry type.
     */
    private fun submitReview(type: Int, text: String = "") {
        val user = currentUser ?: return
        showLoading()
        viewModel.rejectUserInfoExamine(user, type, text)
    }

    /**
     * Safe-call with == true keeps a null list from triggering a reload.
     */
    private fun loadNextIfEmpty() {
        if (examineList?.isEmpty() == true) {
            showLoading()
            viewModel.getData()
        }
    }

    fun playAudio(outputPath : String) {
        // reset returns the player to its idle state, which setDataSource needs when a clip has
        // already been played.
        mediaPlayer.reset()
        mediaPlayer.let {
            try {
                it.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                it.setDataSource(outputPath)
                // prepare runs synchronously, so playback starts right after the file is loaded.
                it.prepare()
                it.start()
            } catch (e: IOException) {
                FMLog.instance.debug("SincerePlayer", "prepare() failed $e")
            }
        }
    }

    /**
     * Releases the player before the base class tears the activity down.
     */
    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }
}
