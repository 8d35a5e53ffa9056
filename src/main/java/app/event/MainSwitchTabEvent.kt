/*
 * Data event for switching tabs, with optional sub-tab and uri; clearTop defaults to false.
 */
package app.event

data class MainSwitchTabEvent(
    val tab: String,
    val subTab: String?,
    val uri: String?,
    val clearTop: Boolean = false,
)
