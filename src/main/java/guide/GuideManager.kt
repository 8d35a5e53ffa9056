package guide

/** Whether the app's task guides (reward tips on the tabs) are shown. */
object GuideManager {
    fun isGuideEnabled(): Boolean = true
}
