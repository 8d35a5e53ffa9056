/*
 * Shows the help center: a loading state while tab data and banners are fetched, a pager of
 * question tabs built from HelpCenterRsp, an auto-looping banner, and buttons to feedback and
 * customer service. initViews starts both loads, and initListener attaches the observers that
 * consume them. The tab result clears loading whether it succeeded or failed. The starting tab
 * comes from tabIndex, which the autowired class fills from the "index" extra.
 */
package com.teltador.melnolia.me.helpercenter

import app.tabs.setViewPager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.me.api.IMeApiService
import com.teltador.melnolia.me.databinding.ActivityHelpCenterBinding
import net.zalrelor.base.api.helpcenter.HelpCenterRsp
import app.router2.AppRouter
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import app.ui.showTopGradient as showTopGradientDefault
import util.ext.showToast
import app.viewutil.visible

@Route(path = "/setting/helpCenter")
class HelpCenterActivity : BaseNativeActivity() {

    private val mVM by lazy {
        ViewModelProvider(this).get(HelpCenterVM::class.java)
    }

    private val vb by lazy {
        ActivityHelpCenterBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private var tabAdapter: HelpCenterPagerAdapter? = null

    /**
     * Used only after tab data arrives; a value above 0 selects that pager page.
     */
    @Autowired(name = "index")
    @JvmField
    var tabIndex = 0

    override fun initViews() {
        showLoading()
        mVM.getHelpCenterInfo()
        mVM.loadBanners()
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(contentView = vb.root).apply {
            setTitleBar(
                TitleBarData(
                    title = "帮助与反馈",
                    backgroundColor = 0,
                )
            )
        }
    }

    override fun initListener() {
        vb.buttonFeedback.setOnClickListener {
            // Opens FeedbackActivity by its route path.
            AppRouter.routeUrl("/setting/feedback")
        }
        vb.buttonCustomService.setOnClickListener {
            Axis.getService(IMeApiService::class.java)?.toCustomerService(this)
        }

        // On error only a toast with the message is shown and no tabs are built.
        mVM.helpCenterInfo.observe(this) {
            hideLoading()
            when (it) {
                is ApiResult.ApiError -> it.error.message.showToast()
                is ApiResult.ApiSuccess -> {
                    showTabs(it.data)
                    // Page 0 is already current after setAdapter, so only positive indices need a
                    // switch.
                    if (tabIndex > 0) {
                        vb.viewPager.currentItem = tabIndex
                    }
                }
            }
        }

        // Each emitted list reveals the banner layout and replaces its items.
        mVM.tabs.observe(this) { list ->
            vb.layoutBanner.visible()
            vb.layoutBanner.setBannerList(list)
        }
    }

    private fun showTabs(info: HelpCenterRsp) {
        // A new adapter is built for each successful result, so a later result replaces the
        // earlier tabs.
        tabAdapter = HelpCenterPagerAdapter(info.tabList)
        vb.viewPager.setAdapter(tabAdapter)
        vb.tabLayout.setViewPager(vb.viewPager)
    }

    override fun onResume() {
        super.onResume()
        // Looping runs only while the screen is resumed; onPause stops it again.
        vb.layoutBanner.startAutoLoop()
    }

    override fun onPause() {
        super.onPause()
        vb.layoutBanner.pauseAutoLoop()
    }

    override fun initArguments(bundle: Bundle?) {
        showTopGradientDefault()
    }

    companion object {
        /**
         * Adds no "index" extra, so tabIndex stays 0 and the first tab opens.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, HelpCenterActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
