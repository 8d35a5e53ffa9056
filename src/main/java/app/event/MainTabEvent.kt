/*
 * Event naming a main tab id with force and reset flags.
 */
package app.event

class MainTabEvent(
    val force: Boolean,
    val mainTabId: String,
    val reset: Boolean,
)
