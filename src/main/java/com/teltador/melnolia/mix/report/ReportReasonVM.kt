/*
 * Loads report categories and submits reports through a lazily created report repository,
 * publishing each outcome to its own LiveData. Each public method launches a coroutine in
 * viewModelScope, so work is cancelled when the ViewModel is cleared, and the result is assigned
 * with value on the main dispatcher; observers only see results posted after they subscribe or the
 * latest one.
 */
package com.teltador.melnolia.mix.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.report.ReportRepositories
import com.teltador.melnolia.appbase.repositories.report.pojo.ReportCategoryItemData
import kotlinx.coroutines.launch

class ReportReasonVM: ViewModel() {
    //举报仓库
    private val reportRepo by lazy {
        ReportRepositories()
    }

    /**
     * 提交举报结果
     */
    val submitResult = MutableLiveData<ApiResult<JBResponse<Any?>>>()

    /**
     * 分类查询结果
     */
    val categoryResult = MutableLiveData<ApiResult<JBResponse<List<ReportCategoryItemData>>>>()


    fun loadReportCategory(source:String) {
        viewModelScope.launch {
            // Each call overwrites the previous value, so with overlapping calls the one that
            // finishes last wins.
            categoryResult.value = reportRepo.getReportCategory(source)
        }
    }

    fun submitReport(source: String
                     ,reportItem: ReportCategoryItemData
                     ,subCategory: ReportCategoryItemData? = null
                     ,targetUid:Long
                     ,targetId:String
                     ,content: String) {
        viewModelScope.launch {
            // A null subCategory becomes an empty name; the last two arguments are always an empty
            // string and an empty list.
            submitResult.value = reportRepo.report(source,reportItem.name,subCategory?.name.orEmpty(),targetUid,targetId,content,"", emptyList())
        }
    }
}
