/*
 * Drives the profile-edit screen: each public method starts one request or upload and reports the
 * outcome by setting one of the LiveData fields, which the screen observes. Profile fields go to
 * the user repository as a single-field ProfileEditRequest named by a key string, and every result
 * lands in profileUpdateResult. The avatar takes two steps: uploadFile uploads the image, then
 * updateAvatar saves the returned URL into avatarUpdateResult. The intro video runs on a
 * background executor: selectVideo copies the picked file into cache, compresses it if needed,
 * makes a WebP preview and uploads the video; uploadVideoCover then uploads the preview and
 * setVideoShow saves both URLs, while a failure at either upload ends in videoShowSaveResult as an
 * error.
 */
package com.teltador.melnolia.user.edit

import app.account.AccountManager
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.upload.UploadListener
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.fileloader.uploader.FileUploadData
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.auth.AuthUtil
import com.teltador.melnolia.appbase.biz.auth.GetAuthRewardInfoResp
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserTagsResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserPictureUpdateResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserUpdateResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserVideoShow
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.ErrorInfo
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.appbase.repositories.welfare.WelfareRepositories
import com.luck.picture.lib.entity.LocalMedia
import app.config4.AppEnvironment
import app.cache.CacheFolders
import app.session.ChatSession
import kotlinx.coroutines.launch
import app.download.FileDownloader
import mediacopy.VideoCopier
import net.zalrelor.base.api.taskcenter.GetTaskListRsp
import net.zalrelor.base.api.userinfo.ERetCode
import net.zalrelor.base.api.userinfo.GetWechatInfoRsp
import app.path.AppContextHolder
import app.api.ProfileEditRequest
import text.StringChecks
import melnolia.upload.FileLoader
import app.common.Md5
import app.common.ResourceUtils
import app.utils.VideoProcessUtil
import java.io.File
import java.util.Collections

class UserInfoEditVM : ViewModel() , UploadListener {

    private val mWelfareRepositories: WelfareRepositories by lazy { WelfareRepositories() }

    /**
     * Built on first access, so a ViewModel that never loads or saves anything never creates the
     * repository.
     */
    private val mUserRepo: UserRepositories by lazy { UserRepositories() }

    /**
     * Both deletePicture and addPictures write here, so the value alone does not tell an observer
     * which action produced it.
     */
    val pictureUpdateResult = MutableLiveData<ApiResult<JBResponse<UserPictureUpdateResp>>>()

    /**
     * Receives either an error built locally from a failed image upload or the server's reply to
     * the avatar update.
     */
    val avatarUpdateResult = MutableLiveData<ApiResult<JBResponse<UserUpdateResp>>>()

    val userInfoResult = MutableLiveData<ApiResult<JBResponse<UserInfo>>>()

    val userTags = MutableLiveData<GetUserTagsResp>()

    val authRewardInfo = MutableLiveData<GetAuthRewardInfoResp>()

    val taskList = MutableLiveData<GetTaskListRsp>()

    val wechatInfo = MutableLiveData<GetWechatInfoRsp>()

    val videoShowDeleteResult = MutableLiveData<ApiResult<JBResponse<UserVideoShow>>>()
    /**
     * Besides the save reply from setVideoShow, this also receives errors from either upload stage
     * of selectVideo and uploadVideoCover.
     */
    val videoShowSaveResult = MutableLiveData<ApiResult<JBResponse<UserVideoShow>>>()

    val profileUpdateResult = MutableLiveData<ApiResult<JBResponse<UserUpdateResp>>>()

    /**
     * Wraps the one URL in a single-element list so deleting shares the repository call that
     * addPictures uses with "add".
     */
    fun deletePicture(url:String) {
        viewModelScope.launch {
            val ret = mUserRepo.updateUserPictures("del", Collections.singletonList(url))
            pictureUpdateResult.value = ret
        }
    }

    fun addPictures(pictures: List<String>) {
        viewModelScope.launch {
            val ret = mUserRepo.updateUserPictures("add", pictures)
            pictureUpdateResult.value = ret
        }
    }

    /**
     * Deleting sends an empty cover URL, since only the video URL identifies the entry.
     */
    fun deleteVideoShow(videoShow: String) {
        viewModelScope.launch {
            videoShowDeleteResult.value = mUserRepo.updateVideoShow(videoShow, "", "del")
        }
    }

    fun setVideoShow(videoShowUrl: String, webPUrl: String) {
        viewModelScope.launch {
            videoShowSaveResult.value = mUserRepo.updateVideoShow(videoShowUrl, webPUrl, "add")
        }
    }

    /**
     * Runs on FMTaskExecutor because copying, probing, compressing and encoding all block. Cache
     * names come from the MD5 of the source path, so picking the same video again reuses the same
     * files, and stale ones are deleted first. If any cache file cannot be obtained, the task
     * returns silently and no LiveData is updated.
     */
    fun selectVideo(media: LocalMedia) {
        FMTaskExecutor.instance.submit{
            val videoFilePath = media.path
            val cacheFileName = Md5.hash(videoFilePath)
            val tempVideoFile = CacheFolders.getFile(AppContextHolder.appContext(), "$cacheFileName")
                ?: return@submit
            if (tempVideoFile.exists()) {
                tempVideoFile.delete()
            }
            val context = AppEnvironment.applicationContext
            val uri = Uri.parse(videoFilePath)
            // The picker path is parsed as a Uri and copied into the cache file, so later steps
            // work on a plain file path.
            VideoCopier.copy(context, uri, tempVideoFile.absolutePath)
            // These start as the picker's dimensions and are replaced only when compression
            // succeeds.
            var videoWidth = media.width
            var videoHeight = media.height
            // The probed info is only logged; sizing decisions use the picker's width and size.
            val videoInfo = VideoProcessUtil.getVideoInfo(tempVideoFile.absolutePath)
            FMLog.debug(
                TAG,
                "openVideoShowSelector path=${tempVideoFile.absolutePath}, size=${media.size}, info=$videoInfo"
            )
            val maxWidth = 720
            var uploadVideoFile = tempVideoFile
            // Videos wider than 720px or larger than 5 MB are compressed before upload
            if (media.width > maxWidth || media.size > 5 * 1024 * 1024) {
                val compressFileName = "${cacheFileName}_compress.mp4"
                val compressFile = CacheFolders.getFile(AppContextHolder.appContext(), compressFileName)
                    ?: return@submit
                if (compressFile.exists()) {
                    compressFile.delete()
                }
                // For a video wider than 720 this is 720; for a narrow but large file it is the
                // original width.
                val targetWidth = Math.min(maxWidth, media.width)
                // If compression fails, the uncompressed cache copy is uploaded instead and kept
                // until the upload callback deletes it.
                if (VideoProcessUtil.compressVideo(
                        tempVideoFile.absolutePath,
                        media.width,
                        targetWidth,
                        compressFile.absolutePath
                    )
                ) {
                    uploadVideoFile = compressFile
                    videoWidth = maxWidth
                    // Keeps the aspect ratio with integer division, e.g. 1080x1920 becomes 720
                    // wide and 1920*720/1080 = 1280 high.
                    videoHeight = videoHeight * maxWidth / media.width
                    tempVideoFile.delete()
                }
            }
            // The preview name reuses the hash, so it is paired with the video file of the same
            // source.
            val webPFile = CacheFolders.getFile(AppContextHolder.appContext(), "$cacheFileName.webp")
                ?: return@submit
            if (webPFile.exists()) {
                webPFile.delete()
            }
            // The preview is built from the file that will actually be uploaded, using the
            // possibly scaled dimensions.
            VideoProcessUtil.generateWebpFromVideo(
                uploadVideoFile.absolutePath,
                media.duration,
                videoWidth,
                videoHeight,
                webPFile.absolutePath
            )
            FMLog.debug(
                TAG,
                "uploadVideoShow videoFile=${uploadVideoFile.absolutePath}${webPFile.absolutePath}"
            )
            // On success the chain continues in uploadVideoCover; on failure it stops here.
            FileLoader.uploadFile(uploadVideoFile.absolutePath, listener = object : UploadListener {
                override fun onUploadSuccess(uploadData: FileUploadData, respStr: String) {
                    // The local video is deleted on both outcomes; the WebP file is kept because
                    // the next stage still needs it.
                    uploadVideoFile.delete()
                    FMLog.debug(
                        TAG,
                        "uploadVideoShow success $uploadData, respStr=$respStr"
                    )
                    // Dimensions and duration travel as a bare query, e.g. width 720, height 1280
                    // and duration 15000 give "rspUrl?720&1280&15000".
                    val queryStr =
                        "$videoWidth&$videoHeight&${media.duration}"
                    val videoShowUrl = "${uploadData.rspUrl}?$queryStr"
                    uploadVideoCover(videoShowUrl, webPFile, videoWidth, videoHeight)
                }

                override fun onUploadFailed(uploadData: FileUploadData, errorCode: Int) {
                    uploadVideoFile.delete()
                    FMLog.debug(
                        TAG,
                        "uploadVideoShow failed $uploadData, code=$errorCode"
                    )
                    // When the upload response cannot be parsed, a default ErrorInfo is used;
                    // otherwise the server's code and message are passed on.
                    val resp = FileLoader.parseResult(uploadData.response)
                    if (resp == null) {
                        val error = ErrorInfo.fromCode()
                        videoShowSaveResult.value = ApiResult.ApiError(error, null)
                    } else {
                        val error = ErrorInfo(resp.code, resp.message)
                        videoShowSaveResult.value = ApiResult.ApiError(error, null)
                    }
                }
            })
        }
    }

    /**
     * Second stage of the intro-video chain, called from selectVideo's success callback with the
     * already uploaded video URL. It runs the cover upload on the executor and finishes by calling
     * setVideoShow.
     */
    fun uploadVideoCover(
        videoUrl: String,
        webPFile: File,
        videoWidth: Int,
        videoHeight: Int
    ) {
        FMTaskExecutor.instance.submit {
            FileDownloader.upload(webPFile.absolutePath, object : UploadListener {
                override fun onUploadSuccess(uploadData: FileUploadData, respStr: String) {
                    FMLog.debug(
                        TAG,
                        "uploadWebP success $uploadData, respStr=$respStr"
                    )
                    // The preview is deleted on success and on failure, so no cache file outlives
                    // the chain.
                    webPFile.delete()
                    // The cover URL carries only width and height, e.g. "rspUrl?720&1280", unlike
                    // the video URL, which also carries duration.
                    val queryStr = "$videoWidth&$videoHeight"
                    val webPUrl = "${uploadData.rspUrl}?$queryStr"
                    // The save request is sent only after both uploads succeed, so this path never
                    // stores a video without a cover.
                    setVideoShow(videoUrl, webPUrl)
                }

                override fun onUploadFailed(uploadData: FileUploadData, code: Int) {
                    webPFile.delete()
                    FMLog.debug(
                        TAG,
                        "uploadWebP failed $uploadData, code=$code"
                    )
                    val resp = FileLoader.parseResult(uploadData.response)
                    if (resp == null) {
                        val error = ErrorInfo.fromCode()
                        videoShowSaveResult.value = ApiResult.ApiError(error, null)
                    } else {
                        val error = ErrorInfo(resp.code, resp.message)
                        videoShowSaveResult.value = ApiResult.ApiError(error, null)
                    }
                }
            })
        }
    }

    /**
     * The reward info arrives through the callback, which stores it in authRewardInfo.
     */
    fun getAuthRewardInfo() {
        viewModelScope.launch {
            AuthUtil.getAuthRewordInfo(true, { info ->
                authRewardInfo.value = info
            })
        }
    }

    /**
     * Posts the result on success and on error alike, so the observer must check the ApiResult
     * type; the success branch only logs.
     */
    fun getUserInfo() {
        viewModelScope.launch {
            val uid = AccountManager.uid
            val ret = mUserRepo.getUserInfo(uid,"user_info_edit")
            if (ret is ApiResult.ApiSuccess) {
                val userInfo = ret.data.data
                FMLog.info(TAG, "getUserInfo video=" + userInfo?.videoShow)
            }
            userInfoResult.value = ret
        }
    }

    /**
     * Only a successful reply with non-null data is posted; errors leave userTags unchanged, so
     * observers get no callback.
     */
    fun getUserSelectedTagList() {
        viewModelScope.launch {
            val uid = AccountManager.uid
            val ret = mUserRepo.getUserTags(uid, 0)
            if (ret is ApiResult.ApiSuccess) {
                val data = ret.data.data
                if (data != null) {
                    userTags.value = data
                }
            }
        }
    }

    /**
     * The response is posted only when its own errcode equals RET_OK; a null result or errcode, or
     * any other code, leaves wechatInfo unchanged.
     */
    fun getWechatInfo() {
        viewModelScope.launch {
            val ret = mUserRepo.getWechatInfo()
            if (ret is ApiResult.ApiSuccess) {
                val result = ret.data.result
                if (result?.errcode?.toInt() == ERetCode.RET_OK.value) {
                    wechatInfo.value = ret.data
                }
            }
        }
    }

    /**
     * Starts the upload on the caller's thread; a success hands the returned URL to updateAvatar,
     * which completes the change.
     */
    fun uploadFile(path:String) {
        FMLog.debug(TAG, "uploadFile $path")
        FileLoader.uploadImage(path, listener = object : UploadListener {
            override fun onUploadSuccess(uploadData: FileUploadData, respStr: String) {
                FMLog.debug(TAG, "uploadAvatar success $uploadData, respStr=$respStr")
                updateAvatar(uploadData.rspUrl)
            }

            override fun onUploadFailed(uploadData: FileUploadData, errorCode: Int) {
                FMLog.debug(TAG, "uploadAvatar failed $uploadData, code=$errorCode")
                val resp = FileLoader.parseResult(uploadData.response)
                // Uses the server message when it is non-empty and falls back to the
                // avatar_upload_failed string in every other case, including an unparsable
                // response.
                val msg = if (StringChecks.isNotEmpty(resp?.message)) resp?.message ?: ResourceUtils.getString(R.string.avatar_upload_failed) else ResourceUtils.getString(R.string.avatar_upload_failed)
                // The server's code is preferred; the upload's own errorCode is used only when no
                // response could be parsed.
                avatarUpdateResult.value = ApiResult.ApiError(ErrorInfo(resp?.code ?: errorCode, msg))
            }
        })
    }

    /**
     * The first argument names the one field the server should change, and only the matching named
     * value is filled; each setter below follows this pattern.
     */
    fun setAge(age:Int) {
        viewModelScope.launch {
            profileUpdateResult.value = mUserRepo.updateUserInfo(
                ProfileEditRequest("age", age = age)
            )
        }
    }

    fun setHeight(height:Float){
        viewModelScope.launch {
            profileUpdateResult.value = mUserRepo.updateUserInfo(
                ProfileEditRequest("height", height = height)
            )
        }
    }

    fun setWeight(weight:Float){
        viewModelScope.launch {
            profileUpdateResult.value = mUserRepo.updateUserInfo(
                ProfileEditRequest("weight", weight = weight)
            )
        }
    }

    fun setZodiacs(zodiacs: String){
        viewModelScope.launch {
            profileUpdateResult.value = mUserRepo.updateUserInfo(
                ProfileEditRequest("zodiacs", zodiacs = zodiacs)
            )
        }
    }

    fun setOccupation(occupation: String){
        viewModelScope.launch {
            profileUpdateResult.value = mUserRepo.updateUserInfo(
                ProfileEditRequest("occupation", occupation = occupation)
            )
        }
    }

    fun setConstellation(constellation: String){
        viewModelScope.launch {
            profileUpdateResult.value = mUserRepo.updateUserInfo(
                ProfileEditRequest("constellation", constellation = constellation)
            )
        }
    }

    /**
     * The key sent is "emotional", which differs from the parameter name, so renaming it here
     * would change the request.
     */
    fun setEmotionalState(emotionalState: String){
        viewModelScope.launch {
            profileUpdateResult.value = mUserRepo.updateUserInfo(
                ProfileEditRequest("emotional", emotionalState = emotionalState)
            )
        }
    }

    fun setIncome(income: String){
        viewModelScope.launch {
            profileUpdateResult.value = mUserRepo.updateUserInfo(
                ProfileEditRequest("income", income = income)
            )
        }
    }

    /**
     * The only setter that sends two values, province and city, under the single "hometown" key.
     */
    fun setHometown(province: String, city: String){
        viewModelScope.launch {
            profileUpdateResult.value = mUserRepo.updateUserInfo(
                ProfileEditRequest("hometown", province = province, city = city)
            )
        }
    }

    /**
     * Reachable only from the success callback in uploadFile, so it always receives a URL the
     * upload returned.
     */
    private fun updateAvatar(avatarUrl:String) {
        viewModelScope.launch {
            avatarUpdateResult.value = mUserRepo.updateUserInfo(
                ProfileEditRequest("avatar", avatar = avatarUrl)
            )
        }
    }

    companion object {
        private const val TAG = "UserInfoEditVM"
    }

    fun reset() {
    }
}
