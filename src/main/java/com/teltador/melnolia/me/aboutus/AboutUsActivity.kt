/*
 * Shows the about screen: a version label, a bottom label with the current year, links to the
 * agreement, privacy and registry pages, and an upgrade check. Every upgrade request goes through
 * UpgradeViewModel, and all results arrive at the one observer set up in initListener, where the
 * result's extra tells a silent request from a visible one. A silent result only shows or hides
 * the red dot; a visible one also shows the error, the upgrade dialog or a latest-version toast.
 * The visible path starts with showLoading in checkUpgrade, and the observer hides loading on
 * every result.
 */
package com.teltador.melnolia.me.aboutus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.common.ResourceUtils
import app.config4.AppEnvironment
import app.router2.AppRouter
import app.statistics.StatisticsUtil
import app.ui.showHttpError
import app.ui.showTopGradient
import app.upgrade.UpgradeModel
import app.url.UrlConstant
import app.viewutil.setGone
import app.viewutil.setVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.service.ICommonApiService
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.ActivityAboutUsBinding
import app.time.ServerClock
import app.apk.VersionHelper
import toast.ToastUtil
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import java.util.Calendar
import java.util.Date

@Route(path = "/setting/aboutUs")
class AboutUsActivity : BaseNativeActivity() {
    companion object {
        /**
         * Starts the screen without the check_upgrade extra, so checkUpgradeFlag stays 0 and only
         * the silent check runs.
         */
        fun launch(act: Activity) {
            val intent = Intent(act, AboutUsActivity::class.java)
            act.startActivity(intent)
        }
    }

    @Autowired(name = "check_upgrade")
    @JvmField
    var checkUpgradeFlag: Int = 0

    /**
     * Inflated without a parent; createConfig hands its root to StatusBarConfig as the content
     * view.
     */
    private val binding by lazy {
        ActivityAboutUsBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(UpgradeViewModel::class.java)
    }
    private var tapCount = 0
    private var lastTapTime = 0L

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(contentView = binding.root).apply {
            setTitleBar(TitleBarData(getString(R.string.about_us_title), backgroundColor = 0))
        }
    }

    override fun initArguments(bundle: Bundle?) {
        showTopGradient()
    }

    override fun initViews() {
        val version = VersionHelper.getVersionName(this)
        // 满足条件时在版本号后附加渠道号
        if (AppEnvironment.isInBackground) {
            binding.tvVersion.text = "$version-${AppEnvironment.channelId}"
        } else {
            binding.tvVersion.text = version
        }

        // Runs on every open; with isSilent true, its result only updates the red dot.
        viewModel.requestUpgrade(true)
        FMLog.info("AboutUsActivity", "CheckUpgrade=${checkUpgradeFlag}")
        // Only the value 1 adds the visible check; any other value, such as 2, is ignored.
        if (checkUpgradeFlag == 1) {
            checkUpgrade()
        }

        val calendar = Calendar.getInstance()
        // The year comes from the server clock, read in the device's default time zone, so a wrong
        // device clock does not change the label.
        calendar.time = Date(ServerClock.currentTimeMillis())
        val year = calendar.get(Calendar.YEAR)
        binding.tvBottomLabel.text =
            ResourceUtils.formatString(
                R.string.about_us_bottom_label,
                year,
                ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.app_name_placeholder)
            )
    }

    override fun initListener() {
        viewModel.observeUpgrade().observe(this) { result ->
            hideLoading()
            // extra is the isSilent value passed to requestUpgrade for this result.
            val isSilent = result.extra
            if (result.isError) {
                if (!isSilent) {
                    this@AboutUsActivity.showHttpError(result.error)
                }
                return@observe
            }

            val rsp = result.data
            // A missing data body counts as already up to date, so it hides the red dot.
            if (rsp != null && UpgradeModel.checkVersion(this, rsp)) {
                binding.ivRedPoint.setVisible()
                if (!isSilent) {
                    UpgradeModel.showUpgradeDialog(this, rsp, false)
                }
            } else {
                binding.ivRedPoint.setGone()
                if (!isSilent) {
                    ToastUtil.showResource(R.string.setting_current_is_latest_version)
                }
            }
        }

        binding.run {
            //跳转到用户协议
            vItemUserAgreement.setOnClickListener {
                Axis.getService(ICommonApiService::class.java)
                    ?.toWebView(this@AboutUsActivity, getString(R.string.about_us_user_agreement), UrlConstant.instance.userServerUrl)
            }
            // 跳转到隐私政策
            vItemPrivacy.setOnClickListener {
                val title = getString(R.string.about_us_privacy_policy)
                val url = UrlConstant.instance.privacyUrl
                Axis.getService(ICommonApiService::class.java)?.toWebView(this@AboutUsActivity ,title ,url)
            }
            // 版本升级
            layoutCheckUpgrade.setOnClickListener {
                // The event is posted before the request, on every tap.
                StatisticsUtil.postEvent("MeEditionUpdateBtnClick")
                checkUpgrade()
            }

            ivLogo.clickCoolDuration = 0
            // 统计 2 秒内的连续点击次数，满 5 次清零
            ivLogo.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastTapTime > 2000) {
                    tapCount = 0
                } else {
                    tapCount++
                    if (tapCount == 5) {
                        tapCount = 0
                    }
                }
                lastTapTime = System.currentTimeMillis()
            }

            tvIcpCode.setOnClickListener {
                val url = "https://beian.miit.gov.cn"
                AppRouter.routeUrl(url)
            }
        }
    }

    private fun checkUpgrade() {
        showLoading()
        viewModel.requestUpgrade(false)
    }
}
