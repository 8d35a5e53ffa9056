package app.effect

import com.faceunity.core.controller.BaseSingleController
import tb.c_2

class FeatureController : com.faceunity.core.controller.BaseSingleController() {

    /**
     * Passes both values from featuresData to d, in this order.
     */
    override fun b(featuresData: c_2) {
        d(featuresData.a(), featuresData.b())
    }
}
