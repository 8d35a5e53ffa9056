/*
 * Downloads gift resource files in the background into an app cache folder, keeps a list of gifts
 * whose download is in flight, and tells registered listeners when a file arrives.
 * ensureDownloaded checks for the target file, then the in-flight list, and only then enqueues a
 * FileDownloader job with this object as its listener. The gift rides along in the job's extParam
 * and is read back in the callbacks to clear its in-flight entry. The in-flight list and the
 * listener list share one lock.
 */
package app.gift

import app.common.Md5
import app.download.FileDownloadListener
import app.download.FileDownloader
import app.path.AppContextHolder
import app.cache.CacheFolders
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.download.FileDownloadData
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import java.io.File

/**
 * 礼物资源下载管理器
 *
 * 负责礼物资源的后台下载和下载状态管理。
 */
object GiftResourceManager : FileDownloadListener {
    /**
     * getCacheDir fills this on first use. If the folder lookup returns null, it stays null and
     * the lookup runs again on the next call.
     */
    private var cacheDir: File? = null
    private val lock = Any()
    /**
     * Entries are added in downloadGift and removed on success or failure. Lookups match by id.
     * Removal passes the same instance that was stored in extParam.
     */
    private val downloadingGifts = mutableListOf<GiftInfo>()
    private val listeners = mutableListOf<DownloadListener>()

    /**
     * 业务层下载监听接口
     */
    interface DownloadListener {
        fun onGiftDownloaded(gift: GiftInfo)
    }

    /**
     * 判断礼物资源是否已下载
     */
    fun isDownloaded(gift: GiftInfo): Boolean {
        // The target path comes from the resource URL, so a gift with no URL, or no cache folder,
        // reports false.
        val target = getGiftFile(gift)
        val exists = target?.exists() == true
        FMLog.debug(
            "GiftResourceManager",
            "isResourceExit giftId=${gift.id} exists=$exists, path=${target?.absolutePath}"
        )
        return exists
    }

    /**
     * 判断礼物资源是否正在下载中
     */
    private fun isDownloading(gift: GiftInfo): Boolean {
        // Checks a copy taken under the lock, so the list is read in a consistent state.
        return synchronized(lock) { downloadingGifts.toList() }.any { it.id == gift.id }
    }

    /**
     * 确保礼物资源已下载，未下载且未在下载中时触发后台下载
     * @param gift 礼物信息
     */
    fun ensureDownloaded(gift: GiftInfo) {
        if (isDownloaded(gift)) {
            FMLog.debug(
                "GiftResourceManager",
                "checkDownload resource exists=${gift.id}"
            )
            return
        }
        if (isDownloading(gift)) {
            FMLog.debug(
                "GiftResourceManager",
                "checkDownload resource isDownloading=${gift.id}"
            )
            return
        }
        downloadGift(gift)
    }

    private fun downloadGift(gift: GiftInfo) {
        val url = getDownloadUrl(gift)
        FMLog.debug(
            "GiftResourceManager",
            "doDownload gift=${gift.id}"
        )
        // A gift with no resource URL is never marked as downloading, so later calls reach this
        // check again.
        if (url.isNullOrEmpty()) {
            return
        }
        // The gift is marked in flight only once a save path exists. This way no entry is left
        // behind when the cache folder is unavailable.
        val savePath = getGiftFile(gift)?.absolutePath ?: return
        synchronized(lock) {
            downloadingGifts.add(gift)
        }
        val downloadData = FileDownloadData(
            url = url,
            savePath = savePath
        ).apply {
            // The download callbacks use this entry to find which in-flight gift to clear and
            // which gift to announce.
            extParam["gift"] = gift
            listener = this@GiftResourceManager
        }
        FileDownloader.enqueue(downloadData)
    }

    /**
     * 添加下载监听
     */
    fun addListener(listener: DownloadListener) {
        synchronized(lock) {
            listeners.add(listener)
        }
    }

    /**
     * 移除下载监听
     */
    fun removeListener(listener: DownloadListener) {
        synchronized(lock) {
            listeners.remove(listener)
        }
    }

    private fun getCacheDir(): File? {
        if (cacheDir == null) {
            cacheDir = CacheFolders.cacheFolderFor(AppContextHolder.appContext())
        }
        return cacheDir
    }

    fun getGiftFile(gift: GiftInfo): File? {
        val url = getDownloadUrl(gift) ?: return null
        // Naming by URL digest means that gifts sharing one URL share one file, and a changed
        // resUrl gives a new file.
        val fileName = Md5.digest(url)
        val directory = getCacheDir() ?: return null
        return File(directory, fileName)
    }

    private fun getDownloadUrl(gift: GiftInfo): String? {
        return gift.resUrl
    }

    override fun onDownloadStart(data: FileDownloadData) {
        val gift = data.extParam["gift"] as? GiftInfo
        FMLog.debug(
            "GiftResourceManager",
            "downloadStart giftId=${gift?.id}"
        )
    }

    override fun onDownloadSuccess(
        data: FileDownloadData,
        url: String,
        savePath: String,
        extParam: Map<String, Any>
    ) {
        val gift = extParam["gift"] as? GiftInfo
        // A success without a GiftInfo in extParam is ignored, since there is no entry to clear.
        if (gift == null) {
            return
        }
        FMLog.debug(
            "GiftResourceManager",
            "downloadSuccess giftId=${gift.id}"
        )
        synchronized(lock) {
            downloadingGifts.remove(gift)
            // Listeners are called while the lock is held, on whatever thread delivers the success
            // callback.
            listeners.forEach { it.onGiftDownloaded(gift) }
        }
    }

    override fun onDownloadFailed(data: FileDownloadData, code: Int) {
        val gift = data.extParam["gift"] as? GiftInfo
        FMLog.debug(
            "GiftResourceManager",
            "downloadFailed giftId=${gift?.id}"
        )
        // A failed gift leaves the in-flight list without any listener being told, so a later
        // ensureDownloaded call enqueues it again.
        if (gift != null) {
            synchronized(lock) {
                downloadingGifts.remove(gift)
            }
        }
    }
}
