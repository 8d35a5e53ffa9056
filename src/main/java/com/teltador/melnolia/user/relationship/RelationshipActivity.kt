/*
 * Shows a two-page pager of follower and fan lists with a linked tab strip, opening on the page
 * named by the key_tab_id extra. kvoHelper watches the red point data from initViews until
 * onDestroy, so fan-count changes reach updateNewFansNum. checkIsExamine produces examineState,
 * which is combined with the app config to decide whether the free-chat tip is shown.
 */
package com.teltador.melnolia.user.relationship

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.redpoint.MainRedPointData
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.user.databinding.ActivityRelationshipBinding
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.redpoint.MainRedPointManager
import app.statusbar.StatusBarConfig
import app.tabs.setViewPager
import app.viewutil.setGone
import app.viewutil.setVisible

class RelationshipActivity : BaseNativeActivity() {
  private val binding: ActivityRelationshipBinding by lazy {
    ActivityRelationshipBinding.inflate(LayoutInflater.from(this), null, false)
  }

  private val kvoHelper = KvoBinder(this)
    private val viewModel: RelationshipViewModel by lazy {
        ViewModelProvider(this)[RelationshipViewModel::class.java]
    }

    private var adapter: FollowersFansPageAdapter? = null

  @KvoMethodAnnotation(
    sourceClass = MainRedPointData::class,
    name = "kvo_new_fans_num",
  )
  /**
   * A null new value counts as 0, which hides the badge at position 2 of the tab layout; any
   * positive count is shown there.
   */
  private fun updateNewFansNum(event: KvoEvent) {
    val x: Int? = event.newValue()
    val newFansNum: Int = x ?: 0
    if (newFansNum > 0) {
      binding.tabLayout.showMsg(2, newFansNum)
    } else {
      binding.tabLayout.hideMsg(2)
    }
  }

  override fun initViews() {
      adapter = FollowersFansPageAdapter(this, listOf(1, 2))
      binding.viewPager.adapter = adapter
    binding.tabLayout.setViewPager(binding.viewPager)
    viewModel.reset()

    // A missing intent or extra gives tab id 1. Only id 2 moves the pager, to index 1, because 2
    // is the second entry in the adapter's tab list.
    val tabId: Int = intent?.getIntExtra(KEY_TAB_ID, 1) ?: 1
    if (tabId == 2) {binding.viewPager.currentItem = 1}
    kvoHelper.bind(MainRedPointManager.redPointData)

      viewModel.checkIsExamine()
  }

  override fun initListener() {
      binding.ivBtnBack.setOnClickListener { finish() }
      viewModel.examineState.observe(this) {
          val mixApiService = Axis.getService(IMixApiService::class.java)
          // A missing service or config counts as 1. For example, a null service with examineState
          // false still shows the tip.
          val showFollowFreeChatTips: Int = mixApiService?.getAppConfig()?.let { it.showFollowFreeChatTips } ?: 1
          if (!it && showFollowFreeChatTips == 1) {
              binding.tvFreeChatTips.setVisible()
          } else {
              binding.tvFreeChatTips.setGone()
          }
      }

  }

  override fun onDestroy() {
    super.onDestroy()
    kvoHelper.clearAll()
  }

  override fun createConfig(): StatusBarConfig {
    return StatusBarConfig(root = binding.root)
  }

  companion object {
    private const val KEY_TAB_ID = "key_tab_id"
  }
}
