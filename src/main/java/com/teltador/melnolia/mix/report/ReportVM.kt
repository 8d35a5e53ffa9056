/*
 * Collects the fields of a report, optionally uploads its pictures first, then submits it through
 * the repository and posts the outcome to reportResult. With pictures, report() stores every
 * argument in fields and starts one upload per path with this object as listener. Each upload
 * callback takes the lock and rescans the whole batch. Once no file is still pending, it either
 * submits with the uploaded URLs or posts an error. Without pictures it submits at once. The
 * lateinit fields are set only by report(), so report() must run before any upload callback reads
 * them.
 */
package com.teltador.melnolia.mix.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.uploader.FileUploadData
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.ErrorInfo
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.report.ReportRepositories
import com.teltador.melnolia.appbase.repositories.report.pojo.ReportCategoryItemData
import app.upload.UploadListener
import melnolia.upload.FileLoader
import kotlinx.coroutines.launch

class ReportVM : ViewModel(), UploadListener {

    companion object {
        private const val TAG = "ReportVM"
    }

    private val reportRepo by lazy { ReportRepositories() }

    val reportResult = MutableLiveData<ApiResult<JBResponse<Any?>>>()

    lateinit var mSource: String
    lateinit var mCategory: ReportCategoryItemData
    var subCategory: ReportCategoryItemData? = null
    var targetUid: Long = 0
    lateinit var mContent: String
    var reportId: String = ""
    var contactPhone: String = ""

    /**
     * The current picture batch, replaced on each report() that has pictures; reads and writes
     * happen under lock.
     */
    val uploadFiles = mutableListOf<FileUploadData>()
    private val lock = Any()

    /**
     * @param pictures 全路径名
     */
    fun report(
        source: String,
        category: ReportCategoryItemData,
        subCategory: ReportCategoryItemData? = null,
        targetUid: Long,
        id: String,
        content: String,
        phone: String = "",
        pictures: List<String> = listOf()
    ) {
        // Kept in fields so that checkUploadFinish can replay the same submission after the
        // uploads end.
        this.mSource = source
        this.mCategory = category
        this.subCategory = subCategory
        this.targetUid = targetUid
        this.mContent = content
        this.reportId = id
        this.contactPhone = phone

        if (pictures.isNotEmpty()) {
            synchronized(lock) {
                // Detaches the previous batch before it is dropped, since checkUploadFinish
                // inspects only the current list.
                uploadFiles.forEach {
                    it.listener = null
                }
                uploadFiles.clear()
                pictures.forEach {
                    // Uploads start while the lock is held, so a callback arriving on another
                    // thread waits until the whole batch is listed.
                    val uploadData = FileLoader.uploadImage(it, "report", this)
                    uploadFiles.add(uploadData)
                }
            }
        } else {
            doReport(source, category, subCategory, targetUid, id, content, phone, pictures)
        }
    }

    override fun onUploadFailed(uploadData: FileUploadData, errorCode: Int) {
        synchronized(lock) {
            checkUploadFinish()
        }
    }

    override fun onUploadSuccess(uploadData: FileUploadData, respStr: String) {
        synchronized(lock) {
            checkUploadFinish()
        }
    }

    /**
     * Every callback rescans all files. For example, statuses 4, 4, 1 leave complete false and
     * nothing happens. Statuses 4, 2, 4 give complete true and success false, so an error is
     * posted.
     */
    private fun checkUploadFinish() {
        val urlList = mutableListOf<String>()
        var complete = true
        var success = true
        // status 2: upload failed, status 4: upload succeeded
        uploadFiles.forEach {
            if (it.status != 2 && it.status != 4) {
                complete = false
            }
            if (it.status == 2) {
                success = false
            }
            if (it.status == 4) {
                urlList.add(it.rspUrl)
            }
        }

        if (!complete) {
            return
        }

        FMLog.instance.debug(TAG, "checkUploadFinish success=$success, complete=$complete")
        // One failed file fails the whole report, and the URLs of the files that did upload are
        // not sent.
        if (success) {
            doReport(
                mSource,
                mCategory,
                subCategory,
                targetUid,
                reportId,
                mContent,
                contactPhone,
                urlList
            )
        } else {
            reportResult.value = ApiResult.ApiError(ErrorInfo.fromCode(), null)
        }
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. The
     * category is sent by name, and a missing subcategory as an empty string.
     */
    private fun doReport(
        source: String,
        category: ReportCategoryItemData,
        subCategory: ReportCategoryItemData?,
        targetUid: Long,
        id: String,
        content: String,
        phone: String,
        pictures: List<String>
    ) {
        viewModelScope.launch {
            val result = reportRepo.report(
                source,
                category.name,
                subCategory?.name ?: "",
                targetUid,
                id,
                content,
                phone,
                pictures
            )
            // Success and failure both arrive here, wrapped in ApiResult.
            reportResult.value = result
        }
    }
}
