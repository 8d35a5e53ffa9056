/*
 * Process-wide holder of camera-render settings and a once-per-session prepare step. Callers set
 * parameters through the setters, call init, then call prepareRenderer or just onDrawFrame. The
 * first of these fires the listener's onRenderStart and then onPrepared. Later frames skip this
 * until releaseRenderer clears the flag, and release also drops the listener and the context.
 */
package beauty

import android.content.Context
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.core.enumeration.FUTransformMatrixEnum
import com.teltador.melnolia.appbase.biz.beauty.BeautyData
import render.FuRenderListener

/** Drives the FaceUnity renderer for camera frames: its settings, the beauty parameters and the render lifecycle. */
class FuBeautyManager private constructor() {
    companion object {
        /**
         * Created eagerly and shared, so settings and prepared state outlive any one screen.
         */
        private val instance = FuBeautyManager()

        @JvmStatic
        fun getInstance(): FuBeautyManager = instance
    }

    private var context: Context? = null
    private var listener: FuRenderListener? = null
    private var prepared = false
    var renderEnabled = true
        private set
    var beautyParams: BeautyData? = null
        private set
    var inputTextureType = FUInputTextureEnum.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE
        private set
    var cameraFacing = CameraFacingEnum.CAMERA_FRONT
        private set
    var inputOrientation = 0
        private set
    private var inputMatrix = FUTransformMatrixEnum.CCROT0
    private var bufferMatrix = FUTransformMatrixEnum.CCROT0
    private var outputMatrix = FUTransformMatrixEnum.CCROT0
    private var markFps = false
    private var debug = false
    private var createEglContext = false

    fun init(context: Context) {
        // Holding the application context keeps an activity from being retained by the singleton;
        // init also re-arms prepare.
        this.context = context.applicationContext
        prepared = false
    }

    fun setRenderListener(listener: FuRenderListener?) {
        this.listener = listener
    }

    fun setRenderEnabled(enabled: Boolean) { renderEnabled = enabled }
    fun setBeautyParams(params: BeautyData) { beautyParams = params }
    fun setInputTextureType(type: FUInputTextureEnum) { inputTextureType = type }
    fun setCameraFacing(facing: CameraFacingEnum) { cameraFacing = facing }
    fun setInputOrientation(orientation: Int) { inputOrientation = orientation }
    fun setInputTextureMatrix(matrix: FUTransformMatrixEnum) { inputMatrix = matrix }
    fun setInputBufferMatrix(matrix: FUTransformMatrixEnum) { bufferMatrix = matrix }
    fun setOutputMatrix(matrix: FUTransformMatrixEnum) { outputMatrix = matrix }
    fun setMarkFpsEnable(enable: Boolean) { markFps = enable }
    fun setDebugMode(enable: Boolean) { debug = enable }
    fun setCreateEglContext(create: Boolean) { createEglContext = create }

    fun prepareRenderer(listener: FuRenderListener?) {
        this.listener = listener
        prepare()
    }

    /**
     * The flag is set before the callbacks, so a listener that draws a frame from onPrepared does
     * not re-enter them. With no listener, the flag is still set.
     */
    private fun prepare() {
        if (prepared) return
        prepared = true
        listener?.onRenderStart()
        listener?.onPrepared()
    }

    /**
     * Prepares lazily on the first frame, then hands back the same texture id.
     */
    fun onDrawFrame(texture: Int, width: Int, height: Int): Int {
        prepare()
        return texture
    }

    /**
     * Only clears the flag, so the next frame fires the prepare callbacks again.
     */
    fun releaseRenderer() {
        prepared = false
    }

    fun release() {
        releaseRenderer()
        listener = null
        context = null
    }
}
