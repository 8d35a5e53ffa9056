/*
 * Sends an automatic greeting to another user, either by asking the server to greet one or more
 * uids or by building voice, image and text IM messages on the client. The client path runs
 * trySayHi, then a permission check, then getRandomGreet, which reads a five-minute settings cache
 * or fetches from the server with text-only fallbacks, then sayHiBackground, which sends voice,
 * image and text in turn through completion callbacks. hadSayHiByUid is shared by both paths so
 * that a uid already greeted in this session is skipped. onLogout clears the greeted record and
 * the settings cache.
 */
package com.teltador.melnolia.user.service

import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgSessionType
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.appbase.biz.user.pojo.BatchSayHiResp
import com.teltador.melnolia.appbase.biz.user.pojo.CheckCanSayHiResp
import com.teltador.melnolia.appbase.biz.user.pojo.GetAllSayHiSettingsResp
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiData
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiSettingItem
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.ErrorInfo
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.me.api.IMeApiService
import app.account.AccountManager
import app.chat.markAcked
import app.collections.getOrDefaultValue
import app.common.ResourceUtils
import app.event.SayHiResultEvent
import app.im.ImClient
import app.im.ImMessageBuilder
import app.protocol.ErrorCodes
import org.greenrobot.eventbus.EventBus
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import java.io.File

class SayHiModel {
    /**
     * The repository is created on first access, not when the model is constructed.
     */
    private val userRepo = lazy { UserRepositories() }

    /**
     * Only true is ever stored, and a missing uid reads as not greeted.
     */
    private val hadSayHiByUid = mutableMapOf<Long, Boolean>()

    /**
     * Zero means nothing has been fetched, so isCacheFresh returns false until a successful
     * settings fetch sets it.
     */
    private var lastGreetingFetchTime = 0L
    /**
     * Filled from the first non-empty greeting list response and reused by later fallback calls
     * instead of fetching again.
     */
    private val greetingTexts = mutableListOf<String>()
    /**
     * Keyed by the logged-in account's uid, so every greeted uid shares one entry and the single
     * timestamp above.
     */
    private val greetingSettingsByUid = mutableMapOf<Long, GetAllSayHiSettingsResp>()

    companion object {
        private const val TAG = "SayHiModel"
    }

    /**
     * Resetting the timestamp to zero makes the next getRandomGreet fetch from the server even if
     * settings were cached.
     */
    fun onLogout() {
        FMLog.instance.debug(TAG, "onLogout")
        hadSayHiByUid.clear()
        greetingSettingsByUid.clear()
        lastGreetingFetchTime = 0
    }

    private fun isCacheFresh(): Boolean {
        // 5 * 60 * 1000 = 300,000 ms.
        val fiveMinutesMillis = 5 * 60 * 1_000
        val nowMillis = System.currentTimeMillis()
        // Example: with a fetch at 1,000,000 ms, a call at 1,200,000 gives 200,000 < 300,000,
        // which is fresh; a call at 1,300,000 gives 300,000, which is not below the limit, so the
        // cache is stale.
        return fiveMinutesMillis > (nowMillis - lastGreetingFetchTime)
    }

    /**
     * Each cache hit draws new random text, image and audio items from the stored settings. A
     * network error is passed on with null data. An empty or missing settings response falls back
     * to text-only data.
     */
    private suspend fun getRandomGreet(uid: Long): ApiResult<SayHiData> {
        // Greeting settings are cached per logged-in user, not per greeted uid
        var cachedMsg = greetingSettingsByUid[AccountManager.uid]
        if (cachedMsg != null && isCacheFresh()) {
            FMLog.instance.debug(TAG, "getRandomGreet from cache $cachedMsg")
            val greetMsg = SayHiData(
                cachedMsg.getRandomTextGreet(),
                cachedMsg.getRandomImageGreet(),
                cachedMsg.getRandomAudioGreet()
            )
            return ApiResult.ApiSuccess(greetMsg)
        }
        return when (val result = userRepo.value.getAllGreets()) {
            is ApiResult.ApiError -> {
                ApiResult.ApiError(result.error, null)
            }

            is ApiResult.ApiSuccess -> {
                val resp = result.data.data
                // The fallback path neither caches the response nor updates the timestamp, so the
                // next call queries the server again.
                val greetMsg = if (resp == null || resp.isEmpty()) {
                    getServerConfigureSayHiData(uid)
                } else {
                    greetingSettingsByUid[AccountManager.uid] = resp
                    lastGreetingFetchTime = System.currentTimeMillis()
                    SayHiData(
                        resp.getRandomTextGreet(),
                        resp.getRandomImageGreet(),
                        resp.getRandomAudioGreet()
                    )
                }
                ApiResult.ApiSuccess(greetMsg)
            }
        }
    }

    /**
     * Text is chosen in this order: AI chat tips for uid, then cached greetingTexts, then a
     * freshly fetched greeting list, then a default string resource. Errors from either request
     * are ignored. The result has no image or voice, and isEmpty = true tells receivers that no
     * greeting settings were configured.
     */
    private suspend fun getServerConfigureSayHiData(uid: Long): SayHiData {
        var text: String? = null

        when (val greetings = userRepo.value.getAiChatTips(uid)) {
            is ApiResult.ApiSuccess -> {
                if (greetings.data.tips.isNotEmpty()) {
                    text = greetings.data.tips.random()
                }
            }

            else -> {
            }
        }

        if (text == null) {
            if (greetingTexts.isNotEmpty()) {
                text = greetingTexts.random()
            } else {
                when (val result = userRepo.value.getUserGreetingList()) {
                    is ApiResult.ApiSuccess -> {
                        // If the list is null or empty, greetingTexts is left unchanged and text
                        // stays null, so the default string is used.
                        if (result.data.data?.list != null && result.data.data?.list!!.isNotEmpty()) {
                            greetingTexts.clear()
                            greetingTexts.addAll(result.data.data?.list!!.map { it.content })
                            text = greetingTexts.random()
                        }
                    }

                    else -> {}
                }
            }
        }
        val item = SayHiSettingItem(0L, 1, (text ?: ResourceUtils.getString(R.string.app_default_greeting_txt)))
        return SayHiData(text = item, isEmpty = true)
    }

    /**
     * trySayHi reads the canSayHi field from this response.
     */
    suspend fun fetchSayHiSwitch(uid: Long): ApiResult<JBResponse<CheckCanSayHiResp>> {
        return userRepo.value.checkCanSayHi(uid)
    }

    /**
     * Only a non-batch request for exactly one uid, already greeted, with ignoreHadSayHi false,
     * skips the server and reports success. That shortcut still posts the result event when notify
     * is set. Any other request calls batchSayHi.
     */
    suspend fun sayHiByServer(
        uidList: List<Long>,
        isBatch: Int,
        notify: Boolean,
        aiText: String,
        ignoreHadSayHi: Boolean
    ): ApiResult<Boolean> {
        FMLog.instance.info(TAG, "serverSayHi uidList=$uidList, isBatch=$isBatch")
        // Example: with isBatch=0 and uidList=[42], and 42 already marked, no request is made.
        // With isBatch=1, or with two uids, the server is always called.
        if (isBatch == 0 && uidList.size == 1 && hadSayHiByUid.getOrDefaultValue(
                uidList.first(),
                false
            ) && !ignoreHadSayHi
        ) {
            FMLog.instance.info(TAG, "serverSayHi uid=${uidList.first()} had say hi")
            if (notify) {
                EventBus.getDefault().post(SayHiResultEvent(uidList.toMutableList()))
            }
            return ApiResult.ApiSuccess(true)
        }
        return when (val result = userRepo.value.batchSayHi(isBatch, uidList, aiText)) {
            is ApiResult.ApiError -> {
                // The server's response payload is kept in value so callers can inspect it even on
                // error.
                ApiResult.ApiError(result.error, false).apply { this.value = result.data?.data }
            }

            is ApiResult.ApiSuccess -> {
                // Uids are marked only after server success, so a failed request leaves them
                // eligible for a retry.
                for (uid in uidList) {
                    hadSayHiByUid[uid] = true
                }
                if (notify) {
                    EventBus.getDefault().post(
                        SayHiResultEvent(
                            uidList.toMutableList(),
                            isSayHiSettingEmpty = result.data.data?.isEmpty == 1
                        )
                    )
                }
                // value carries the server's BatchSayHiResp to the caller.
                ApiResult.ApiSuccess(true).apply { this.value = result.data.data }
            }
        }
    }

    /**
     * Returns false for any uid not recorded in this session.
     */
    fun hadSayHi(targetId: Long): Boolean {
        val hadSayHi = hadSayHiByUid.getOrDefaultValue(targetId, false)
        FMLog.instance.debug(TAG, "hadSayHi uid=$targetId, hadSayHi=$hadSayHi")
        return hadSayHi
    }

    fun setHadSayHi(targetId: Long) {
        FMLog.instance.debug(TAG, "setHadSayHi uid=$targetId")
        hadSayHiByUid[targetId] = true
    }

    /**
     * The callback runs after success, failure or exception, which keeps the voice-image-text
     * chain moving whatever the send outcome.
     */
    private fun sendMessage(message: FLIMMessage, callback: (() -> Unit)? = null) {
        FMLog.instance.debug(TAG, "sendMessage content=${message.clientId}")
        message.markAcked()
        ImClient.sendMessage(
            message,
            false,
            true,
            callback = SendMessageCallback(callback, message)
        )
    }

    /**
     * The uid is marked before anything is sent, so a repeated call returns early even if later
     * sends fail. The result event is posted once the chain is started and does not depend on any
     * message succeeding.
     */
    private fun sayHiBackground(uid: Long, imId: String, sayHiData: SayHiData) {
        val hadSayHi = hadSayHi(uid)
        FMLog.instance.debug(TAG, "sayHiBackground remoteUid=$uid, hadSayHi=$hadSayHi")
        if (hadSayHi) {
            return
        }
        setHadSayHi(uid)
        val extension = mutableMapOf<String, Any>()
        // The voice and image callbacks put the same key on their own messages.
        extension["say_hi_from_app"] = 1
        // Voice first, then image, then text
        sendVoiceGreeting(uid, imId, sayHiData.voice) {

            sendImageGreeting(uid, imId, sayHiData.img) {

                // Text is the last step and is sent only when its content is non-empty.
                sayHiData.text?.content?.takeIf { it.isNotEmpty() }?.let {
                    val builder = ImMessageBuilder.instance
                    sendMessage(
                        builder.createTextMessage(
                            imId,
                            EChatMsgSessionType.P2P,
                            it,
                            extension
                        )
                    )
                }
            }
        }
        EventBus.getDefault().post(SayHiResultEvent(mutableListOf(uid), isSayHiSettingEmpty = sayHiData.isEmpty))
    }

    private fun sendVoiceGreeting(
        uid: Long,
        imId: String,
        item: SayHiSettingItem?,
        callback: () -> Unit
    ) {
        // A missing item or a non-positive duration skips voice but still invokes the callback, so
        // image and text are attempted.
        if (item == null || item.duration <= 0) {
            FMLog.instance.error(TAG, "voice greeting is null or duration invalid $item")
            callback.invoke()
            return
        }
        // If getService returns null, neither loading nor the callback runs, so the image and text
        // steps are not reached.
        Axis.getService(IMeApiService::class.java)
            ?.loadGreetingFilePath(item.content, VoiceGreetingCallback(item, callback, imId, this))
    }

    private fun sendImageGreeting(
        uid: Long,
        imId: String,
        item: SayHiSettingItem?,
        callback: () -> Unit
    ) {
        // Both dimensions must be positive; otherwise the image is skipped and the chain continues
        // with text.
        if (item == null || item.imageWidth <= 0 || item.imageHeight <= 0) {
            FMLog.instance.error(
                TAG,
                "image greeting is null or width or height invalid $item"
            )
            callback.invoke()
            return
        }
        Axis.getService(IMeApiService::class.java)
            ?.loadGreetingFilePath(item.content, ImageGreetingCallback(item, callback, imId, this))
    }

    /**
     * Success means the send chain was started, not that any message was delivered.
     */
    private suspend fun getRandomDataAndSayHi(uid: Long, imId: String): ApiResult<Boolean> {
        return when (val result = getRandomGreet(uid)) {
            is ApiResult.ApiError -> {
                ApiResult.ApiError(result.error, false)
            }

            is ApiResult.ApiSuccess -> {
                sayHiBackground(uid, imId, result.data)
                ApiResult.ApiSuccess(true)
            }
        }
    }

    /**
     * Only a canSayHi value of exactly "Y" proceeds. Any other value, including a null body,
     * becomes a CODE_FORBIDDEN error carrying the server's message.
     */
    suspend fun trySayHi(uid: Long, imId: String): ApiResult<Boolean> {
        return when (val result = fetchSayHiSwitch(uid)) {
            is ApiResult.ApiError -> {
                ApiResult.ApiError(result.error, false)
            }

            is ApiResult.ApiSuccess -> {
                if (result.data.data?.canSayHi == "Y") {
                    getRandomDataAndSayHi(uid, imId)
                } else {
                    ApiResult.ApiError(ErrorInfo(ErrorCodes.CODE_FORBIDDEN, result.data.msg), false)
                }
            }
        }
    }

    /**
     * Adapts a greeting-chain continuation to the NIM RequestCallback interface, invoking it on
     * every outcome.
     */
    private class SendMessageCallback(
        val callback: (() -> Unit)?,
        val message: FLIMMessage
    ) :
        RequestCallback<Void> {
        override fun onSuccess(v: Void?) {
            FMLog.instance.debug(
                TAG,
                "sendMessage onSuccess=${message.clientId}"
            )
            callback?.invoke()
        }

        override fun onFailed(code: Int) {
            FMLog.instance.error(
                TAG,
                "sendMessage onFailed=$code"
            )
            callback?.invoke()
        }

        override fun onException(exception: Throwable?) {
            FMLog.instance.error(
                TAG,
                "sendMessage onException=$exception"
            )
            callback?.invoke()
        }
    }

    /**
     * Receives the loaded local file path, or null on failure; a null path skips voice and
     * continues the chain. The audio message is built from the local file with the item's
     * duration, then its attachment URL is overwritten with item.content.
     */
    private class VoiceGreetingCallback(
        val item: SayHiSettingItem,
        val callback: () -> Unit,
        val imId: String,
        val model: SayHiModel
    ) : (String?) -> Unit {
        override fun invoke(filePath: String?) {
            onVoiceFileLoaded(filePath)
        }

        private fun onVoiceFileLoaded(filePath: String?) {
            if (filePath == null) {
                FMLog.instance.error(
                    TAG,
                    "load voice greeting file failed $item"
                )
                callback.invoke()
                return
            }
            val remoteExtension = mutableMapOf<String, Any>()
            remoteExtension["say_hi_from_app"] = 1
            val msg = ImMessageBuilder.instance.createAudioMessage(
                imId,
                EChatMsgSessionType.P2P,
                File(filePath),
                item.duration.toLong(),
                map = remoteExtension
            )
            // The cast requires createAudioMessage to produce an AudioAttachment; any other
            // attachment type throws ClassCastException.
            val attachment = msg.nimMessage.attachment as AudioAttachment
            attachment.url = item.content
            model.sendMessage(msg, callback)
        }
    }

    /**
     * The image counterpart of VoiceGreetingCallback: it builds the message from the local file,
     * sets the attachment URL to item.content, and continues the chain through sendMessage or
     * directly when the path is null.
     */
    private class ImageGreetingCallback(
        val item: SayHiSettingItem,
        val callback: () -> Unit,
        val imId: String,
        val model: SayHiModel
    ) : (String?) -> Unit {
        override fun invoke(filePath: String?) {
            onImageFileLoaded(filePath)
        }

        private fun onImageFileLoaded(filePath: String?) {
            if (filePath == null) {
                FMLog.instance.error(
                    TAG,
                    "load image greeting file failed $item"
                )
                callback.invoke()
                return
            }
            val remoteExtension = mutableMapOf<String, Any>()
            remoteExtension["say_hi_from_app"] = 1
            val msg =
                ImMessageBuilder.instance.createImageMessage(
                    imId,
                    EChatMsgSessionType.P2P,
                    File(filePath),
                    map = remoteExtension
                )
            val attachment = msg.nimMessage.attachment as ImageAttachment
            attachment.url = item.content
            model.sendMessage(msg, callback)
        }
    }
}
