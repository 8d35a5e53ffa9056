/*
 * Turns a share request for one invite entry into a ShareEntity published on shareResult, which
 * the activity observes. Type 1 produces a picture share of a local file right away. Other types
 * produce a web share, first downloading the entry's thumbImage when it has one so the decoded
 * bitmap can serve as preview. The download callbacks get the target and entry back through
 * extParam, the only state carried from a request to its result, and a null value on shareResult
 * marks failure.
 */
package com.teltador.melnolia.me.invite.share

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.download.FileDownloadData
import com.teltador.melnolia.appbase.repositories.invite.pojo.InviteShareData
import com.teltador.share.ShareSource
import com.teltador.share.ShareTarget
import com.teltador.share.ShareType
import melnolia.upload.DownloadManager
import app.download.FileDownloadListener
import com.teltador.share.ShareEntity
import app.session.ChatSession

class InviteShareViewModel(
        application: Application
): AndroidViewModel(application), FileDownloadListener {

    companion object

    /**
     * Written only with postValue, which can be called from download callbacks off the main
     * thread; posts made before the main thread runs can collapse into the last one.
     */
    private val mShareResult = MutableLiveData<ShareEntity?>()
    val shareResult: LiveData<ShareEntity?> = mShareResult

    override fun downloadSuccessExt(downloadData: FileDownloadData,
                             url: String,
                             path: String,
                             extParam: Map<String, Any>) {
        FMLog.debug("InviteInfoVM", "downloadSuccessExt")
        try {
            // decodeFile returns null for a file it cannot decode, which then yields a web share
            // without preview rather than an error.
            val bmp = BitmapFactory.decodeFile(path)
            // Hard casts: a missing or wrong-typed entry throws, lands in the catch and posts
            // null.
            val shareData = extParam["data"] as InviteShareData
            val target = extParam["target"] as ShareTarget
            mShareResult.postValue(buildPosterShareInfo(target, shareData, bmp))
        } catch (e: Throwable) {
            FMLog.error("InviteInfoVM", "", e)
            mShareResult.postValue(null)
        }
    }

    override fun downloadFailedExt(downloadData: FileDownloadData,
                             errorCode: Int,
                             extParam: Map<String, Any>) {
        FMLog.info("InviteInfoVM", "downloadFailedExt")
        // Soft casts: a failed download still shares the page without a preview, as long as both
        // keys are present.
        val shareData = extParam["data"] as? InviteShareData
        val target = extParam["target"] as? ShareTarget
        if (shareData != null && target != null) {
            mShareResult.postValue(buildPosterShareInfo(target, shareData))
        } else {
            mShareResult.postValue(null)
        }
    }

    /**
     * [target] 分享目标
     * [shareData] 分享信息
     * [shareType] 分享类型 1: 海报图片分享
     * [filePath] 如果是图片分享 图片路径
     */
    fun shareToTarget(
            target: ShareTarget,
            shareData: InviteShareData,
            shareType: Int,
            filePath: String? = null
    ) {
        if (shareType == 1) {
            mShareResult.postValue(buildShareInfo(target = target,
                    shareData = shareData,
                    filePath = filePath))
        } else {
            val thumbImage = shareData.thumbImage
            // A null or empty thumbnail skips the download and shares without a preview.
            if (thumbImage.isNullOrEmpty()) {
                mShareResult.postValue(buildPosterShareInfo(target, shareData))
            } else {
                // These keys must match the ones read back in downloadSuccessExt and
                // downloadFailedExt.
                val extParams: MutableMap<String, Any> = mutableMapOf()
                extParams["target"] = target
                extParams["data"] = shareData

                DownloadManager.download(
                    context = ChatSession.app(),
                    url = shareData.thumbImage ?: "",
                    overwrite = true,
                    listener = this,
                    extParam = extParams
                )
            }
        }
    }

    /**
     * Builds a Picture share carrying the local poster file together with the entry's web link,
     * title and description.
     */
    private fun buildShareInfo(
            target: ShareTarget,
            shareData: InviteShareData,
            filePath: String?
    ): ShareEntity {
        return ShareEntity(
                target = target,
                type = ShareType.Picture,
                source = ShareSource.Sdk,
                filePath = filePath,
                webUrl = shareData.web,
                title = shareData.title,
                description = shareData.desc,
                extra = mapOf("transaction" to "invite_share")
        )
    }

    /**
     * Builds a Web share of the entry's link; previewImage stays null unless a downloaded
     * thumbnail was decoded.
     */
    private fun buildPosterShareInfo(
            target: ShareTarget,
            shareData: InviteShareData,
            previewImage: Bitmap? = null
    ): ShareEntity {
        return ShareEntity(
                target = target,
                type = ShareType.Web,
                source = ShareSource.Sdk,
                webUrl = shareData.web,
                title = shareData.title,
                description = shareData.desc,
                previewImage = previewImage,
                extra = mapOf("transaction" to "invite_share")
        )
    }
}
