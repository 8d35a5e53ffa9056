/*
 * Shows users in a vertical ViewPager2 backed by VideoPagerAdapter and pages in more as the end
 * approaches. The first batch is too large for the intent, so start() stores it in TempDataStore,
 * initViews reads it back and onDestroy clears it. The intent's main_tab_id, tab_id and page are
 * copied to VideoShowVM as pageCursor, pageToken and page. Each page selection may request the
 * next batch, which userListLiveData appends to items. It also restarts the view model's visit
 * task for the newly selected user.
 */
package com.teltador.melnolia.mix.videoshow

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import tempdata.TempDataStore
import com.teltador.baseutil.db.CommonDBCache
import app.activity.ActivityStack
import app.viewutil.setGone
import app.viewutil.setVisibleIf
import com.teltador.framework.core.activity.BaseNativeActivity
import app.statusbar.StatusBarConfig
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.mix.R
import com.teltador.melnolia.mix.databinding.VideoShowListActivityBinding

class VideoShowListActivity : BaseNativeActivity() {

    /**
     * Single backing list handed to the adapter: showUsers replaces its contents and the
     * userListLiveData observer appends to it.
     */
    private val items = mutableListOf<UserInfo>()
    private val viewModel by lazy { ViewModelProvider(this).get(VideoShowVM::class.java) }

    private val adapter by lazy { VideoPagerAdapter(this) }

    override fun createConfig(): StatusBarConfig {
        val config = StatusBarConfig(contentView = binding.root)
        config.fitsStatusBar = false
        return config
    }

    /**
     * Declared after createConfig, but being lazy it is inflated on first access wherever that
     * happens.
     */
    private val binding by lazy {
        VideoShowListActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun initListener() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.layoutGuide.setOnClickListener {
            // Storing false hides the guide for good, because initViews only shows it while the
            // cached flag (default true) is still true.
            binding.layoutGuide.setGone()
            CommonDBCache.put(R.string.db_video_show_guide_show, false)
        }
        viewModel.userListLiveData.observe(this) {
            items.addAll(it)
            adapter.setItems(items)
            // Every appended batch triggers a full notifyDataSetChanged on the same list instance.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initViews() {
        // An unchecked cast of the stored list; a null or empty list finishes the activity
        // immediately.
        val userList = TempDataStore.instance.get("video_show_list_user_list") as List<UserInfo>?
        if (userList.isNullOrEmpty()) {
            finish()
            return
        }
        // A missing tab id returns early without finishing, so the pager never gets an adapter.
        val mainTab = intent.getStringExtra("main_tab_id") ?: return
        val tabId = intent.getStringExtra("tab_id") ?: return
        val page = intent.getIntExtra("page", 1)
        // The swipe guide is considered only when there is more than one user to swipe to.
        if (userList.size > 1) {
            val isShowGuide = CommonDBCache.getBoolean(R.string.db_video_show_guide_show, true)
            binding.layoutGuide.setVisibleIf(isShowGuide)
        }
        val position = intent.getIntExtra("position", 0)
        viewModel.pageCursor = mainTab
        viewModel.pageToken = tabId
        viewModel.page = page
        // getOrNull skips the first visit task when position is out of range, yet showUsers still
        // runs with that position.
        userList.getOrNull(position)?.let {
            viewModel.startVisitUserTask(it)
        }
        showUsers(userList, position)
        // With 20 items, selecting positions 16 to 19 satisfies position > 15 and requests the
        // next batch, once for each such selection.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Load the next page when the user gets close to the end of the list
                if (position > adapter.itemCount - 5) {
                    viewModel.loadNextUserList()
                }
                // Cancels the previous user's visit before starting one for the newly selected
                // page.
                viewModel.cancelVisitTask()
                adapter.items.getOrNull(position)?.let {
                    viewModel.startVisitUserTask(it)
                }
            }
        })
    }

    private fun showUsers(userList: List<UserInfo>, position: Int) {
        items.clear()
        items.addAll(userList)
        adapter.setItems(items)
        // The adapter must be attached before setCurrentItem, or the jump has no items to land on;
        // passing false skips the scroll animation.
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(position, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the list stored by start() so it does not outlive this screen.
        TempDataStore.instance.clear("video_show_list_user_list")
    }

    override fun initArguments(bundle: Bundle?) {
        // Sets up vertical swiping on the pager.
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
    }

    companion object {
        fun start(mainTabId: String, tabId: String, userList: List<UserInfo>, page: Int, position: Int) {
            val activity = ActivityStack.instance.currentActivity ?: return
            // The list is stored only after a current activity is found, and it is not cleared if
            // startActivity fails.
            TempDataStore.instance.set("video_show_list_user_list", userList)
            activity.startActivity(
                Intent(activity, VideoShowListActivity::class.java)
                    .putExtra("position", position)
                    .putExtra("main_tab_id", mainTabId)
                    .putExtra("tab_id", tabId)
                    .putExtra("page", page)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }
}
