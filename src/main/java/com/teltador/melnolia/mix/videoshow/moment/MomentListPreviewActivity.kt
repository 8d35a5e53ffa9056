/*
 * Shows moments in a full-screen pager that scrolls vertically, with one fragment per moment, and
 * loads more pages as the user nears the end. The starting list comes through TempDataStore, not
 * through the intent. initViews fills the adapter and view model from that list. A page-change
 * callback asks MomentListPreviewVM for the next page, and the moments observer appends each
 * published page.
 */
package com.teltador.melnolia.mix.videoshow.moment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.activity.ActivityStack
import app.viewutil.setGone
import app.viewutil.setVisibleIf
import androidx.viewpager2.widget.ViewPager2
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.mix.R
import com.teltador.melnolia.mix.databinding.VideoShowListActivityBinding
import app.statusbar.StatusBarConfig
import tempdata.TempDataStore

class MomentListPreviewActivity : BaseNativeActivity() {
    companion object {
        /**
         * The list is held in TempDataStore under a fixed key rather than put in the intent;
         * initViews takes it out and clears it.
         */
        fun start(momentList: List<Moment>, tabId: Int, page: Int, position: Int, subPosition: Int) {
            val activity = ActivityStack.currentActivity ?: return
            TempDataStore.put("moment_list_preview_list", momentList)
            val intent = Intent(activity, MomentListPreviewActivity::class.java)
                .putExtra("position", position)
                .putExtra("sub_position", subPosition)
                .putExtra("page", page)
                .putExtra("tab_id", tabId)
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of this activity in the task and
            // clears the activities above it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
        }
    }

    private val binding by lazy { VideoShowListActivityBinding.inflate(LayoutInflater.from(this), null, false) }
    private val viewModel by lazy { ViewModelProvider(this).get(MomentListPreviewVM::class.java) }
    private val adapter by lazy { MomentPagerAdapter(this) }
    /**
     * The full list shown so far: the starting list plus every page appended by the observer.
     */
    private val momentList = arrayListOf<Moment>()

    override fun initArguments(bundle: Bundle?) {
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(contentView = binding.root).apply {
            fitSystemWindow(false)
        }
    }

    override fun initListener() {
        binding.apply {
            ivClose.setOnClickListener {
                finish()
            }
        }
        // Each published page is added after the moments already held, and the whole list is
        // handed to the adapter again before notifying it.
        viewModel.moments.observe(this) { moments ->
            momentList.addAll(moments)
            adapter.updateMoments(momentList)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initViews() {
        val list = TempDataStore.getAndClear("moment_list_preview_list") as List<Moment>?
        if (list.isNullOrEmpty()) {
            finish()
            return
        }
        // These values tell the view model where paging continues; loadNextPage requests page + 1.
        val page = intent.getIntExtra("page", 1)
        val tabId = intent.getIntExtra("tab_id", 2)
        // The swipe guide is considered only when there is something to swipe to, and it shows
        // unless the stored flag was set to false.
        if (list.size > 1) {
            with(binding) {
                val guideShowed = CommonDBCache.getBoolean(R.string.db_video_show_guide_show, true)
                layoutGuide.setVisibleIf(guideShowed)
            }
        }
        val position = intent.getIntExtra("position", 0)
        val subPosition = intent.getIntExtra("sub_position", 0)
        viewModel.page = page
        viewModel.tabId = tabId
        showMomentList(list, position, subPosition)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Loads early, while fewer than five pages remain: with 20 items, selecting
                // position 16 or later triggers it. Repeated calls are ignored while a request is
                // in flight.
                if (position > adapter.itemCount - 5) {
                    // load next page
                    viewModel.loadNextPage()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The first scroll of any kind hides the guide and saves the flag, so the guide is
                // not shown again.
                if (binding.layoutGuide.isVisible) {
                    binding.layoutGuide.setGone()
                    CommonDBCache.put(R.string.db_video_show_guide_show, false)
                }
            }
        })
    }

    /**
     * Replaces the current list and jumps to the position without animation, where the moment
     * opens at its media item subPosition.
     */
    fun showMomentList(list: List<Moment>, position: Int, subPosition: Int) {
        momentList.clear()
        momentList.addAll(list)
        // The list and start position must be in the adapter before it is attached, because
        // createFragment reads both.
        adapter.updateMoments(momentList)
        adapter.setStartPosition(position, subPosition)
        binding.viewPager.adapter = adapter
        // false jumps to the page without a smooth-scroll animation.
        binding.viewPager.setCurrentItem(position, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Also clears the stored list in case the activity is destroyed before initViews has taken
        // it.
        TempDataStore.clear("moment_list_preview_list")
    }
}
