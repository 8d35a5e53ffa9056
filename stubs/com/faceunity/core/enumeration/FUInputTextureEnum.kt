// Stand-in for FaceUnity's com.faceunity.core.enumeration.FUInputTextureEnum.
package com.faceunity.core.enumeration

enum class FUInputTextureEnum { FU_ADM_FLAG_EXTERNAL_OES_TEXTURE }
