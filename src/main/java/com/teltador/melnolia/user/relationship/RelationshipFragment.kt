/*
 * Hosts the follower/fan pager as a lazily loaded tab fragment; the adapter, tab strip and
 * listeners are built only in onLazyLoad. Pager state survives recreation in three steps:
 * onSaveInstanceState writes the adapter state and current index, onViewStateRestored parks them
 * in the pending fields, and onLazyLoad applies them. Tab reselects and page-driven refreshes go
 * to the child page at the pager's current position.
 */
package com.teltador.melnolia.user.relationship

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.biz.redpoint.MainRedPointData
import com.teltador.melnolia.user.databinding.FragmentRelationshipBinding
import app.ui.findChildFragment
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.pager.PageChangeListener
import app.redpoint.MainRedPointManager
import app.statusbar.StatusBarConfig
import app.tabs.OnTabEventListener
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class RelationshipFragment : LazyFragment(), OnTabEventListener {

  private val binding: FragmentRelationshipBinding by lazy {
    FragmentRelationshipBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
  }

  private val kvoHelper = KvoBinder(this)
    private val viewModel: RelationshipViewModel by lazy {
        ViewModelProvider(this)[RelationshipViewModel::class.java]
    }

    private var adapter: FollowersFansPageAdapter? = null

    /**
     * Adapter state and page index restored from a bundle but not yet applied; onLazyLoad uses
     * each once and then clears it.
     */
    private var pendingState: Parcelable? = null
    private var pendingTabIndex: Int = -1

  @KvoMethodAnnotation(
    sourceClass = MainRedPointData::class,
    name = "kvo_new_fans_num",
  )
  private fun updateNewFansNum(event: KvoEvent) {
    val x: Int? = event.newValue()
    val newFansNum: Int = x ?: 0
    if (newFansNum > 0) {
      binding.tabLayout.showMsg(2, newFansNum)
    } else {
      binding.tabLayout.hideMsg(2)
    }
  }

  /**
   * Returns false when no child at the current position implements OnTabEventListener.
   */
  override fun onTabReselect(defaultTabId: String): Boolean {
    val fragment: OnTabEventListener? =
        findChildFragment(binding.vp.currentItem)
    return fragment?.onTabReselect(defaultTabId) ?: false
  }

  private fun refreshCurrentTab(){
    val fragment: OnTabEventListener? =
        findChildFragment(binding.vp.currentItem)
    fragment?.showTab() ?: Unit
  }

  override fun onDestroyView() {
      super.onDestroyView()
    kvoHelper.clearAll()
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
     FMLog.instance.debug(TAG, "onViewStateRestored")
     super.onViewStateRestored(savedInstanceState)
     if (savedInstanceState != null) {
         // The index is read only when adapter state was saved; onSaveInstanceState writes both
         // keys together, so the pair stays consistent.
         savedInstanceState.getParcelable<Parcelable>(KEY_ADAPTER_STATE)
             ?.let {
                 pendingState = it
                 pendingTabIndex = savedInstanceState.getInt(KEY_TAB_INDEX, 0)
                 FMLog.instance.info(TAG, "onViewStateRestored has cache index=$pendingTabIndex")
             }
     }
 }

    override fun onSaveInstanceState(outState: Bundle) {
        FMLog.instance.debug(TAG, "onSaveInstanceState")
        // adapter is set only in onLazyLoad, so a fragment that was never lazily loaded saves
        // nothing and comes back on the default page.
        adapter?.let {
            outState.putParcelable(KEY_ADAPTER_STATE, it.saveState())
            outState.putInt(KEY_TAB_INDEX, binding.vp.currentItem)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onLazyLoad() {
        val tabIds: List<Int> = listOf(1, 2)
        val pageAdapter = FollowersFansPageAdapter(this, tabIds)
        // The saved state is restored before the adapter is attached to vp, then cleared so a
        // later onLazyLoad starts fresh.
        pendingState?.run {
            pageAdapter.restoreState(this)
            pendingState = null
        }
        adapter = pageAdapter
        binding.vp.adapter = pageAdapter

        viewModel.reset()
        val pageChangeListener = object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                FMLog.instance.debug(
                    TAG,
                    "onPageSelected $position, new fans num ${MainRedPointManager.redPointData.newFansNum}")
                binding.tabLayout.currentTab = position
                // The fans page (tab id 2) is refreshed through its showTab only when the red
                // point reports new fans; with newFansNum 0 it is left untouched.
                if (tabIds[position] == 2 && MainRedPointManager.redPointData.newFansNum > 0) {
                    refreshCurrentTab()
                }
            }
        }

        binding.vp.registerOnPageChangeCallback(pageChangeListener)
        // Titles come from the adapter and are wrapped in an ArrayList, the list type setTabData
        // takes here.
        binding.tabLayout.setTabData(
            ArrayList<CustomTabEntity>(
              pageAdapter.getTabTitles().map { TabItem(it) }
            )
        )
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                // Together with onPageSelected setting currentTab, this keeps the tab strip and
                // the pager in step both ways.
                binding.vp.currentItem = position
            }
        })

        registerRedPointListener()

        // The pager already starts at index 0, so only a saved later page moves it. Resetting to
        // -1 stops the index being applied again.
        if (pendingTabIndex > 0) {
            binding.vp.currentItem = pendingTabIndex
            pendingTabIndex = -1
        }
    }

    private fun registerRedPointListener() {
        kvoHelper.bind(MainRedPointManager.redPointData)
    }

    override fun isTabVisible(): Boolean = true

    /**
     * Hiding or showing does nothing here; refreshCurrentTab calls showTab on the child page
     * instead.
     */
    override fun hideTab() {}

    override fun showTab() {}

    override fun createConfigure(): StatusBarConfig {
        return StatusBarConfig(root = binding.root)
    }

    companion object {
        private const val TAG = "RelationshipActivity"
        private const val KEY_ADAPTER_STATE = "adapter_save_state"
        private const val KEY_TAB_INDEX = "tab_index"
    }
}
