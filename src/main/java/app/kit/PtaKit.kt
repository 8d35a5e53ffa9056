package app.kit

abstract class PtaKit {

    /**
     * TAG ends in "app.kit.PtaKit$Companion" for every subclass, never in the subclass's own name.
     */
    companion object {
        // Built from the companion object's own class name.
        @JvmField
        val TAG = "KIT_PTA_${javaClass.name}"

    }


}
