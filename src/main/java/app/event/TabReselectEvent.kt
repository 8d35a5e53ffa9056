/*
 * Event that carries only the id of a tab.
 */
package app.event

class TabReselectEvent(
    val tabId: String,
)
