// Stand-in for FaceUnity's com.faceunity.core.entity.FUFeaturesData (what a model hands its controller).
package com.faceunity.core.entity

class FUFeaturesData(val bundle: FUBundleData?, val enable: Boolean = true)
