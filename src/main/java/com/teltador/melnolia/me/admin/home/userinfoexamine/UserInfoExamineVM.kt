/*
 * Drives an admin review screen for three kinds of pending submissions: user profile info, say-hi
 * messages and avatar authentication. Each kind has a list LiveData filled by a load method, plus
 * pass and reject LiveData filled by the matching decision methods. Every method launches a
 * coroutine in viewModelScope, awaits one MeRepositories call and branches on ApiResult success or
 * error. Decision results are posted with the reviewed item alongside the boolean outcome, so an
 * observer can tell which entry a reply belongs to. Nothing in the class orders the calls; each
 * runs on its own.
 */
package com.teltador.melnolia.me.admin.home.userinfoexamine

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.me.admin.home.avatarauth.AvatarAuthExamineInfo
import com.teltador.melnolia.me.admin.home.sayhi.SayHiExamineInfo
import com.teltador.melnolia.me.service.MeRepositories
import kotlinx.coroutines.launch
import app.result.ApiResultFactory
import app.result.BooleanResult

class UserInfoExamineVM(application: Application) : AndroidViewModel(application) {
    companion object {
        const val PAGE_SIZE = 8
    }

    /**
     * Built on first use, so a ViewModel that never loads or decides anything creates no
     * repository.
     */
    private val mMeRepo by lazy { MeRepositories() }

    val userInfoList: MutableLiveData<List<ExamineUserInfo>> = MutableLiveData()

    /**
     * Both hold the outcome together with the item it concerns. An error result posts false and a
     * success posts true, whatever body the response carries.
     */
    val rejectUserInfoResult: MutableLiveData<BooleanResult<Boolean, ExamineUserInfo>> =
        MutableLiveData()
    val passUserInfoResult: MutableLiveData<BooleanResult<Boolean, ExamineUserInfo>> =
        MutableLiveData()

    /**
     * Sends only the item's id, as a string. viewModelScope runs on Dispatchers.Main, so setting
     * value directly inside the coroutine is allowed.
     */
    fun passUserInfoExamine(info: ExamineUserInfo) {
        viewModelScope.launch {
            when (val result = mMeRepo.passUserInfoExamine(info.id.toString())) {
                is ApiResult.ApiError -> {
                    passUserInfoResult.value = ApiResultFactory.create(false, info)
                }
                is ApiResult.ApiSuccess -> {
                    passUserInfoResult.value = ApiResultFactory.create(true, info)
                }
            }
        }
    }

    /**
     * A null remark goes to the repository as an empty string, and rejectId is passed through
     * unchanged.
     */
    fun rejectUserInfoExamine(info: ExamineUserInfo, rejectId: Int, remark: String?) {
        viewModelScope.launch {
            when (val result = mMeRepo.rejectUserInfoExamine(info.id.toString(), rejectId, remark.orEmpty())) {
                is ApiResult.ApiError -> {
                    rejectUserInfoResult.value = ApiResultFactory.create(false, info)
                }
                is ApiResult.ApiSuccess -> {
                    rejectUserInfoResult.value = ApiResultFactory.create(true, info)
                }
            }
        }
    }

    /**
     * Reloads the whole list in one request. The repository call takes no page or offset argument,
     * so each call replaces the previous list.
     */
    fun getData() {
        viewModelScope.launch {
            // As with the say-hi and avatar lists, an error with no data sets null, so observers
            // must accept a null list.
            when (val result = mMeRepo.getUserInfoExamine()) {
                is ApiResult.ApiSuccess -> {
                    // A success whose body has null data emits an empty list.
                    userInfoList.value = result.data.data.orEmpty()
                }

                is ApiResult.ApiError -> {
                    // An error result may still carry a response with data
                    userInfoList.value = result.data?.data
                }
            }
        }
    }

    /**
     * Filled by getSayHiList; like userInfoList, it may be set to null after an error.
     */
    val sayHiList: MutableLiveData<List<SayHiExamineInfo>> = MutableLiveData()

    val rejectSayHiResult: MutableLiveData<BooleanResult<Boolean, SayHiExamineInfo>> =
        MutableLiveData()
    val passSayHiResult: MutableLiveData<BooleanResult<Boolean, SayHiExamineInfo>> =
        MutableLiveData()

    /**
     * Posts to passSayHiResult, and any ApiError counts as failure, including one that carries
     * data.
     */
    fun passSayHiExamine(info: SayHiExamineInfo) {
        viewModelScope.launch {
            when (val result = mMeRepo.passSayHiExamine(info.id.toString())) {
                is ApiResult.ApiError -> {
                    passSayHiResult.value = ApiResultFactory.create(false, info)
                }
                is ApiResult.ApiSuccess -> {
                    passSayHiResult.value = ApiResultFactory.create(true, info)
                }
            }
        }
    }

    fun rejectSayHiExamine(info: SayHiExamineInfo, rejectId: Int, remark: String?) {
        viewModelScope.launch {
            when (val result = mMeRepo.rejectSayHiExamine(info.id.toString(), rejectId, remark.orEmpty())) {
                is ApiResult.ApiError -> {
                    rejectSayHiResult.value = ApiResultFactory.create(false, info)
                }
                is ApiResult.ApiSuccess -> {
                    rejectSayHiResult.value = ApiResultFactory.create(true, info)
                }
            }
        }
    }

    fun getSayHiList() {
        viewModelScope.launch {
            when (val result = mMeRepo.getSayHiExamine()) {
                is ApiResult.ApiSuccess -> {
                    sayHiList.value = result.data.data.orEmpty()
                }

                is ApiResult.ApiError -> {
                    // Same outcome as assigning result.data?.data: data carried by the error is
                    // shown, otherwise null is emitted. The let block returns Unit, so run
                    // executes only when the data is null.
                    result.data?.data?.let {
                        sayHiList.value = it
                    } ?: run {
                        sayHiList.value = null
                    }
                }
            }
        }
    }

    /**
     * Filled by getAvatarAuthList, with the same empty-on-success and null-on-error rules as the
     * other two lists.
     */
    val avatarAuthList: MutableLiveData<List<AvatarAuthExamineInfo>> = MutableLiveData<List<AvatarAuthExamineInfo>>()

    val rejectAvatarAuthResult: MutableLiveData<BooleanResult<Boolean, AvatarAuthExamineInfo>> = MutableLiveData<BooleanResult<Boolean, AvatarAuthExamineInfo>>()
    val passAvatarAuthResult: MutableLiveData<BooleanResult<Boolean, AvatarAuthExamineInfo>> = MutableLiveData<BooleanResult<Boolean, AvatarAuthExamineInfo>>()

    fun passAvatarAuthExamine(info: AvatarAuthExamineInfo) {
        viewModelScope.launch {
            when (val result = mMeRepo.passAvatarAuthExamine(info.id.toString())) {
                is ApiResult.ApiError -> {
                    passAvatarAuthResult.value = ApiResultFactory.create(false, info)
                }
                is ApiResult.ApiSuccess -> {
                    passAvatarAuthResult.value = ApiResultFactory.create(true, info)
                }
            }
        }
    }

    fun rejectAvatarAuthExamine(info: AvatarAuthExamineInfo, rejectId: Int, remark: String?) {
        viewModelScope.launch {
            // Mirrors the other reject methods: the id goes as a string, a null remark as an empty
            // string, and the outcome is posted with the item.
            when (val result = mMeRepo.rejectAvatarAuthExamine(info.id.toString(), rejectId, remark.orEmpty())) {
                is ApiResult.ApiError -> {
                    rejectAvatarAuthResult.value = ApiResultFactory.create(false, info)
                }
                is ApiResult.ApiSuccess -> {
                    rejectAvatarAuthResult.value = ApiResultFactory.create(true, info)
                }
            }
        }
    }

    fun getAvatarAuthList() {
        viewModelScope.launch {
            when (val result = mMeRepo.getAvatarAuthExamine()) {
                is ApiResult.ApiSuccess -> {
                    avatarAuthList.value = result.data.data.orEmpty()
                }
                is ApiResult.ApiError -> {
                    // An error carrying no data emits null rather than an empty list, which
                    // observers must tell apart from an empty success.
                    result.data?.data?.let {
                        avatarAuthList.value = it
                    } ?: run {
                        avatarAuthList.value = null
                    }
                }
            }
        }
    }
}
