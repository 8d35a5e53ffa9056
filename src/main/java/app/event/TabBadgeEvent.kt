/*
 * Event setting the badge visibility of the tab with this id.
 */
package app.event

class TabBadgeEvent(
    val tabId: String,
    val visible: Boolean,
)
