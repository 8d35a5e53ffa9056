/*
 * Fetches report categories and submits reports for a source through the CommonApi service, moving
 * each call onto the IO dispatcher. Both methods take the same path: inside NetCenter.safeApiCall
 * they get the service and call it, then log the inputs and the resulting ApiResult under TAG and
 * return that result unchanged.
 */
package com.teltador.melnolia.appbase.repositories.report

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.report.pojo.ReportCategoryItemData
import app.api2.CommonApi
import app.report.ReportRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReportRepositories {

    companion object {
        const val TAG = "ReportRepositories"
    }

    /**
     * The withContext block's last expression, result, becomes the method's return value.
     */
    suspend fun getReportCategory(source: String): ApiResult<JBResponse<List<ReportCategoryItemData>>> = withContext(Dispatchers.IO) {
        val result = NetCenter.safeApiCall {
            val pmService = NetCenter.getService(CommonApi::class.java)
            pmService.getReportCategories(source)
        }
        FMLog.instance.debug(TAG, "report source=$source, result=$result")
        result
    }

    suspend fun report(source: String, category: String, subCategory: String, targetUid: Long, id: String, content: String, phone: String, pictures: List<String>): ApiResult<JBResponse<Any?>> = withContext(Dispatchers.IO) {
        val result = NetCenter.safeApiCall {
            // targetUid is passed as its decimal string, so 42L becomes "42"; the argument order
            // must match ReportRequest's parameters.
            val reportRequest = ReportRequest(source, category, subCategory, targetUid.toString(), id, content, phone, pictures)
            val pmService = NetCenter.getService(CommonApi::class.java)
            pmService.submitReport(reportRequest)
        }
        FMLog.instance.debug(TAG, "report source=$source, category=$category, subCategory=$subCategory, uid=$targetUid, id=$id, content=$content, phone=$phone, pictures=$pictures, result=$result")
        result
    }

}
