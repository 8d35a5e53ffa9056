package com.teltador.melnolia.me.invite.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.download.FileDownloadData
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.invite.InviteRepositories

import app.path.AppContextHolder

import melnolia.upload.DownloadManager

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch

import net.zalrelor.base.api.invite.GetDownloadAvailableDateRsp
import net.zalrelor.base.api.invite.GetInviteUserListRsp

import app.download.FileDownloadListener

/**
 * Holds the invited-user list, the download-available date and the local path of a downloaded
 * daily report as LiveData for observers.
 */
class InvitedUserVM: ViewModel() {
    private val mInviteRepo by lazy { InviteRepositories() }
    val inviteUserList = MutableLiveData<ApiResult<GetInviteUserListRsp>>()
    val downloadAvailableDate = MutableLiveData<ApiResult<GetDownloadAvailableDateRsp>>()
    val downloadUrl = MutableLiveData<String?>()

    /**
     * Last page that loaded successfully; it starts at 1, and loadNextPage requests the page after
     * it.
     */
    private var currentPage = 1

    fun downloadFile(url: String) {
        val listener = object : FileDownloadListener {
            override fun onDownloadFailed(data: FileDownloadData, errorCode: Int) {
                downloadUrl.value = null
            }

            override fun onDownloadSuccess(data: FileDownloadData, url: String, savePath: String) {
                // Give the saved file the extension taken from the url
                val path = url.substringBefore("?").substringBefore("#").substringAfter("://")
                val fileName = if (path.contains("/")) path.substringAfterLast("/") else ""
                if (fileName.contains(".")) {
                    val suffix = fileName.substring(fileName.lastIndexOf("."))
                    val file = File(savePath)
                    val renamedFile = File(savePath + suffix)
                    // If the rename fails, the original save path is published instead; only a
                    // failed download publishes null.
                    downloadUrl.value = if (file.renameTo(renamedFile)) renamedFile.absolutePath else savePath
                } else {
                    downloadUrl.value = savePath
                }
            }
        }
        DownloadManager.download(AppContextHolder.getContext(), url, true, listener = listener)
    }

    private fun getDataList(tabId: Int, page: Int) {
        viewModelScope.launch {
            mInviteRepo.getInvitedUserList(date = formatDate(tabId), page = page).apply {
                // The page is recorded only on success, so a failed next-page load requests the
                // same page again on the next call.
                if (isSuccess()) currentPage = page
                // The requested page is stored on the result before it is published.
                value = page
                inviteUserList.value = this
            }
        }
    }

    fun getDownloadAvailableDate() {
        viewModelScope.launch {
            downloadAvailableDate.value = mInviteRepo.getDownloadAvailableDate()
        }
    }

    fun refreshDataList(tabId: Int) {
        getDataList(tabId, 1)
    }

    fun loadNextPage(tabId: Int) {
        // After page 2 succeeds this requests page 3; after a refresh succeeds it requests page 2.
        getDataList(tabId, currentPage + 1)
    }

    fun startDownloadFile(day: Int) {
        viewModelScope.launch {
            mInviteRepo.getInviteDailyReport(day = day).apply {
                // Result kinds other than ApiError and ApiSuccess leave downloadUrl unchanged.
                if (this is ApiResult.ApiError)
                    downloadUrl.value = null
                else if (this is ApiResult.ApiSuccess)
                    downloadFile(data.data?.url ?: "")
            }
        }
    }

    private fun formatDate(day: Int): String {
        val sdf: DateFormat = SimpleDateFormat("yyyyMMdd")
        // Only day 1 gives today's date. Any other value subtracts 86400000 ms (24 hours), so it
        // gives yesterday, for example "20240131".
        val date = if (day == 1) sdf.format(Date())
        else sdf.format(Date(System.currentTimeMillis() - 86400000))
        FMLog.debug("InviteUserVM", "getDate $date")
        return date
    }

    companion object

}
