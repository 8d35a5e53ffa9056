// Stand-in for FaceUnity's com.faceunity.core.enumeration.FUAIProcessorEnum.
package com.faceunity.core.enumeration

enum class FUAIProcessorEnum { FACE_PROCESSOR }
