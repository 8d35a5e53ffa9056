// Stand-in for FaceUnity's com.faceunity.core.model.BaseSingleModel.
package com.faceunity.core.model

import com.faceunity.core.entity.FUBundleData

abstract class BaseSingleModel(val controlBundle: FUBundleData?)
