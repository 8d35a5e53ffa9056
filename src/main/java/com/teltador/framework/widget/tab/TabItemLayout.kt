/*
 * Draws one bottom tab and turns taps on it into select, reselect or double-click callbacks.
 * setTabItemData binds a TabItemData and hooks its onChanged, so a later setTabSelected on that
 * item redraws this cell through render. The click handler reads the same bound item to choose
 * which listener method fires.
 */
package com.teltador.framework.widget.tab

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.framework.ui.databinding.TabItemLayoutBinding

/** A bottom tab cell: icon, label and unread badge; reports taps to [mOnTabSelectedListener]. */
class TabItemLayout(context: Context) : FrameLayout(context) {

    interface OnTabSelectedListener {
        fun onTabSelected(tabLayout: TabItemLayout, tabId: String)
        fun onTabReselected(tabLayout: TabItemLayout, tabId: String)
        fun onTabDoubleClicked(tabLayout: TabItemLayout, tabId: String)
    }

    var mOnTabSelectedListener: OnTabSelectedListener? = null
    private val binding = TabItemLayoutBinding.inflate(LayoutInflater.from(context), this)
    private var data: TabItemData? = null
    /**
     * Time of the previous tap, in milliseconds.
     */
    private var lastClick = 0L

    init {
        setOnClickListener {
            val item = data ?: return@setOnClickListener
            val now = System.currentTimeMillis()
            when {
                !item.isSelected -> mOnTabSelectedListener?.onTabSelected(this, item.tabId)
                // A tap on an already selected tab within 300 ms of the previous tap counts as a
                // double click. For example, taps at 1000 and 1250 ms give onTabDoubleClicked,
                // while taps at 1000 and 1400 ms give onTabReselected.
                now - lastClick < 300 -> mOnTabSelectedListener?.onTabDoubleClicked(this, item.tabId)
                else -> mOnTabSelectedListener?.onTabReselected(this, item.tabId)
            }
            // The time is stored on every tap, including one that selects the tab, so that tap
            // also starts the 300 ms window.
            lastClick = now
        }
    }

    fun setTabItemData(item: TabItemData) {
        // Unhooks the previous item so that its later changes no longer redraw this cell.
        data?.onChanged = null
        data = item
        item.onChanged = { render(it) }
        render(item)
    }

    private fun render(item: TabItemData) {
        binding.tvTabName.text = item.name
        // A zero icon id leaves the current image in place.
        if (item.iconRes != 0) binding.ivTabIcon.setImageResource(item.iconRes)
        binding.ivTabRoundedIcon.setGone()
        binding.ivTabIcon.isSelected = item.isSelected
        binding.tvTabName.isSelected = item.isSelected
        if (item.unreadCount > 0) {
            // For example, a count of 150 shows as "99+" and 7 shows as "7".
            binding.tvUnread.text = if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
            binding.tvUnread.setVisible()
        } else {
            binding.tvUnread.setGone()
        }
        binding.vUnreadPoint.setGone()
    }
}
