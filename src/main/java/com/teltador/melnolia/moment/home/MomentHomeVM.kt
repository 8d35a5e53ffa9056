package com.teltador.melnolia.moment.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.moment.MomentRepositories
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentTabInfo
import com.teltador.melnolia.appbase.repositories.welfare.WelfareRepositories
import kotlinx.coroutines.launch
import net.zalrelor.base.api.taskcenter.GetTaskListRsp

class MomentHomeVM : ViewModel() {
    companion object

    private val momentRepo: MomentRepositories by lazy {
        MomentRepositories()
    }
    private val welfareRepo: WelfareRepositories by lazy {
        WelfareRepositories()
    }

    private val taskListLiveData = MutableLiveData<GetTaskListRsp>()
    private val tabsLiveData = MutableLiveData<List<MomentTabInfo>>()

    /**
     * 主页tab
     */
    fun getTabs(): MutableLiveData<List<MomentTabInfo>> {
        return tabsLiveData
    }

    /**
     * 任务列表
     */
    fun getTaskList(): MutableLiveData<GetTaskListRsp>{
        return taskListLiveData
    }

    /**
     * This is synchronous setValue, so it must be called on the main thread. The fragment treats a
     * null value as a failed load.
     */
    fun loadTabs() {
        tabsLiveData.value = momentRepo.getMomentTabs()
    }

    fun loadTaskList(){
        // Only success is published. A failure leaves the previous value and notifies no observer.
        viewModelScope.launch {
            val rsp = welfareRepo.getTaskList()
            if (rsp is ApiResult.ApiSuccess){
                getTaskList().value = rsp.data
            }
        }

    }

}
