// Stand-in for FaceUnity's com.faceunity.core.enumeration.CameraFacingEnum.
package com.faceunity.core.enumeration

enum class CameraFacingEnum { CAMERA_FRONT }
