/*
 * Shows the welfare tasks as a list, with a banner strip above it. On the lazy first load,
 * onLazyLoad sets the adapter, asks WelfareVM for tasks and banners, and then starts observing its
 * two LiveData. Later resumes fetch both again. Task results are flattened into section title rows
 * and task rows. The first banner emission builds the banner view over the list and pads the list
 * by its height. The banner auto loop is paused in onPause and restarted in onResume.
 */
package com.teltador.melnolia.me.welfare

import android.widget.FrameLayout
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.biz.ad.BannerListLayout
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.WelfareFragmentBinding
import app.common.ResourceUtils
import app.welfare.WelfareCenterAdapter
import app.display.DimenUtil
import app.display.ScreenUtil
import util.ext.showToast
import net.zalrelor.base.api.taskcenter.ETaskType
import welfare.WelfareListItem
import app.router2.AppRouter
import app.statusbar.StatusBarConfig

class WelfareFragment : LazyFragment() {
    companion object

    private var bannerLayout: BannerListLayout? = null
    private val adapter = WelfareCenterAdapter()
    private val viewModel: WelfareVM by lazy {
        ViewModelProvider(this).get(WelfareVM::class.java)
    }

    private val binding: WelfareFragmentBinding by lazy {
        WelfareFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private fun refreshData() {
        viewModel.fetchTaskList()
        viewModel.fetchBannerList()
    }

    private fun initObservers() {
        // Items whose taskItem is null do nothing, and check-in tasks are not routed. Every other
        // task opens its jump URL.
        val openTask = { position: Int ->
            adapter.getItem(position)?.taskItem?.also { taskItem ->
                if (taskItem.tp != ETaskType.TT_CHECKIN.value) {
                    AppRouter.routeUrl(taskItem.jump)
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position -> openTask(position) }
        // The task's button (tvButton, a child click) does what its row does.
        adapter.setOnItemChildClickListener { _, _, position -> openTask(position) }

        viewModel.apply {
            bannerLiveData.observe(this@WelfareFragment) {
                // The banner view is built only on the first emission. Later emissions just
                // replace its banner list.
                if (bannerLayout == null) {
                    // Width is the screen width less 32dp, and the height keeps a 328:76 ratio.
                    // For example, a 1080px screen at 3x density gives 984px wide and 984*76/328 =
                    // 228px high, using integer division.
                    val bannerWith = ScreenUtil.getScreenWidth() - DimenUtil.dp2px(32)
                    val bannerHeight = bannerWith * 76 / 328

                    val l = LinearLayout(requireActivity())
                    l.gravity = Gravity.CENTER
                    bannerLayout = BannerListLayout(requireActivity())
                    l.addView(bannerLayout, LinearLayout.LayoutParams(bannerWith, bannerHeight))
                    // The banner row sits at the top of binding.root at banner height. The list
                    // gets top padding of the same height so its first row starts below the
                    // banner, and scrolling to 0 brings that row into view.
                    binding.root.addView(l, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight))
                    binding.rv.setPadding(0, bannerHeight, 0, 0)
                    binding.rv.scrollToPosition(0)
                }
                bannerLayout?.setBannerList(it)
            }

            // shared by all emissions of the task list
            var titleIndex = 0
            taskListLiveData.observe(this@WelfareFragment) { rsp ->
                hideLoading()
                when(rsp) {
                    is ApiResult.ApiSuccess -> {
                        val items = arrayListOf<WelfareListItem>()
                        titleIndex = 0
                        // An empty section adds no title. If daily is empty, the newbie title
                        // takes index 0.
                        if (rsp.data.daily.isNotEmpty()) {
                            items.add(WelfareListItem.ofTitle(ResourceUtils.getString(R.string.welfare_session_title_daily), R.drawable.welfare_center_icon_daily, titleIndex))
                            // titleIndex restarts at 0 for each emission, so after a refresh the
                            // section titles are numbered 0 and 1 again.
                            titleIndex++
                            rsp.data.daily.forEach {
                                items.add(WelfareListItem.ofTask(it))
                            }
                        }

                        if (rsp.data.newbie.isNotEmpty()) {
                            items.add(WelfareListItem.ofTitle(ResourceUtils.getString(R.string.welfare_session_title_newbie), R.drawable.welfare_center_icon_newbie, titleIndex))
                            titleIndex++
                            rsp.data.newbie.forEach {
                                items.add(WelfareListItem.ofTask(it))
                            }
                        }

                        // Replaces the whole adapter content on each successful emission.
                        adapter.setNewData(items)
                    }

                    is ApiResult.ApiError -> {
                        // On error only a toast is shown, and the list already displayed stays as
                        // it was.
                        showToast(rsp.error.message)
                    }
                }
            }
        }
    }

    override fun createConfigure(): StatusBarConfig {
        val config = StatusBarConfig(contentView = binding.root)
        config.statusBarColor = Color.TRANSPARENT
        // Falls back to false when there are no arguments.
        config.attachToRoot = arguments?.getBoolean("attach_to_root") ?: false
        return config
    }

    override fun onPause() {
        super.onPause()
        bannerLayout?.pauseAutoLoop()
    }

    override fun onResume() {
        // Until the lazy load has run, resume fetches nothing. The first fetch is done by
        // onLazyLoad.
        if (isLoaded) {
            refreshData()
            bannerLayout?.startAutoLoop()
        }
        super.onResume()
    }

    override fun onLazyLoad() {
        binding.rv.adapter = adapter
        refreshData()
        // Observers are attached after the requests start. Results are posted to LiveData, so they
        // still reach these observers.
        initObservers()
    }
}
