/*
 * Hosts the backpack screen: a ViewPager filled by UserBackpackPageAdapter and linked to a tab
 * strip, under a title bar titled "我的背包" whose text comes from a string resource. The root view is
 * inflated lazily on the first read of binding, and createConfig hands it to the base class as the
 * content view. Each page fragment sends the rule URL from its loaded list back through
 * setRuleUrl.
 */
package com.teltador.melnolia.user.backpack

import app.tabs.setViewPager
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.BackpackActivityBinding
import app.common.ResourceUtils
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import app.ui.showTopGradient

@Route(path = "/user/userBackpack")
class BackpackActivity : BaseNativeActivity() {

    private val bindingLazy = lazy { BackpackActivityBinding.inflate(LayoutInflater.from(this), null, false) }

    private val binding by bindingLazy

    private val mViewModel by lazy { ViewModelProvider(this)[BackpackVM::class.java] }

    private var url:String? = null

    /**
     * Hides the title underline and passes the root view as content; reading binding here triggers
     * the lazy inflation.
     */
    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(contentView = binding.root).apply {
            titleBarData = TitleBarData(
                title = "我的背包",
                underlineVisible = false,
                text = ResourceUtils.getString(R.string.backpack_list_end_label)
            )
        }
    }

    override fun initViews() {
        // The pager's adapter is set first, so the tab strip is joined to a pager that already has
        // its pages.
        binding.vp.adapter = UserBackpackPageAdapter(this)
        binding.tabLayout.setViewPager(binding.vp)
    }

    /**
     * Called by UserBackpackListFragment after each successful load; a later tab's load overwrites
     * the value stored by an earlier one.
     */
    fun setRuleUrl(url: String) {
        this.url = url
    }

    /**
     * The incoming arguments are not read; this hook only applies the top gradient.
     */
    override fun initArguments(arguments: Bundle?) {
        showTopGradient()
    }
}
