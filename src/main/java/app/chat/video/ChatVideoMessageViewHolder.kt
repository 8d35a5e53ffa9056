/*
 * Shows a chat video message as a sized thumbnail with its duration, a cover image and either a
 * play icon or a download progress ring, and handles taps on it. bind sizes the thumbnail and
 * loads a cover built from the video URL. It then looks up any download already running for that
 * URL and observes it through KVO under KEY_PREFIX. A tap opens a locally cached file, cancels a
 * running download, or starts a new one, and the two annotated callbacks then switch the view
 * between normal and downloading states. downloadData holds the download being watched and is
 * cleared whenever the row rebinds or a status callback resets it.
 */
package app.chat.video

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.chat.getFileUrl
import app.chat.getVideoDuration
import app.chat.getVideoHeight
import app.chat.getVideoWidth
import app.chat.holder.ChatBaseMessageViewHolder
import app.chat.setFileAttachmentPath
import app.glide.ImageLoader
import app.path.AppContextHolder
import app.display.ScreenUtil
import app.session.ChatSession
import app.kvo.KvoEvent
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.download.FileDownloadData
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.chat.ChatHelper
import com.teltador.melnolia.message.databinding.ChatVhBaseMessageBinding
import com.teltador.melnolia.message.databinding.MessageChatThumbnailViewHolderBinding
import melnolia.upload.DownloadManager
import melnolia.upload.FileLoader
import melnolia.upload.cachedFile
import toast.ToastUtil
import app.common.ResourceUtils
import com.teltador.melnolia.appbase.R as AppbaseR

/**
 * 聊天视频消息 ViewHolder
 */
class ChatVideoMessageViewHolder(
    vb: ChatVhBaseMessageBinding,
    viewType: Int
) : ChatBaseMessageViewHolder(
    vb,
    viewType
) {
    companion object {
        private const val TAG = "ChatVideoMessageViewHolder"
        /**
         * Key under which the observed FileDownloadData is registered with kvo(). It is
         * unregistered on rebind, and also before prepareDownload registers again.
         */
        private const val KEY_PREFIX = "chat_video_message_kvo_key"
        /**
         * These names link the annotated callbacks below to the progress and status properties of
         * FileDownloadData.
         */
        private const val KEY_DOWNLOAD_PROGRESS = "kvo_download_progress"
        private const val KEY_DOWNLOAD_STATUS = "kvo_download_status"
    }

    private lateinit var binding: MessageChatThumbnailViewHolderBinding
    /**
     * Download currently watched by this row, or null when none is being watched.
     */
    private var downloadData: FileDownloadData? = null

    override fun setupContainer(container: ViewGroup) {
        // 在 container 中 inflated 缩略图布局
        binding = MessageChatThumbnailViewHolderBinding.inflate(
            layoutInflater, container, true
        )

        // 点击整个 root（即缩略图区域）触发打开/下载逻辑
        binding.root.setOnClickListener(this@ChatVideoMessageViewHolder::onClick)

        // 长按触发消息菜单
        binding.root.setOnLongClickListener(this@ChatVideoMessageViewHolder::onLongClick)
    }

    /* 与IM数据更新相关 --- start --- */
    override fun bind(message: FLIMMessage, previous: FLIMMessage?) {
        super.bind(message, previous)

        // Cleared first because the holder is reused: without this, events from the previous
        // message's download would keep changing this row.
        this.downloadData = null
        // 解绑旧的下载数据 KVO
        kvo().unregister(KEY_PREFIX)

        // 绑定视频时长数据
        binding.duration.text = ChatHelper.formatDuration(message.getVideoDuration())

        // 绑定视频缩略图数据
        showNormalState()
        // Sizing must run before the cover load because the returned size goes into the cover
        // URL's resize parameter.
        val thumbSize = resizeThumbnail(message)
        loadVideoCover(message, thumbSize)

        // 绑定下载数据
        prepareDownload()
    }

    override fun resetComponents() {
        super.resetComponents()

        this.downloadData = null
    }
    /* 与IM数据更新相关 --- end --- */

    /* 与下载状态监听相关 --- start --- */
    @KvoMethodAnnotation(name = KEY_DOWNLOAD_PROGRESS, sourceClass = FileDownloadData::class)
    fun onDownloadProgressChange(event: KvoEvent) {
        // Empty events and null values are skipped, and every other progress value redraws the
        // ring.
        if (event.isEmpty) {
            return
        }
        val progress = event.value as Int?
        if (progress != null) {
            updateProgress(progress)
        }
    }

    @KvoMethodAnnotation(name = KEY_DOWNLOAD_STATUS, sourceClass = FileDownloadData::class)
    fun onDownloadStatusChange(event: KvoEvent) {
        if (event.isEmpty) {
            return
        }
        val status = event.value as Int?
        if (status != null) {
            // Status 1 or 3 shows the ring. Status 2 shows the failure toast and resets. Status 4
            // records the download's savePath on the message as its attachment path before
            // resetting. Status 5 just resets. Any other value changes nothing.
            when (status) {
                1, 3 -> showDownloadingState()
                2 -> {
                    ToastUtil.showResourceLong(R.string.chat_message_video_download_fail)

                    this.downloadData = null
                    showNormalState()
                }

                4 -> {
                    this.downloadData?.let {
                        val message = this.getMessage()
                        if (message != null) {
                            message.setFileAttachmentPath(it.savePath)
                        }
                    }

                    this.downloadData = null
                    showNormalState()
                }

                5 -> {
                    this.downloadData = null
                    showNormalState()
                }
            }
        }
    }
    /* 与下载状态监听相关 --- end --- */

    /* 与点击交互相关 --- start --- */
    private fun onClick(view: View) {
        // While a call is active the video is neither opened nor downloaded, and only a toast is
        // shown.
        if (CallRuntime.isInCall()) {
            ToastUtil.showText(ResourceUtils.getString(R.string.calling_no_audio))
            return
        }

        val message = this.getMessage() ?: return
        val videoFile = FileLoader.cachedFile(AppContextHolder.getAppContext(), message.getFileUrl())
        // A cached file counts as downloaded only if it exists and is non-empty. Otherwise the tap
        // either cancels the download found by prepareDownload or starts a new one, so repeated
        // taps toggle between the two.
        if (videoFile.exists() && videoFile.length() > 0) {
            // 视频已下载到本地
            val filePath = videoFile.absolutePath
            message.setFileAttachmentPath(filePath)

            val action = this.getActionListener()
            if (action != null) {
                action.onMessageClick(view, this.adapterPosition - 1, this.getMessage())
            }
        } else if (this.prepareDownload()) {
            // 已有下载任务：取消该任务
            this.cancelDownload()
        } else {
            // 没有下载任务：开始下载
            this.startDownload(message)
        }
    }

    /**
     * The long press is consumed only when the listener says so, and with no listener it returns
     * false.
     */
    private fun onLongClick(view: View): Boolean {
        val action = this.getActionListener()
        if (action != null) {
            return action.onMessageLongClick(view, this.getMessage())
        }
        return false
    }
    /* 与点击交互相关 --- end --- */

    override fun bindSendStatus(data: FLIMMessage) {
        super.bindSendStatus(data)
    }

    /**
     * 取消当前下载任务，并恢复正常状态
     */
    private fun cancelDownload() {
        // Does nothing when no download is being watched. It leaves downloadData and the KVO
        // registration in place.
        downloadData?.let {
            val dm = DownloadManager
            dm.cancelDownload(it)
            showNormalState()
        }
    }

    /**
     * 准备下载数据，尝试获取已有的DownloadData并注册KVO，
     * 如果不存在已有数据，则显示正常状态
     *
     * @return 是否存在已有的下载任务
     */
    private fun prepareDownload(): Boolean {
        var pendingDownload = false

        var url: String? = null
        val message = this.getMessage()
        if (message != null) {
            url = message.getFileUrl()
        }
        // Returns false with no view change when the message or its URL is missing.
        if (url.isNullOrEmpty()) {
            return false
        }

        // Lookup is by file URL, so a download started earlier for the same URL is picked up again
        // after the holder is rebound.
        val downloadData = DownloadManager.getDownloadData(url)
        if (downloadData == null) {
            // 没有下载任务：显示正常状态（播放按钮）
            showNormalState()
        } else {
            // 有已存在的下载任务：绑定到该数据，显示下载中状态
            this.downloadData = downloadData

            // Unregistering first keeps a single registration when this runs again from onClick.
            kvo().unregister(KEY_PREFIX)
            kvo().register(KEY_PREFIX, downloadData)

            this.showDownloadingState()

            pendingDownload = true
        }

        return pendingDownload
    }

    /**
     * 发起下载请求，开始下载视频
     */
    private fun startDownload(message: FLIMMessage) {
        val timerThreadName = ChatSession.app()
        val fileUrl = message.getFileUrl()
        FMLog.debug(TAG, "downloadVideo url=$fileUrl")
        val downloadData = DownloadManager.download(
            timerThreadName,
            fileUrl.orEmpty(), true, true, false
        )

        // onClick reaches this only after prepareDownload found no download. The ring is not shown
        // here; the view changes only once status or progress events arrive.
        kvo().register(KEY_PREFIX, downloadData)
        this.downloadData = downloadData
    }

    /**
     * 从视频 URL 构建缩略图/封面 URL
     * 在视频 URL 后追加 vframe&offset=0&resize=<w>x<h>&type=jpg
     *
     * @param videoUrl 原始视频地址
     * @param size     缩略图尺寸 [width, height]
     * @return 缩略图 URL
     */
    private fun buildCoverUrl(videoUrl: String?, size: IntArray): String? {
        if (videoUrl == null || videoUrl.isEmpty()) {
            return null
        }

        val w = size[0]
        val h = size[1]
        // For example, "v.mp4" with size [378, 672] gives
        // "v.mp4?vframe&offset=0&resize=378x672&type=jpg". A URL that already holds '?' gets '&'
        // instead.
        return if (videoUrl.contains("?")) {
            // URL 已包含查询参数，追加封面参数
            "$videoUrl&vframe&offset=0&resize=${w}x${h}&type=jpg"
        } else {
            "$videoUrl?vframe&offset=0&resize=${w}x${h}&type=jpg"
        }
    }

    /**
     * 根据视频宽高设置缩略图的展示尺寸，并返回封面的下载尺寸
     *
     * @return 封面下载尺寸 [width, height]
     */
    private fun resizeThumbnail(message: FLIMMessage): IntArray {
        val widthOri: Int
        val heightOri: Int

        // 获取视频的实际宽高，没有时使用默认值
        if (message.getVideoWidth() > 0 && message.getVideoHeight() > 0) {
            widthOri = message.getVideoWidth()
            heightOri = message.getVideoHeight()
        } else {
            widthOri = 720
            heightOri = 1280
        }

        // 缩略图最小宽度
        val wMin = (ScreenUtil.getScreenWidth() * 0.25f).toInt()
        // 缩略图最大宽度
        val wMax = (ScreenUtil.getScreenWidth() * 0.35f).toInt()

        // 展示宽度，限制在 [wMin, wMax] 之间
        val wShow: Int
        // 封面下载尺寸
        val wDownload: Int
        val hDownload: Int
        // Example on a 1080-wide screen gives wMin 270, wMax 378 and hMax 540. A 720x1280 video is
        // wider than wMax, so it shows 378 wide and downloads at 378x672 (378*1280/720). A 200x300
        // video is narrower than wMin, so it shows 270 wide but downloads at 200x300.
        if (widthOri < wMin) {
            wShow = wMin
            wDownload = widthOri
            hDownload = heightOri
        } else if (widthOri > wMax) {
            wShow = wMax
            wDownload = wMax
            hDownload = wMax * heightOri / widthOri
        } else {
            wShow = widthOri
            wDownload = widthOri
            hDownload = heightOri
        }

        // 展示高度按最小宽度等比计算，且不高于屏幕宽度的一半
        var hShow = wMin * heightOri / widthOri
        val hMax = (ScreenUtil.getScreenWidth() * 0.50).toInt()
        if (hShow > hMax) {
            hShow = hMax
        }

        // 根据展示尺寸调整缩略图容器
        val layoutParams =
            binding.root.layoutParams as FrameLayout.LayoutParams
        // binding.root must carry FrameLayout.LayoutParams for the cast above to succeed.
        layoutParams.width = wShow
        layoutParams.height = hShow
        binding.root.setLayoutParams(layoutParams)

        val size = intArrayOf(
            wDownload,
            hDownload
        )

        return size
    }

    private fun updateProgress(progress: Int) {
        FMLog.debugWhenEnabled(TAG, "updateProgress prog=$progress")
        // Each progress event also forces the downloading state, so the ring appears even when no
        // status event came first.
        showDownloadingState()
        binding.progressBar.setProgress(progress)
    }

    /**
     * 显示下载中状态：显示进度条及其内部图标，隐藏播放图标
     */
    private fun showDownloadingState() {
        FMLog.debug(TAG, "onDownloadingStatus")

        setVisible(binding.progressBar)
        setVisible(binding.progressBarInsideIcon)
        setGone(binding.playIcon)
    }

    /**
     * 显示正常状态：显示播放按钮，隐藏进度条
     */
    private fun showNormalState() {
        FMLog.debug(TAG, "onNormalStatus")

        // Progress is zeroed so that a reused or restarted row never shows a stale fill when the
        // ring comes back.
        binding.progressBar.progress = 0
        setGone(binding.progressBar)
        setGone(binding.progressBarInsideIcon)
        setVisible(binding.playIcon)
    }

    /**
     * 加载视频封面缩略图
     * 在视频 URL 后追加参数获取封面图
     */
    private fun loadVideoCover(message: FLIMMessage, thumbSize: IntArray) {
        // 从视频 URL 构建封面 URL
        val videoUrl = message.getFileUrl()
        // coverUrl is null when the message has no URL. The default background drawable is passed
        // to ImageLoader along with it.
        val coverUrl = buildCoverUrl(videoUrl, thumbSize)
        FMLog.debug(TAG, "setVideoCover $coverUrl")

        ImageLoader.load(
            binding.thumbnail,
            coverUrl,
            AppbaseR.drawable.shape_image_default_bg
        )
    }

    override fun supportsBubbleBackground(): Boolean {
        return false
    }
}
