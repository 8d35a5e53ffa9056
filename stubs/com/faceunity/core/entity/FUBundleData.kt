// Stand-in for FaceUnity's com.faceunity.core.entity.FUBundleData (a bundle file reference).
package com.faceunity.core.entity

class FUBundleData(val path: String)
