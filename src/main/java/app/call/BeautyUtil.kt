/*
 * Runs every outgoing RTC video frame through the shared beauty manager and swaps the frame's
 * texture for the processed one. initBeauty must run first: it clears cached resources, configures
 * the manager with an OES input texture, front-camera facing, parameters from
 * FuBeautyParamsFactory and input/output matrices, and only then registers the frame callback. The
 * render listener is attached on the first frame, and its onPrepared is forwarded to callback.
 * release tears the manager down.
 */
package app.call

import android.content.Context
import app.config4.AppEnvironment
import beauty.FuBeautyManager
import beautyparams.FuBeautyParamsFactory
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.core.enumeration.FUTransformMatrixEnum
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.wrapper.faceunity
import com.teltador.baseutil.log.FMLog
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame
import render.FuRenderListener

class BeautyUtil {

    companion object {
        private const val TAG = "BeautyUtil"
    }

    var callback: BeautyCallback? = null

    /**
     * Fixed at 1, so every matrix below takes its first branch: vertically flipped input texture
     * and buffer, with an unrotated output.
     */
    private val transformMode = 1

    /**
     * Lets the render listener be attached once per instance, on the first frame rather than in
     * initBeauty.
     */
    private var firstFrame = true
    private val renderListener = object : FuRenderListener {
        override fun onRenderStart() {
        }

        override fun onTrackStatusChanged(type: FUAIProcessorEnum, status: Int) {
        }

        override fun onPrepared() {
            callback?.onBeautyReady()
        }

        override fun onFpsChanged(fps: Double, callTime: Double) {
        }
    }

    /**
     * Rewrites the frame in place: its textureId becomes the texture returned by onDrawFrame. It
     * returns true on every path.
     */
    private fun onVideoFrame(frame: NERtcVideoFrame): Boolean {
        if (firstFrame) {
            firstFrame = false
            FuBeautyManager.getInstance().setRenderListener(renderListener)
        }
        var start = System.nanoTime()
        val newTex = FuBeautyManager.getInstance().onDrawFrame(frame.textureId, frame.width, frame.height)
        var end = System.nanoTime()
        // Once the texture is the manager's output, an OES tag is rewritten to RGB. Frames in any
        // other format keep their tag.
        if (frame.format === NERtcVideoFrame.Format.TEXTURE_OES) {
            frame.format = NERtcVideoFrame.Format.TEXTURE_RGB
        }
        frame.textureId = newTex
        if (AppEnvironment.isInBackground) {
            faceunity.fuGetSystemError()
        }
        return true
    }

    fun release() {
        val start = System.currentTimeMillis()
        FuBeautyManager.getInstance().release()
        FMLog.debug(TAG, "destroyFU " + (System.currentTimeMillis() - start))
    }

    fun initBeauty(context: Context) {
        FMLog.info(TAG, "initBeauty")
        FURenderKit.getInstance().clearCacheResource()
        FURenderKit.getInstance().setUseAsyncAIInference(true)
        FuBeautyManager.getInstance().also {
            it.init(context)
            it.setRenderEnabled(true)
            it.setInputTextureType(FUInputTextureEnum.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE)
            it.setCameraFacing(CameraFacingEnum.CAMERA_FRONT)
            it.setBeautyParams(FuBeautyParamsFactory.create(1))
            it.setInputTextureMatrix(
                if (transformMode == 1) FUTransformMatrixEnum.CCROT0_FLIPVERTICAL else FUTransformMatrixEnum.CCROT0
            )
            it.setInputBufferMatrix(
                if (transformMode == 1) FUTransformMatrixEnum.CCROT0_FLIPVERTICAL else FUTransformMatrixEnum.CCROT0
            )

            it.setOutputMatrix(
                if (transformMode == 1) FUTransformMatrixEnum.CCROT0 else FUTransformMatrixEnum.CCROT0_FLIPVERTICAL
            )
            it.setDebugMode(false)
        }
        // Registered last, so no frame reaches onVideoFrame before the manager is configured.
        registerVideoCallback()
    }

    private fun registerVideoCallback() {
        NERtcEx.getInstance().setVideoCallback({ frame -> onVideoFrame(frame) }, false)
    }


    interface BeautyCallback {
        fun onBeautyReady()
    }


}
