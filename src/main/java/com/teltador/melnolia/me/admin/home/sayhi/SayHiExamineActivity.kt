/*
 * Drives a moderator screen for reviewing greeting submissions one at a time. The view model loads
 * a pending list, and the first entry is shown. Pass and reject results remove the reviewed entry
 * and advance to the next one, and an empty list triggers a reload. currentInfo is the entry that
 * every action button applies to. Audio entries are downloaded on demand and played through one
 * reused MediaPlayer, which is released when the activity is destroyed.
 */
package com.teltador.melnolia.me.admin.home.sayhi

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.teltador.auth.EGender
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.download.FileDownloadData
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.me.admin.home.userinfoexamine.UserInfoExamineVM
import com.teltador.melnolia.me.databinding.SayHiExamineActivityBinding
import melnolia.upload.DownloadManager
import app.ext.isDestroyedOrFinishing
import app.path.AppContextHolder
import app.glide.loadTransformed
import app.download.FileDownloadListener
import app.ui.showTopGradient
import toast.ToastUtil
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import app.viewutil.setGone
import app.viewutil.setVisible
import java.io.IOException

class SayHiExamineActivity : BaseNativeActivity() {
    private val binding by lazy {
        SayHiExamineActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }
    /**
     * Created lazily, so the first access in initListener or initViews builds it; the observers
     * and the requests below share this one instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(UserInfoExamineVM::class.java) }
    /**
     * One player serves every playback, because playAudio resets it instead of creating a new one.
     */
    private val mediaPlayer by lazy { MediaPlayer() }
    /**
     * Stays null until the first showInfo, so any button tapped before data arrives does nothing.
     */
    private var currentInfo: SayHiExamineInfo? = null
    /**
     * Stays null until a successful load; it is held as a mutable copy so that reviewed entries
     * can be removed from it locally.
     */
    private var examineList: MutableList<SayHiExamineInfo>? = null

    override fun createConfig(): StatusBarConfig = StatusBarConfig(rootView = binding.root).apply {
        titleBarData = TitleBarData("招呼资料审核", backgroundColor = 0)
    }

    override fun initListener() {
        viewModel.sayHiList.observe(this, Observer { data ->
            hideLoading()
            // A null result means the load failed, and the previous list and the displayed entry
            // are left unchanged.
            if (data == null) {
                ToastUtil.showText("数据加载失败")
                return@Observer
            }
            examineList = data.toMutableList()
            if (data.isEmpty()) {
                ToastUtil.showText("当前无未审核数据")
                return@Observer
            }
            showInfo(data.first())
        })
        viewModel.passSayHiResult.observe(this, Observer { data ->
            hideLoading()
            if (data.status) {
                ToastUtil.showText("已通过")
                // remove drops the first entry equal to the returned one, so this relies on
                // SayHiExamineInfo equality; with three entries, removing the shown first one
                // leaves two, and the next is displayed as 1/2.
                examineList?.remove(data.data)
                examineList?.firstOrNull()?.let(::showInfo)
                // Runs after the removal, so it sees the shortened list; it refetches only when
                // nothing is left.
                requestDataIfEmpty()
            } else {
                ToastUtil.showText("操作失败，请重试")
            }
        })
        viewModel.rejectSayHiResult.observe(this, Observer { data ->
            hideLoading()
            if (data.status) {
                ToastUtil.showText("已拒绝")
                examineList?.remove(data.data)
                examineList?.firstOrNull()?.let(::showInfo)
                requestDataIfEmpty()
            } else {
                ToastUtil.showText("操作失败，请重试")
            }
        })
        binding.tvPass.setOnClickListener { onPassClick(it) }
        binding.tvReviewType1.setOnClickListener { onReviewType1Click(it) }
        binding.tvReviewType2.setOnClickListener { onReviewType2Click(it) }
        binding.tvReviewType3.setOnClickListener { onReviewType3Click(it) }
        binding.tvReviewType4.setOnClickListener { onReviewType4Click(it) }
        binding.tvReviewType5.setOnClickListener { onReviewType5Click(it) }
        binding.tvReviewType6.setOnClickListener { onReviewType6Click(it) }
        binding.tvReviewType7.setOnClickListener { onReviewType7Click(it) }
        binding.tvReviewType8.setOnClickListener { onReviewType8Click(it) }
        binding.tvSubmitTextReview.setOnClickListener { onSubmitTextReviewClick(it) }
        binding.tvReviewType13.setOnClickListener { onReviewType13Click(it) }
        binding.tvAudio.setOnClickListener { onDownloadContentClick(it) }
    }

    override fun initViews() {
        showTopGradient(this)
        // Every branch of the sayHiList observer calls hideLoading, which balances this call.
        showLoading()
        viewModel.getSayHiList()
    }

    override fun onDestroy() {
        // Released before super.onDestroy; the download listener checks whether the activity is
        // finishing, so a late callback never reaches the released player.
        mediaPlayer.release()
        super.onDestroy()
    }

    fun onPassClick(view: View) {
        val info = currentInfo ?: return
        showLoading()
        viewModel.passSayHiExamine(info)
    }

    fun onReviewType1Click(view: View) = submitReview(1)

    fun onReviewType2Click(view: View) = submitReview(2)

    fun onReviewType3Click(view: View) = submitReview(3)

    fun onReviewType4Click(view: View) = submitReview(4)

    fun onReviewType5Click(view: View) = submitReview(5)

    fun onReviewType6Click(view: View) = submitReview(6)

    fun onReviewType7Click(view: View) = submitReview(7)

    fun onReviewType8Click(view: View) = submitReview(8)

    fun onSubmitTextReviewClick(view: View) {
        // Type 9 is the only rejection that carries free text; all other types send an empty
        // string through submitReview's default.
        submitReview(9, binding.etReviewContent.text.toString())
    }

    fun onReviewType13Click(view: View) = submitReview(13)

    fun onDownloadContentClick(view: View) {
        // The entry's content is used as the download URL, and a null content is passed as an
        // empty string.
        currentInfo?.let {
            ToastUtil.showText("开始下载")
            showLoading()
            DownloadManager.download(
                AppContextHolder.current(), it.content ?: "", true,
                listener = SayHiDownloadListener(this)
            )
        }
    }

    /**
     * Holds a strong reference to the activity, and each callback returns early once the activity
     * is finishing or destroyed, so it never touches views or the player after teardown.
     */
    private class SayHiDownloadListener(private val activity: SayHiExamineActivity) :
        FileDownloadListener {
        override fun onDownloadSuccess(task: FileDownloadData, requestUrl: String, outputPath: String) {
            if (activity.isDestroyedOrFinishing()) {
                return
            }
            activity.hideLoading()
            activity.playAudio(outputPath)
        }

        override fun onDownloadFailed(task: FileDownloadData, code: Int) {
            if (activity.isDestroyedOrFinishing()) {
                return
            }
            activity.hideLoading()
            ToastUtil.showText("下载失败")
        }

    }

    fun playAudio(outputPath: String) {
        // reset returns the player to its idle state, which lets a new data source be set after an
        // earlier playback.
        mediaPlayer.reset()
        try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            mediaPlayer.setDataSource(outputPath)
            // prepare is synchronous and blocks the calling thread until the file is ready.
            mediaPlayer.prepare() // might take long! (for buffering, etc)
            mediaPlayer.start()
        } catch (e: IOException) {
            // An IOException is only logged; the user gets no message, and the loading indicator
            // was already hidden by the listener.
            FMLog.debug("SincerePlayer", "prepare() failed $e")
        }
    }

    /**
     * Every rejection goes through this method, with a numeric reason code; nothing happens while
     * no entry is shown.
     */
    private fun submitReview(type: Int, content: String = "") {
        currentInfo?.let {
            showLoading()
            viewModel.rejectSayHiExamine(it, type, content)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showInfo(info: SayHiExamineInfo) {
        currentInfo = info
        // The position is 1-based; an entry at index 2 of a five-item list displays 3/5.
        binding.tvIndex.text = "${(examineList?.indexOf(info) ?: 0) + 1}/${examineList?.size ?: 0}"
        binding.tvInfo.text = "名字:${info.nickname};\n" +
                "UID:${info.uid};\n" +
                "性别:${if (info.sex == EGender.MALE.value) "男" else "女"};\n" +
                "年龄:${info.age};\n" +
                "创建时间:${info.submitTime};\n" +
                "机审状态:${info.robotStatus};\n\n" +
                "当前类型:${getTypeName(info.type)}; "

        // Type 1 shows text, type 2 shows images and type 3 shows the audio button; any other type
        // keeps whatever visibility the previous entry left.
        when (info.type) {
            1 -> {
                binding.tvAudio.setGone()
                binding.ivNewImage.setGone()
                binding.ivOldImage.setGone()
                binding.tvNewContent.setVisible()
                binding.tvOldContent.setVisible()
                binding.tvNewContent.text = info.content
            }
            2 -> {
                binding.tvAudio.setGone()
                binding.tvNewContent.setGone()
                binding.tvOldContent.setGone()
                binding.ivNewImage.setVisible()
                binding.ivOldImage.setVisible()
                binding.ivNewImage.loadTransformed(info.content)
            }
            3 -> {
                binding.tvNewContent.setGone()
                binding.tvOldContent.setGone()
                binding.ivNewImage.setGone()
                binding.ivOldImage.setGone()
                // The audio file is not fetched here; fetching waits until tvAudio is tapped.
                binding.tvAudio.setVisible()
            }
        }
    }

    private fun requestDataIfEmpty() {
        // A null list, meaning no load has succeeded yet, does not trigger a refetch; only a list
        // emptied by removals does.
        if (examineList?.isEmpty() == true) {
            showLoading()
            viewModel.getSayHiList()
        }
    }

    /**
     * Maps the same three codes that showInfo handles, and any other value gets a fallback label.
     */
    private fun getTypeName(type: Int) = when (type) {
        1 -> "文字招呼"
        2 -> "图片招呼"
        3 -> "语音招呼"
        else -> "未知"
    }
}
