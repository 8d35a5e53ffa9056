// Stand-in for FaceUnity's com.faceunity.core.enumeration.FUTransformMatrixEnum.
package com.faceunity.core.enumeration

enum class FUTransformMatrixEnum { CCROT0, CCROT0_FLIPVERTICAL }
