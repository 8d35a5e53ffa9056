package app.effect

import com.faceunity.core.controller.BaseSingleController
import com.faceunity.core.entity.FUFeaturesData

class FeatureController : com.faceunity.core.controller.BaseSingleController() {

    /**
     * Passes both values from featuresData to applyControllerBundleAction, in this order.
     */
    override fun applyControllerBundle(featuresData: FUFeaturesData) {
        applyControllerBundleAction(featuresData.bundle, featuresData.enable)
    }
}
