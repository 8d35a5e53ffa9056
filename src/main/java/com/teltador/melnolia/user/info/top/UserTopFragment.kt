/*
 * Shows the top part of a user profile: a photo wall, a sincere audio clip with a countdown, a
 * declaration text and a guard privilege banner. onCreateView sets up the banner, calls
 * refreshData to ask UserVM to load the user, and registers LiveData observers. A successful load
 * binds userInfoHelper to the UserInfo, so the annotated kvo methods push each field change into
 * its view. EventBus events replace the bound info or set the blacked state. Audio works as a
 * loop: a click downloads the clip, the sincereAudioPath observer plays it, and playRunnable
 * updates the remaining seconds once per second. onPause and onDestroy tear this down.
 */
package com.teltador.melnolia.user.info.top

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.account2.AccountModel
import user.photo.BannerImageAdapter
import app.common.ResourceUtils
import app.display.DimenUtil
import app.display.ScreenUtil
import app.event.LongUserIdEvent
import app.event.UserBlackStatusEvent
import app.ext.isUnavailable
import app.glide.loadImage
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.statistics.StatisticsUtil
import app.statusbar.StatusBarConfig
import toast.ToastUtil
import app.viewutil.setGone
import app.viewutil.setHtmlText
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.audiorecord.SincerePlayer
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserVideoShow
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.errorMessage
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.api.TextEditConfigure
import com.teltador.melnolia.user.common.PhotoEditHelper
import com.teltador.melnolia.user.databinding.UserTopFragmentBinding
import com.teltador.melnolia.user.edit.UserEditBaseActivity
import com.teltador.melnolia.user.edit.contentedit.UserInfoContentEditActivity
import com.teltador.melnolia.user.info.UserBaseFragment
import com.teltador.melnolia.user.info.UserVM
import com.teltador.melnolia.user.info.top.widget.UserInfoPhotoWallLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.ext.isNotBlank
import util.ext.showToast

/**
 * 用户基础资料页面
 *
 */
class UserTopFragment : UserBaseFragment() {

    /**
     * Inflated once on first access, with no parent; createConfigure passes binding.root to the
     * status bar config, and every view access below uses this same instance.
     */
    private val binding by lazy {
        UserTopFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    /**
     * Scoped to the activity, so it is the activity's UserVM instance rather than one tied to this
     * fragment or its view.
     */
    private val userVM by lazy {
        ViewModelProvider(requireActivity()).get(UserVM::class.java)
    }

    /**
     * Created on first use; onDestroy releases it, so a player is built there if none existed yet.
     */
    private val sincerePlayer by lazy { SincerePlayer() }

    /** 是否是第一次加载数据 */
    private var firstResume = true
    /**
     * Built with the fragment; its upload callback sends the uploaded URLs to onPhotosUploaded,
     * and onDestroy destroys it.
     */
    private val photoEditHelper = PhotoEditHelper().apply {
        listener = object : PhotoEditHelper.Callback {
            override fun onUploadComplete(uploadUrlList: List<String>) {
                onPhotosUploaded(uploadUrlList)
            }
        }
    }

    /**
     * The same Runnable instance is posted and removed, so removeFromMain in onPause and in the
     * stop click cancels a pending tick; each tick reposts itself while audio is still playing.
     */
    private val playRunnable = Runnable {
        tickSincereTimer()
    }

    // 用于更新 UI
    private val userInfoHelper: KvoBinder = KvoBinder(this)

    /**
     * Keeps the status bar transparent over the root view and uses light (non-dark) status bar
     * text.
     */
    override fun createConfigure(): StatusBarConfig {
        return StatusBarConfig(rootView = binding.root).apply {
            statusBarColor = Color.TRANSPARENT
            statusBarDarkFont = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so events are received for the
        // fragment's whole life, not only while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The banner is configured before any data arrives; refreshData shows loading and starts
        // the request, and the observers added next receive the result, including a value set
        // before they attach, because LiveData delivers its latest value to new active observers.
        initBanner()
        refreshData()
        initObservers()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Unbinding the KvoBinder stops UserInfo field changes from calling the kvo methods after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        sincerePlayer.release()
        photoEditHelper.destroy()
        userInfoHelper.unbind()
    }

    override fun onPause() {
        super.onPause()
        // 暂停当前播放的视频
        binding.layoutPhotoWall.pauseCurrentVideo()
        // The pending countdown tick is removed before the player stops, so no tick runs against a
        // stopped player while the fragment is paused.
        stopSincereAnimation()
        FMTaskExecutor.lazyInstance().removeFromMain(playRunnable)
        sincerePlayer.stop()
        // The guard banner only becomes visible after guardAngleResult arrives, so its loop is
        // stopped and restarted only in that case.
        if (binding.layoutGuardPrivilege.visibility == View.VISIBLE) {
            binding.vGuardPrivilege.isAutoLoop(false)
            binding.vGuardPrivilege.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        // 恢复当前播放的视频（除第一次加载外）
        if (!firstResume) {
            binding.layoutPhotoWall.resumeCurrentVideo()
        }
        firstResume = false
        if (binding.layoutGuardPrivilege.visibility == View.VISIBLE) {
            binding.vGuardPrivilege.isAutoLoop(true)
            binding.vGuardPrivilege.start()
        }
    }

    /**
     * Stays true until the first download that yields no file; that first failure only resets the
     * icons, and every later failure shows a toast.
     */
    private var firstPlayAttempt = true

    private fun refreshData() {
        showLoading()
        // The result arrives through the userInfoResult observer, which hides the loading shown
        // just before.
        userVM.loadUserInfo()
        userVM.isSelf()
    }

    private fun onDeclarationClick(view: View) {
        // Only the profile owner may edit the declaration; taps on someone else's profile do
        // nothing.
        if (!userVM.isSelf()) return

        // Opens the text editor with the current declaration prefilled, a 166dp input area and at
        // most 100 characters.
        UserInfoContentEditActivity.start(
            requireActivity(),
            editType = "declaration",
            config = TextEditConfigure(
                title = ResourceUtils.getString(R.string.user_declaration),
                inputHint = ResourceUtils.getString(R.string.user_info_edit_declaration_input_hint),
                oldContent = userVM.userInfo?.declaration,
                inputHeight = DimenUtil.dp2px(166),
                maxInput = 100
            )
        )
    }

    private fun initObservers() {
        userVM.sincereAudioPath.observe(viewLifecycleOwner) {
            hideLoading()
            // During a call the downloaded clip is not played, and no toast is shown; loading has
            // already been hidden.
            if (CallRuntime.isInCall()) return@observe
            playSincereAudio(it)
        }
        userVM.userInfoResult.observe(viewLifecycleOwner) { result ->
            hideLoading()
            // Only a success with non-null data binds (as the first bind); a failure only hides
            // loading.
            if (result is ApiResult.ApiSuccess) {
                result.data.data?.let { userInfo -> bindUserInfo(userInfo, true) }
            }
        }
        userVM.uploadPhotosResult.observe(viewLifecycleOwner) { result ->
            hideLoading()
            // A result with an error message shows it as a toast; otherwise the observer only ends
            // loading.
            result.errorMessage()?.let { message -> showToast(message) }
        }

        // One listener serves both sincere layouts; the owner opens the recorder and others toggle
        // playback.
        val sincereClickListener = View.OnClickListener {
            val userInfo = userVM.userInfo ?: return@OnClickListener
            // 通话中不允许播放
            if (CallRuntime.isInCall()) {
                ToastUtil.instance.showMessage(ResourceUtils.getString(R.string.calling_no_audio))
                return@OnClickListener
            }
            StatisticsUtil.postEvent("UserInfoSincereBtnClick")


            if (userVM.isSelf()) {
                val activity = requireActivity() as UserEditBaseActivity
                // The host activity is cast to UserEditBaseActivity, and the current URL is passed
                // to its recorder, possibly null when nothing has been recorded.
                activity.showAudioRecorder(userInfo.audioSincereUrl)
            } else {
                val sincereUrl = userInfo.audioSincereUrl ?: return@OnClickListener
                // Acts as a toggle: a second tap while playing cancels the tick, stops playback
                // and resets the text to the full duration, e.g. 12 gives "12''", defaulting to 1.
                // Otherwise the clip is downloaded and played through the sincereAudioPath
                // observer.
                if (sincerePlayer.isPlaying) {
                    FMTaskExecutor.lazyInstance().removeFromMain(playRunnable)
                    sincerePlayer.stop()
                    stopSincereAnimation()
                    showSincereDuration("${userVM.userInfo?.audioSincereDuration ?: 1}''")
                } else {
                    showLoading()
                    userVM.downloadSincereAudio(sincereUrl)
                }
            }
        }
        binding.layoutOthersSincere.setOnClickListener(sincereClickListener)
        binding.layoutSelfSincere.setOnClickListener(sincereClickListener)
        binding.tvDeclaration.setOnClickListener(::onDeclarationClick)
        binding.ivGuardPrivilegeFrame.setOnClickListener(::onGuardClick)

        binding.layoutPhotoWall.setMListener(object : UserInfoPhotoWallLayout.PhotoWallListener {
            override fun onAddClick(position: Int) {
                photoEditHelper.openPictureSelector(requireActivity() as BaseNativeActivity, false, position)
            }

            override fun onItemClick(clickPosition: Int, clickView: View) {
                // When checkSameSex(false) returns true, the video show screen is not opened.
                if (userVM.checkSameSex(false)) return
                val userInfo = userVM.userInfo ?: return
                Axis.getService(IMixApiService::class.java).toVideoShow(userInfo,clickPosition)
            }
        })
        sincerePlayer.setCompletionListener(object : SincerePlayer.CompletionListener {
            override fun onCompletion() {
                // Only the icons are reset here; the countdown ends on its next tick, which sees
                // isPlaying false and shows the full length.
                stopSincereAnimation()
            }
        })

        userVM.guardAngleResult.observe(viewLifecycleOwner) {
            binding.layoutGuardPrivilege.setVisible()
            binding.ivGuardPrivilegeFrame.loadImage(it.avatar)
            // The guard list is copied into an ArrayList of Any because setDatas takes that type.
            val imageGuardList = arrayListOf<Any>()
            imageGuardList.addAll(it.list)
            binding.vGuardPrivilege.setDatas(imageGuardList)
        }
    }

    private fun onGuardClick(view: View) {
        val userInfo = userVM.userInfo ?: return
        Axis.getService(IPayApiService::class.java).toGuardUser(userInfo.uid)
    }

    /**
     * 照片列表上传完成回调
     *
     * @param uploadUrlList 上传完成的照片url
     */
    private fun onPhotosUploaded(uploadUrlList: List<String>) {
        // With no URLs nothing is sent to UserVM, so no uploadPhotosResult follows to hide
        // loading, and it is hidden here.
        if (uploadUrlList.isEmpty()) {
            hideLoading()
            return
        }
        userVM.uploadPhotos(uploadUrlList)
    }

    /**
     * 播放录音
     *
     * @param filePath 音频文件路径
     */
    private fun playSincereAudio(filePath: String?) {
        // A null path comes from the sincereAudioPath observer when no file is available to play.
        if (filePath == null) {
            setSvgaSpeaking(false)
            if (!firstPlayAttempt) {
                ToastUtil.instance.showResourceLong(R.string.user_sincere_play_failed)
            } else {
                firstPlayAttempt = false
                // 第一次播放失败 无任何反馈
                stopSincereAnimation()
            }
            return
        }
        sincerePlayer.playFile(filePath)
        setSvgaSpeaking(true)
        // The first countdown update comes one second after playback starts; until then the
        // layouts keep their current text.
        scheduleSincereTick()
    }

    private fun setSvgaSpeaking(play: Boolean) {
        binding.layoutSelfSincere.setSvgaSpeak(play)
        binding.layoutOthersSincere.setSvgaSpeak(play)
    }

    private fun scheduleSincereTick() {
        FMTaskExecutor.lazyInstance().postToMainDelayed(playRunnable, 1000L)
    }

    private fun tickSincereTimer() {
        // Returns without rescheduling when the fragment is unavailable, which ends the tick
        // chain.
        if (isUnavailable()) return
        try {
            // Values are in milliseconds and divided down to whole seconds: duration 15000 and
            // position 4200 leave 10800, shown as "10''", then another tick is posted. When
            // playback ends, 15000 shows "15''".
            val remain = sincerePlayer.duration - sincerePlayer.currentPosition
            if (remain > 0 && sincerePlayer.isPlaying) {
                @SuppressLint("SetTextI18n")
                val text = "${remain / 1000}''"
                showSincereDuration(text)
                scheduleSincereTick()
            } else {
                @SuppressLint("SetTextI18n")
                val text = "${sincerePlayer.duration / 1000}''"
                showSincereDuration(text)
            }
        } catch (e: Exception) {
            // Any exception is only logged; no new tick is posted, so the countdown stops at its
            // last text.
            FMLog.instance.dump(e.toString())
        }
    }

    private fun initBanner() {
        // Gives the photo wall a fixed 315:360 height to width ratio, multiplied before dividing
        // in integers: a 1080 px wide screen gives 945.
        val bannerHeight = ScreenUtil.screenWidth() * 315 / 360
        binding.layoutPhotoWall.layoutParams.height = bannerHeight

        // 设置自动轮播
        binding.vGuardPrivilege.isAutoLoop(true)

        val bannerImageAdapter = BannerImageAdapter()
        binding.vGuardPrivilege.setAdapter(bannerImageAdapter, true)
    }

    // 录音内容更新
    @KvoMethodAnnotation(name = "kvo_audio_sincere", sourceClass = UserInfo::class)
    fun onAudioSincereUpdate(event: KvoEvent) {
        // Called by userInfoHelper when the bound UserInfo's audio field changes; the value is
        // cast to a nullable String.
        updateSincereAudio(event.value as String?)
    }

    // 头像更新
    @KvoMethodAnnotation(name = "kvo_avatar", sourceClass = UserInfo::class)
    fun onAvatarUpdate(event: KvoEvent) {
        updateAvatar(event.value as String?)
    }

    // 照片列表更新
    @KvoMethodAnnotation(name = "kvo_pictures", sourceClass = UserInfo::class)
    fun onPicturesUpdate(event: KvoEvent) {
        // The event value is cast without a check to a nullable list of strings.
        updatePictures(event.value as List<String>?)
    }

    // 宣言更新
    @KvoMethodAnnotation(name = "kvo_declaration", sourceClass = UserInfo::class)
    fun onDeclarationUpdate(event: KvoEvent) {
        updateDeclaration(event.value as String?)
    }

    /**
     * 收到修改个人信息事件，更新页面信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoUpdateEvent(event: LongUserIdEvent) {
        val userInfo = AccountModel.userInfo
        // Matches only when the event is for the shown user and AccountModel holds a different
        // UserInfo object than the one UserVM has; the identity check (!==) skips rebinding the
        // same object.
        val match = event.userId == userVM.uid && userVM.userInfo !== userInfo
        FMLog.instance.debug("UserTagListFragment", "onUserInfoUpdateEvent match=$match")
        if (match && userInfo != null) {
            userVM.userInfo = userInfo
            // Bound with isFirstBind false, unlike the bind after a network load.
            bindUserInfo(userInfo, false)
        }
    }

    // 拉黑通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blackSuccessEvent(event: UserBlackStatusEvent) {
        FMLog.instance.debug("UserTagListFragment", "blackSuccessEvent ${event.uid}")
        // Events for other users are ignored; only the shown user's blacked state is updated.
        if (event.uid == userVM.uid) {
            binding.layoutSimpleInfo.setBlacked(event.isBlack())
        }
    }

    private fun updateSincereAudio(sincereUrl: String?) {
        // Defaults to 1 when there is no user info or no duration, matching the default used by
        // the stop click.
        val duration = userVM.userInfo?.audioSincereDuration ?: 1

        // Exactly one of the two sincere layouts stays in use: the owner's layout for self, the
        // other one otherwise.
        if (userVM.isSelf()) {
            binding.layoutOthersSincere.setGone()
            binding.layoutSelfSincere.updateSincereContent(sincereUrl, duration)
        } else {
            binding.layoutOthersSincere.updateSincereContent(sincereUrl, duration)
            binding.layoutSelfSincere.setGone()
        }
    }

    private fun updateAvatar(newValue: String?) {
        val isSelf = userVM.isSelf()
        val videoShow: UserVideoShow? = userVM.userInfo?.videoShow
        val avatar = userVM.userInfo?.avatar
        val pictures = userVM.userInfo?.pictures ?: listOf()
        // The whole wall is rebuilt from UserVM's current info; missing pictures become an empty
        // list.
        binding.layoutPhotoWall.setPhotos(isSelf, videoShow, avatar, pictures)
    }

    private fun updateDeclaration(declaration: String?) {
        // The owner always sees the declaration, with an HTML hint when it is empty; others see it
        // only when it is not blank.
        if (userVM.isSelf()) {
            binding.tvDeclaration.setVisible()
            if (declaration.isNullOrEmpty()) {
                binding.tvDeclaration.setHtmlText(ResourceUtils.getString(R.string.user_declaration_empty_tips_html))
            } else {
                binding.tvDeclaration.text = declaration
            }
        } else {
            binding.tvDeclaration.setVisibleIf(declaration.isNotBlank())
            binding.tvDeclaration.text = declaration
        }
    }

    private fun updatePictures(pictures: List<String>?) {
        val isSelf = userVM.isSelf()
        val videoShow: UserVideoShow? = userVM.userInfo?.videoShow
        val avatar = userVM.userInfo?.avatar
        // Pictures come from the event, while the video show and avatar are read from UserVM's
        // current info.
        binding.layoutPhotoWall.setPhotos(isSelf, videoShow, avatar, pictures ?: listOf())
    }

    private fun bindUserInfo(userInfo: UserInfo, isFirstBind: Boolean) {
        // Unbinding first stops the previous UserInfo from driving the views before the new one is
        // bound.
        userInfoHelper.unbind()
        userInfoHelper.bind(userInfo)
        binding.layoutSimpleInfo.bindUserInfo(userInfo, isFirstBind)
        binding.layoutPhotoWall.setIsSelf(userVM.isSelf())
    }

    private fun stopSincereAnimation() {
        // Both layouts are reset even though only one is in use, so the caller need not know which
        // is shown.
        binding.layoutSelfSincere.resetSincereIcon()
        binding.layoutOthersSincere.resetSincereIcon()
    }

    /**
     * 更新录音时长
     *
     * @param sincereContent 时长文本
     */
    @SuppressLint("SetTextI18n")
    private fun showSincereDuration(sincereContent: String) {
        // Writes the same text to both layouts, whichever of them is visible.
        binding.layoutSelfSincere.setSincereContent(sincereContent)
        binding.layoutOthersSincere.setSincereContent(sincereContent)
    }

    companion object
}
