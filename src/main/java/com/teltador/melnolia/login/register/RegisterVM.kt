/*
 * Holds the state for a registration screen. It fetches a pool of random names and avatars once
 * from the login repository and caches it. From that pool it builds nicknames and avatar URLs that
 * match the gender, and publishes them through LiveData. The gender field chooses which lists are
 * used, so set it before asking for picks. Avatar uploads and the final register call also report
 * back through LiveData.
 */
package com.teltador.melnolia.login.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.auth.EGender
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.uploader.FileUploadData
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.login.LoginRepositories
import melnolia.upload.FileLoader
import kotlinx.coroutines.launch
import net.zalrelor.base.api.login.GetRegisterRandomRsp
import app.upload.UploadListener

class RegisterVM : ViewModel() {

    val loginRepo: LoginRepositories by lazy {
        LoginRepositories()
    }

    val registerResult = MutableLiveData<ApiResult<JBResponse<Any>>>()

    val avatarUrlData = MutableLiveData<String?>()

    val nicknameData = MutableLiveData<String?>()

    //随机头像
    val randomAvatarData = MutableLiveData<String?>()

    var avatarUrl: String? = null

    // 选择随机头像
    fun pickRandomAvatar(): String {
        // Only FEMALE uses the female icons; every other gender uses the male icons. Returns ""
        // when no pool is cached or the chosen list is empty.
        val list = if (gender == EGender.FEMALE) randomRsp?.female_icons else randomRsp?.male_icons
        return list?.randomOrNull() ?: ""
    }

    // 随机昵称数据
    private var randomRsp: GetRegisterRandomRsp? = null

    // 性别
    var gender: EGender = EGender.MALE

    // 生成随机昵称
    private fun generateNickname(rsp: GetRegisterRandomRsp?): String? {
        // A null response clears nicknameData, so observers see no name.
        if (rsp == null) {
            nicknameData.value = null
            return null
        }
        val name: String
        if (gender == EGender.FEMALE) {
            // random() throws on an empty list. Both callers pass only a response that passed
            // isRandomDataComplete. For example, prefixes [a, b] and names [c] give "ac" or "bc".
            name = rsp.female_names_prefix.random() + rsp.female_names.random()
        } else {
            name = rsp.male_names_prefix.random() + rsp.male_names.random()
        }
        nicknameData.value = name
        return name
    }

    /**
     * Only the four name lists are checked. The icon lists may be empty, and then pickRandomAvatar
     * returns "".
     */
    private fun isRandomDataComplete(rsp: GetRegisterRandomRsp): Boolean {
        return rsp.female_names.isNotEmpty()
            && rsp.female_names_prefix.isNotEmpty()
            && rsp.male_names.isNotEmpty()
            && rsp.male_names_prefix.isNotEmpty()
    }

    // 随机昵称或头像
    private var fetchingRandom = false

    /**
     * Returns a nickname right away only when a pool is cached. Otherwise it returns null and
     * delivers the name later through nicknameData. With fetchOnly and no ignoreAvatar, it also
     * publishes a random avatar.
     */
    fun randomNickname(fetchOnly: Boolean = false, ignoreNick: Boolean = false, ignoreAvatar: Boolean = false): String? {
        FMLog.debug(TAG, "randomNickname $fetchingRandom, $randomRsp")
        // Once a complete response is cached, every later call uses it locally and returns
        // at once, with no network request.
        randomRsp?.let {
            if (fetchOnly && !ignoreAvatar) {
                randomAvatarData.value = pickRandomAvatar()
            }
            return if (ignoreNick) null else generateNickname(it)
        }

        // Stops a second fetch while one is running; that call's flags are dropped.
        if (fetchingRandom) return null

        fetchingRandom = true
        viewModelScope.launch {
            val result = loginRepo.getRegisterRandomInfo()
            // Cleared before the result is checked, so an error or an incomplete pool lets the
            // next call fetch again.
            fetchingRandom = false
            when(result) {
                is ApiResult.ApiSuccess -> {
                    result.data.let {
                        if (isRandomDataComplete(it)) {
                            randomRsp = it
                            if (!ignoreNick) {
                                generateNickname(it)
                            }
                            if (fetchOnly && !ignoreAvatar) {
                                randomAvatarData.value = pickRandomAvatar()
                            }
                        } else {
                            // An incomplete pool is not cached, so the next call asks the
                            // repository again.
                            nicknameData.value = null
                        }
                    }
                }
                is ApiResult.ApiError -> {
                    // With fetchOnly, an error leaves nicknameData as it was.
                    if (!fetchOnly)
                        nicknameData.value = null
                }
            }
        }
        return null
    }

    fun register(uid: Long, age: Int, username: String, avatar: String) {
        FMLog.info(TAG, "register uid=$uid, age=$age, name=$username, avatar=$avatar")
        viewModelScope.launch {
            // Uses the current gender value and sends age as a string. The result replaces
            // registerResult.
            registerResult.value = loginRepo.register(uid, gender.value, age.toString(), username, avatar, "", "")
        }
    }

    fun uploadAvatar(path: String) {
        FMLog.debug(TAG, "uploadFile $path")
        FileLoader.uploadFile(path, listener = object: UploadListener {
            override fun onUploadFailed(uploadData: FileUploadData, errorCode: Int) {
                FMLog.info(TAG, "upload avatar failed ${uploadData.response}")
                val res = FileLoader.parseResult(uploadData.response)
                // Code 403 in the parsed failure response falls back to a random pool avatar, or
                // "" if no pool is cached. Any other failure sets avatarUrl to null.
                avatarUrl = if (res?.code == 403) {
                    pickRandomAvatar()
                }else {
                    null
                }
                avatarUrlData.value = avatarUrl
            }

            override fun onUploadSuccess(uploadData: FileUploadData, respStr: String) {
                avatarUrl = FileLoader.getUploadUrl(uploadData.response)
                avatarUrlData.value = avatarUrl
            }
        })
    }
    companion object {
        private const val TAG = "RegisterVM"
    }
}
