/*
 * Supplies user info to the auth center in two steps: cached info is posted at once, then a
 * coroutine reloads the user from the repository, fetches reward info into rewardInfo and posts
 * the cached info again.
 */
package com.teltador.melnolia.me.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teltador.melnolia.appbase.biz.auth.AuthUtil
import com.teltador.melnolia.appbase.biz.auth.GetAuthRewardInfoResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.repositories.user.UserRepositories

import app.account.AccountManager
import app.account2.AccountModel

import kotlinx.coroutines.launch

class AuthCenterVM : ViewModel() {
    private val userRepo by lazy {
        UserRepositories()
    }

    /**
     * 用户信息
     * 可从此处获取实名认证，头像认证，银行卡绑定信息
     */
    val userInfoLiveData = MutableLiveData<UserInfo>()
    /**
     * Null until the reward callback runs; the activity reads it when building reward texts.
     */
    var rewardInfo: GetAuthRewardInfoResp? = null

    fun loadUserInfo() {
        val userInfo = AccountModel.getUserInfo()
        if (userInfo != null) { userInfoLiveData.postValue(userInfo) }

        viewModelScope.launch {
            // The return value is ignored; user info is read from AccountModel in the callback
            // below.
            userRepo.getUserInfo(AccountManager.getUid(), "other")
            AuthUtil.getAuthRewordInfo(true) {
                rewardInfo = it
                val userInfo = AccountModel.getUserInfo()
                if (userInfo != null) { userInfoLiveData.postValue(userInfo) }
            }
        }
    }
}
