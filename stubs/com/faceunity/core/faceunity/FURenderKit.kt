// Stand-in for FaceUnity's com.faceunity.core.faceunity.FURenderKit (SDK not served; native renderer).
package com.faceunity.core.faceunity

class FURenderKit private constructor() {
    companion object {
        private val instance = FURenderKit()

        @JvmStatic
        fun getInstance(): FURenderKit = instance
    }

    fun clearCacheResource() {}

    fun setUseAsyncAIInference(isUse: Boolean): Int = 0
}
