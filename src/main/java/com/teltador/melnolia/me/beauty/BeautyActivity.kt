/*
 * A face-beautification settings screen that shows a live front-camera preview with the effects
 * applied. Once camera permission is settled, initFaceUnity sets up the shared FuBeautyManager and
 * binds a BeautyProcessor to the settings view. startRtcPreview then starts NERtc local preview
 * and registers a frame callback. On the SDK's frame thread, that callback prepares the renderer
 * on the first frame and swaps in the beautified texture on later frames. Settings are saved from
 * the title bar or the back dialog. onDestroy releases the renderer on that same frame thread
 * before releasing NERtc.
 */
package com.teltador.melnolia.me.beauty

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import beautyparams.FuBeautyParamsFactory
import app.config.ChatVideoConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.core.enumeration.FUTransformMatrixEnum
import com.faceunity.core.faceunity.FURenderKit
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.framework.ui.R
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.appbase.biz.beauty.BeautyManager
import com.teltador.melnolia.appbase.biz.call.RtcCallbackAdapter
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.permission.PermissionCompat
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.appbase.permission.PermissionRequestData
import com.teltador.melnolia.appbase.permission.PermissionRequestDialog
import com.teltador.melnolia.faceunity.nama.data.BeautyProcessor
import com.teltador.melnolia.me.R as MeR
import com.teltador.melnolia.me.databinding.ActivityBeautyBinding
import com.netease.lava.api.IVideoRender
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.NERtcParameters
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame
import app.config.AppInfoProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.event.PairStatusEvent
import org.greenrobot.eventbus.ThreadMode
import render.FuRenderListener
import app.common.ResourceUtils
import app.statistics.StatisticsUtil
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import toast.ToastUtil
import beauty.FuBeautyManager
import app.viewutil.setVisible
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CountDownLatch

/**
 * Registers the page with ARouter under this path, so it can be opened by route as well as through
 * start().
 */
@Route(path = "/setting/beauty")
class BeautyActivity : BaseNativeActivity() {

    /**
     * Assigned only in initFaceUnity. If preview never starts, it stays null and the ?. calls in
     * the frame callback and release do nothing.
     */
    private var fuBeautyManager: FuBeautyManager? = null
    private var beautyProcessor: BeautyProcessor? = null

    private val viewBinding: ActivityBeautyBinding by lazy { ActivityBeautyBinding.inflate(LayoutInflater.from(this), null, false) }

    /**
     * Created on the video-callback thread when the first frame arrives, and used later to run
     * renderer release on that same looper. It stays null until a frame has arrived.
     */
    private var renderHandler: Handler? = null
    /**
     * True means the next callback frame prepares the renderer instead of drawing; it is reset to
     * true after release.
     */
    private var firstFrame = true
    /**
     * Counts down once per drawn frame. With 5, callback frames 2 to 6 still go through
     * onDrawFrame but return false, and frame 7 is the first to get the beautified texture.
     */
    private var skipFrames = 5

    /** 主摄还是前置。默认为1，代表前置  */
    private val cameraMode = Camera.CameraInfo.CAMERA_FACING_FRONT

    /**
     * Returns true to consume the back action while the view reports unsaved changes, and asks
     * whether to save first. Otherwise the default handling applies.
     */
    override fun interceptBack(fromBackPress: Boolean): Boolean {
        return if (viewBinding.faceUnityView.isChanged()) {
            val config = CommonDialogConfig(
                messageRes = MeR.string.beauty_need_setting,
                negativeButtonRes = MeR.string.beauty_no_save,
                positiveButtonRes = MeR.string.beauty_save
            )
            CommonDialog(
                this,
                config,
                object : CommonDialog.OnDialogClickListener {
                    override fun onNegativeClick(dialog: Dialog) {
                        dialog.dismiss()
                        finish()
                    }

                    // The save call runs synchronously between showLoading and hideLoading, and
                    // the page then closes.
                    override fun onPositiveClick(dialog: Dialog) {
                        dialog.dismiss()
                        showLoading()
                        viewBinding.faceUnityView.saveSetting()
                        hideLoading()
                        ToastUtil.show(getString(MeR.string.beauty_setting_save))
                        finish()
                    }
                },
                "BeautyBackButtonClick"
            ).show()
            true
        } else {
            super.interceptBack(fromBackPress)
        }
    }

    /**
     * The title-bar text action saves and closes the page in the same way as the dialog's positive
     * button.
     */
    override fun createConfig(): StatusBarConfig {
        val statusBarConfig = StatusBarConfig(root = viewBinding.root)
        statusBarConfig.useBaseLayout = true
        statusBarConfig.setBackgroundColor(R.color.white)
        val titleBarData = TitleBarData()
        titleBarData.title = getString(MeR.string.setting_beauty_setting)
        titleBarData.underlineVisible = false
        titleBarData.text = ResourceUtils.getString(MeR.string.beauty_save)
        titleBarData.textColor = ResourceUtils.getColor(AppBaseR.color.theme_color)
        titleBarData.clickListener = View.OnClickListener {
            showLoading()
            viewBinding.faceUnityView.saveSetting()
            hideLoading()
            ToastUtil.show(getString(MeR.string.beauty_setting_save))
            finish()
        }
        statusBarConfig.setTitleBar(titleBarData)
        return statusBarConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while the camera preview runs.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Paired with unregister in onDestroy, so PairStatusEvent is delivered only while the page
        // exists.
        EventBus.getDefault().register(this)
    }

    /**
     * Status "open" starts the preview directly. "forbid" shows a request dialog that either
     * starts the preview or closes the page. Any other status only shows a warning dialog and does
     * not start the preview.
     */
    override fun initListener() {
        BeautyManager.setNeedShowBeautyGuide(true)
        StatisticsUtil.postEvent("MeBeautySettingPageShow")
        val permissionStatus = PermissionCompat.getPermissionStatus(this, Manifest.permission.CAMERA)
        if ("open" != permissionStatus) {
            val permissionData = PermissionRequestData(
                Collections.singletonList(Manifest.permission.CAMERA),
                AppBaseR.string.permission_beauty_title,
                AppBaseR.string.permission_beauty_message
            )
            if ("forbid" == permissionStatus) {
                PermissionRequestDialog.show(supportFragmentManager, permissionData) { permitted ->
                    if (permitted) {
                        startBeauty()
                    } else {
                        finish()
                    }
                }
            } else {
                PermissionHelper.showPermissionWarnDialog(this, permissionData.titleRes, permissionData.messageRes)
            }
        } else {
            startBeauty()
        }
    }

    /**
     * initFaceUnity runs first, so fuBeautyManager is set before the posted preview start can
     * deliver any frames to the callback.
     */
    private fun startBeauty() {
        initFaceUnity()
        postStartRtc()
    }

    /**
     * The renderer is released before NERtc, and releaseRenderThread blocks the main thread until
     * the frame thread has run the release.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseRenderThread()
        NERtcEx.getInstance().enableLocalVideo(false)
        NERtcEx.getInstance().release()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs releaseRenderer on the looper that ran prepareRenderer. It returns at once if no frame
     * ever arrived, and waits on the latch until the posted task counts down. An interrupt is only
     * printed.
     */
    private fun releaseRenderThread() {
        try {
            if (renderHandler == null) {
                return
            }
            val countDownLatch = CountDownLatch(1)
            renderHandler?.post {
                fuBeautyManager?.releaseRenderer()
                firstFrame = true
                countDownLatch.countDown()
            }
            // Cleared before waiting, so a later call returns early instead of posting again.
            renderHandler = null
            countDownLatch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Delivered on the main thread. Statuses 0 and 1 close the page; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostCallEvent(event: PairStatusEvent) {
        when (event.status) {
            0, 1 -> {
                finish()
            }
        }
    }

    /**
     * 初始化FaceUnity
     */
    private fun initFaceUnity() {
        viewBinding.faceUnityView.setVisible()
        viewBinding.faceUnityView.setSeekBarIsClick(true)
        val fuRenderKit = FURenderKit.Companion
        // Clears cached resources and enables async AI inference on the shared FURenderKit before
        // the manager is initialised.
        fuRenderKit.getInstance().clearCacheResource()
        fuRenderKit.getInstance().setUseAsyncAIInference(true)
        FuBeautyManager.getInstance().init(this)
        val manager = FuBeautyManager.getInstance()
        manager.setMarkFpsEnable(true)
        manager.setInputTextureType(FUInputTextureEnum.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE)
        manager.setCameraFacing(CameraFacingEnum.CAMERA_FRONT)
        manager.setInputOrientation(FuBeautyParamsFactory.getCameraOrientation(1))
        // With the front camera, the input texture and buffer get a vertical flip and the output
        // gets plain CCROT0. The two choices swap for any other camera.
        manager.setInputTextureMatrix(if (cameraMode == Camera.CameraInfo.CAMERA_FACING_FRONT) FUTransformMatrixEnum.CCROT0_FLIPVERTICAL else FUTransformMatrixEnum.CCROT0)
        manager.setInputBufferMatrix(if (cameraMode == Camera.CameraInfo.CAMERA_FACING_FRONT) FUTransformMatrixEnum.CCROT0_FLIPVERTICAL else FUTransformMatrixEnum.CCROT0)
        manager.setOutputMatrix(if (cameraMode != Camera.CameraInfo.CAMERA_FACING_FRONT) FUTransformMatrixEnum.CCROT0_FLIPVERTICAL else FUTransformMatrixEnum.CCROT0)
        manager.setCreateEglContext(false)
        fuBeautyManager = manager
        // The processor is built from the stored beauty data and given to the view. onPrepared
        // later binds it to the renderer.
        val processor = BeautyProcessor(0, this, BeautyManager.getBeautyData())
        beautyProcessor = processor
        viewBinding.faceUnityView.bindDataFactory(processor)
    }

    // region 开启RTC预览,对接Faceunity处理

    private fun postStartRtc() {
        // Deferred through the root view's message queue, so the preview starts on the main thread
        // after the current work finishes.
        viewBinding.root.post {
            startRtcPreview()
        }
    }

    /**
     * The try block initialises the SDK with a first config, and exceptions there are only
     * printed. The rest always runs, reapplying parameters and a config whose profile and crop
     * mode come from ChatVideoConfig before the preview starts.
     */
    private fun startRtcPreview() {
        try {
            val parameters = NERtcParameters()
            parameters[NERtcParameters.KEY_AUTO_SUBSCRIBE_AUDIO] = false
            NERtcEx.getInstance().setParameters(parameters)
            val config = NERtcVideoConfig()
            @Suppress("DEPRECATION")
            config.frameRate = NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_15
            config.minFramerate = 25
            config.videoProfile = 4
            config.videoCropMode = 1
            NERtcEx.getInstance().setLocalVideoConfig(config)
            // RtcCallListener receives the SDK's error and user events; the last argument is null.
            NERtcEx.getInstance().init(this, AppInfoProvider.getRtcAppKey(), RtcCallListener(), null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val parameters = NERtcParameters()
        parameters[NERtcParameters.KEY_AUTO_SUBSCRIBE_AUDIO] = false
        NERtcEx.getInstance().setParameters(parameters)
        val config = NERtcVideoConfig()
        @Suppress("DEPRECATION")
        config.frameRate = NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_15
        config.videoProfile = ChatVideoConfig.getVideoProfile()
        config.videoCropMode = ChatVideoConfig.getVideoCropMode()
        NERtcEx.getInstance().setLocalVideoConfig(config)
        viewBinding.viewLocalUser.setVisible()
        viewBinding.viewLocalUser.setZOrderMediaOverlay(true)
        viewBinding.viewLocalUser.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_FILL)
        // The canvas is bound before local video is enabled and preview starts.
        NERtcEx.getInstance().setupLocalVideoCanvas(viewBinding.viewLocalUser)
        NERtcEx.getInstance().enableLocalVideo(true)
        NERtcEx.getInstance().startVideoPreview()

        // Registered after preview start; frames then reach the lambda on the SDK's callback
        // thread.
        registerVideoCallback()
    }

    // 注册SDK向外输出视频帧事件
    @Suppress("DEPRECATION")
    private fun registerVideoCallback() {
        // The lambda returns true only after the frame's format and texture have been rewritten,
        // and false when the frame is passed on untouched.
        NERtcEx.getInstance().setVideoCallback({
            // 首帧：在回调线程上创建Handler并初始化美颜渲染
            if (firstFrame) {
                firstFrame = false
                // Binds the Handler to the callback thread's looper; the !! throws if that thread
                // has none.
                renderHandler = Handler(Looper.myLooper()!!)
                fuBeautyManager?.prepareRenderer(renderCallback)
                return@setVideoCallback false
            } else {
                val start = System.nanoTime()
                // Passes the camera texture id and size, and gets back the processed texture id or
                // null. Timing values are taken around the call but not used further.
                val texture = fuBeautyManager?.onDrawFrame(it.textureId, it.width, it.height)
                val end = System.nanoTime()
                // 开始的几帧不替换纹理
                if (skipFrames-- > 0) {
                    return@setVideoCallback false
                }
                // The beautified output is treated as an RGB texture, so an OES frame is
                // relabelled.
                if (it.format == NERtcVideoFrame.Format.TEXTURE_OES) {
                    it.format = NERtcVideoFrame.Format.TEXTURE_RGB
                }
                // When no texture comes back, the original id is kept.
                if (texture != null) {
                    it.textureId = texture
                }
                return@setVideoCallback true
            }
        }, false)
    }
    //endregion

    //region faceunity回调加show fps
    private val renderCallback: FuRenderListener = object : FuRenderListener {
        override fun onRenderStart() {
        }

        override fun onPrepared() {
            beautyProcessor?.bindCurrentRenderer()
        }

        override fun onTrackStatusChanged(type: FUAIProcessorEnum, status: Int) {
            // The log text reads the status value as a face count.
            FMLog.instance.debug(TAG, "onTrackStatusChanged: 人脸数: $status")
        }

        override fun onFpsChanged(fps: Double, callTime: Double) {
            // Both values are formatted to two decimals in the device locale.
            val fpsStr = String.format(Locale.getDefault(), "%.2f", fps)
            val apiCallStr = String.format(Locale.getDefault(), "%.2f", callTime)
            FMLog.instance.debug(TAG, "onFpsChanged: FPS $fpsStr callTime $apiCallStr")
        }
    }
    //endregion

    class RtcCallListener : RtcCallbackAdapter() {
        override fun onError(code: Int) {
            FMLog.instance.info(TAG, "onError $code")
            if (code == 50306) {
                ToastUtil.showResourceLong(AppBaseR.string.call_camera_error_tips)
            }
        }

        override fun onDisconnect(reason: Int) {
            FMLog.instance.debug(TAG, "onDisconnect")
        }

        override fun onUserAudioStart(uid: Long) {
            FMLog.instance.debug(TAG, "onUserAudioStart")
        }

        override fun onUserAudioStop(uid: Long) {
            FMLog.instance.debug(TAG, "onUserAudioStop")
        }

        override fun onUserVideoStart(uid: Long, maxProfile: Int) {
            FMLog.instance.debug(TAG, "onUserVideoStart")
        }

        override fun onUserVideoStop(uid: Long) {
            FMLog.instance.debug(TAG, "onUserVideoStop")
        }
    }

    companion object {
        private const val TAG = "BeautyActivity"

        /**
         * Opens the page through an explicit Intent from the given activity, without the router.
         */
        fun start(act: Activity) {
            val intent = Intent(act, BeautyActivity::class.java)
            act.startActivity(intent)
        }
    }
}
