package com.teltador.framework.widget.tab

/** One bottom tab: its id, the fragment class it shows, its label and icon. */
class TabItemData(
    val tabId: String,
    val fragmentName: String,
    val name: String = "",
    val iconRes: Int = 0,
    var isSelected: Boolean = false,
) {
    var unreadCount: Int = 0
    internal var onChanged: ((TabItemData) -> Unit)? = null

    fun setTabSelected(selected: Boolean) {
        isSelected = selected
        onChanged?.invoke(this)
    }
}
