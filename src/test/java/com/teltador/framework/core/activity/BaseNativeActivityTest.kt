/*
 * Drives a small BaseNativeActivity subclass under Robolectric. The tests check that the base
 * class calls initListener before initViews. They also check that it shows the configured title in
 * the title bar and exposes the configured content view as customView. Finally, the back button
 * must finish the page unless interceptBack returns true.
 */
package com.teltador.framework.core.activity

import android.os.Looper
import android.widget.TextView
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import com.teltador.framework.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class TitledPage : BaseNativeActivity() {
    var backIntercepted = false
    var initOrder = mutableListOf<String>()
    override fun createConfig() = StatusBarConfig(contentView = TextView(this).apply { text = "page body" }).apply {
        titleBarData = TitleBarData(title = "Page title")
    }
    override fun initListener() { initOrder += "listener" }
    override fun initViews() { initOrder += "views" }
    /**
     * Returns the flag that the second test sets, so the flag decides whether a back button click
     * is swallowed.
     */
    override fun interceptBack(fromBackPress: Boolean): Boolean = backIntercepted
}

@RunWith(RobolectricTestRunner::class)
class BaseNativeActivityTest {
    @Test
    fun showsContentUnderTheTitleBarAndBackButtonFinishes() {
        val page = Robolectric.buildActivity(TitledPage::class.java).setup().get()
        // Runs queued main-thread work so that any posted setup has finished before the call order
        // and the views are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("listener", "views"), page.initOrder)
        assertEquals("Page title", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("page body", (page.customView as TextView).text.toString())
        page.findViewById<android.view.View>(R.id.iv_btn_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun interceptedBackKeepsThePage() {
        val page = Robolectric.buildActivity(TitledPage::class.java).setup().get()
        // Set after setup and before the click, so only the back handling sees it.
        page.backIntercepted = true
        page.findViewById<android.view.View>(R.id.iv_btn_back).performClick()
        assertFalse(page.isFinishing)
    }
}
