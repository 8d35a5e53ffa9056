package beautyparams

import com.teltador.melnolia.appbase.biz.beauty.BeautyData
import com.teltador.melnolia.appbase.biz.beauty.BeautyManager

/** Beauty parameters for a render scene and the camera's input orientation. */
object FuBeautyParamsFactory {
    fun create(scene: Int): BeautyData = BeautyManager.getBeautyData()

    fun getCameraOrientation(cameraFacing: Int): Int = if (cameraFacing == 1) 270 else 90
}
