// Stand-in for FaceUnity's com.faceunity.core.controller.BaseSingleController (no native bundles here).
package com.faceunity.core.controller

import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.entity.FUFeaturesData

abstract class BaseSingleController {
    protected abstract fun applyControllerBundle(featuresData: FUFeaturesData)

    /**
     * This only runs unit when the bundle is set and enabled; no bundle is loaded into a renderer,
     * unlike the SDK.
     */
    protected fun applyControllerBundleAction(bundle: FUBundleData?, enable: Boolean, unit: (() -> Unit)? = null) {
        if (bundle != null && enable) unit?.invoke()
    }
}
