/*
 * Event that carries only the id of a tab.
 */
package app.event

class TabHighlightEvent(
    val tabId: String,
)
