/*
 * Hosts a two-tab pager of invited-user lists under a titled status bar, and adds a search button
 * to the action bar and a download button. The binding and view model are created lazily on first
 * use, so the first read of binding in createConfig is what inflates the layout. The base class
 * then calls initViews, initArguments and initListener on the same binding. Search opens a
 * separate search screen. Download is passed to this activity's own view model instance.
 */
package com.teltador.melnolia.me.invite.user

import app.tabs.setViewPager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.teltador.baseui.widget.JBImageView
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.InvitedUserListActivityBinding
import com.teltador.melnolia.me.invite.search.InvitedSearchActivity
import app.common.ResourceUtils
import app.display.dp
import invite.ui.InvitedUserPageAdapter
import zg.AppTabEntity
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import app.ui.showTopGradient

class InvitedUserActivity : BaseNativeActivity() {
    /**
     * Inflated with no parent, so the root is only attached when the status bar config takes it as
     * the content view.
     */
    private val bindingLazy = lazy { InvitedUserListActivityBinding.inflate(LayoutInflater.from(this), null, false) }
    private val binding by bindingLazy
    private val viewModelLazy = lazy { ViewModelProvider(this).get(InvitedUserVM::class.java) }
    private val viewModel by viewModelLazy

    companion object {
        fun start(act: Activity) {
            val intent = Intent(act, InvitedUserActivity::class.java)
            act.startActivity(intent)
        }
    }

    /**
     * Tab ids 1 and 2 are fixed here. Their titles are resolved once, when the activity instance
     * is constructed, before onCreate runs.
     */
    private val adapter = InvitedUserPageAdapter(
        this, listOf(
            AppTabEntity(1, ResourceUtils.getString(R.string.invited_list_tab_today)),
            AppTabEntity(2, ResourceUtils.getString(R.string.invited_list_tab_yesterday))
        )
    )

    override fun createConfig(): StatusBarConfig {
        val config = StatusBarConfig(contentView = binding.root)
        config.setTitleBar(
            TitleBarData(
                title = getString(R.string.invite_user_title),
                backgroundColor = 0
            )
        )
        return config
    }

    override fun initViews() {
        // The adapter must be set on the pager before the tab layout is bound to it, so the tabs
        // can be built from its pages.
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    override fun initArguments(bundle: Bundle?) {
        showTopGradient()

        // Built in code and inserted into the shared action bar, not the inflated layout.
        val btnSearch = JBImageView(this).apply {
            setImageResource(com.teltador.melnolia.appbase.R.drawable.icon_search)
            setPadding(15f.dp, 0, 15f.dp, 0)
            setOnClickListener {
                onSearchClick(this@InvitedUserActivity, it)
            }
        }
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // Zero is the parent id, so these three constraints pin the button to the parent's top,
        // bottom and end, and the MATCH_PARENT height fills the bar vertically.
        params.topToTop = 0
        params.bottomToBottom = 0
        params.endToEnd = 0
        // If the base class exposes no action bar, the button is never attached and search cannot
        // be reached from this screen.
        getCommonActionBar()?.addEndButton(btnSearch, params)
    }

    override fun initListener() {
        binding.tvBtnDownload.setOnClickListener {
            onDownloadClick(this, it)
        }
    }

    private fun onSearchClick(activity: InvitedUserActivity, view: View) {
        InvitedSearchActivity.start(activity)
    }

    /**
     * Only forwards to the view model; no result of this call is observed in this activity.
     */
    private fun onDownloadClick(activity: InvitedUserActivity, view: View) {
        activity.viewModel.downloadFile("")
    }

}
