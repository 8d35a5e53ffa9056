/*
 * Wraps a single tab id string that is read back through getTabId.
 */
package com.teltador.melnolia.recommend.home

class HomeTabKey(tabId: String) {
    private val tabId: String = tabId

    fun getTabId(): String {
        return tabId
    }
}
