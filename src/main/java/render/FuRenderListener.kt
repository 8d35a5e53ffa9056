package render

import com.faceunity.core.enumeration.FUAIProcessorEnum

/** Render events of the beauty renderer. */
interface FuRenderListener {
    fun onRenderStart()
    fun onPrepared()
    fun onTrackStatusChanged(type: FUAIProcessorEnum, status: Int)
    fun onFpsChanged(fps: Double, callTime: Double)
}
