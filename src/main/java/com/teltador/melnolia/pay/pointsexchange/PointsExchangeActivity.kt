/*
 * Shows the points balance and pending points above a tabbed pager, with links to points history.
 * initViews binds a KvoBinder to the pay service's cached UserCashData, so changes to kvo_points
 * and kvo_pending_points reach the annotated update methods; it then asks for a refresh. onDestroy
 * unbinds. If the service or its cached data is absent, nothing is bound and the labels never
 * update.
 */
package com.teltador.melnolia.pay.pointsexchange

import adapters.PointsPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.kvo.KvoBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.melnolia.pay.api.UserCashData
import com.teltador.melnolia.pay.databinding.PointsExchangeActivityBinding
import com.teltador.melnolia.pay.pointshistory.PointsHistoryActivity
import app.utils.NumberFormatter
import app.kvo.KvoEvent
import app.router2.AppRouter
import app.statistics.StatisticsUtil
import app.statusbar.StatusBarConfig
import app.display.DimenUtil
import app.display.ScreenUtil
import app.tabs.setViewPager
import app.viewutil.setGone
import app.viewutil.setVisible

/**
 * 积分兑换中心页面
 * 路由: /wallet/points
 */
@Route(path = "/wallet/points")
class PointsExchangeActivity : BaseNativeActivity() {

    /**
     * Built lazily with no parent. initArguments, initViews and createConfig all reach this same
     * instance.
     */
    private val binding by lazy { PointsExchangeActivityBinding.inflate(LayoutInflater.from(this), null, false) }

    private val kvoBinder = KvoBinder(this)

    private lateinit var pagerAdapter: PointsPagerAdapter

    companion object


    private fun setPendingPoints(pendingPoints: Float) {
        // Zero or negative hides the label. For example, 0f hides it, while 12.5f shows it with
        // the formatted amount.
        if (pendingPoints <= 0f) {
            binding.tvPendingPoints.setGone()
        } else {
            binding.tvPendingPoints.setVisible()
            binding.tvPendingPoints.text = "待到账: ${NumberFormatter.formatNumber(pendingPoints)}积分"
        }
    }

    private fun setPoints(points: Float) {
        // A negative balance shows an empty label instead of a number.
        binding.tvPointsBalance.text = if (points < 0f) "" else NumberFormatter.formatNumber(points)

        // The extra message is read from the cached cash data. When that data is absent the label
        // keeps its old text, and a null extMsg clears it.
        Axis.getService(IPayApiService::class.java)?.let { payService ->
            payService.getUserCashData(false)?.let {
                binding.tvPointsExt.text = it.extMsg ?: ""
            }
        }
    }

    override fun initViews() {
        StatisticsUtil.postEvent("PayPointsPageShow")

        Axis.getService(IPayApiService::class.java)?.let { payService ->
            payService.getUserCashData(false)?.let { data ->
                kvoBinder.bind(data)
            }
        }

        // 请求积分更新
        Axis.getService(IPayApiService::class.java)?.updateUserCashData()

        // 初始化 ViewPager
        pagerAdapter = PointsPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        // The pager gets a fixed height of 600dp converted to pixels instead of sizing to its
        // pages.
        binding.viewPager.layoutParams.height = DimenUtil.dpToPx(600)

        // Tapping the pending-points label opens the history screen with argument 2.
        binding.tvPendingPoints.setOnClickListener {
            onHistoryClick(it)
        }
    }

    override fun initListener() {
        super.initListener()

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvPointsHistory.setOnClickListener {
            onRulesClick(it)
        }
    }

    override fun initArguments(args: Bundle?) {
        super.initArguments(args)
        // The top margin is set to the status bar height so the action bar sits below the status
        // bar.
        val statusBarHeight = ScreenUtil.getStatusBarHeight(this)
        (binding.layoutActionBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding stops kvo callbacks from reaching this activity after it is destroyed.
        kvoBinder.unbind()
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(rootView = binding.root)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRulesClick(view: View) {
        AppRouter.routeUrl("/wallet/points/history")
    }

    @KvoMethodAnnotation(name = "kvo_points", sourceClass = UserCashData::class)
    private fun updatePoints(event: KvoEvent) {
        // A null value becomes 0f, which is formatted rather than blanked.
        setPoints((event.value as Float?) ?: 0f)
    }

    @KvoMethodAnnotation(name = "kvo_pending_points", sourceClass = UserCashData::class)
    private fun updatePendingPoints(event: KvoEvent) {
        // A null value becomes 0f, which hides the pending label.
        setPendingPoints((event.value as Float?) ?: 0f)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onHistoryClick(view: View) {
        PointsHistoryActivity.open(2)
    }
}
