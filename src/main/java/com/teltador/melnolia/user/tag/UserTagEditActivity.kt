/*
 * This Activity lets the user edit their own tags of one kind. loadData asks the view model for
 * two things at the same time: the user's current tags and the full list of candidate tags. The
 * user's tags show as removable chips in layoutSelectedTagList. The candidates show as clickable
 * items in layoutTagList. syncSelectedState marks each candidate whose id matches a chip. Two
 * loading flags make sure the spinner hides only after both responses have arrived. Saving
 * collects the chips' data and submits it with the selection limit.
 */
package com.teltador.melnolia.user.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.user.R as UserR
import com.teltador.melnolia.appbase.biz.user.UserTagItem
import com.teltador.melnolia.appbase.biz.user.UserTagItemLayout
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserTagsResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.user.databinding.ActivityUserTagEditBinding
import com.teltador.melnolia.user.tag.widget.UserTagSelectedItemLayout
import app.display.dp
import util.ext.showToast
import app.common.ResourceUtils
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import toast.ToastUtil
import app.ui.showError
import app.ui.showTopGradient
import app.viewutil.setInvisible
import app.viewutil.setVisible
import app.viewutil.setVisibleIf

@Route(path = "/user/userTagEdit")
class UserTagEditActivity : BaseNativeActivity() {

    /**
     * The binding is inflated with no parent, and its root becomes the content view through the
     * StatusBarConfig built in createConfig.
     */
    private val binding by lazy {
        ActivityUserTagEditBinding.inflate(
            LayoutInflater.from(this), null, false
        )
    }
    private val viewModel: UserTagVM by lazy {
        ViewModelProvider(this)[UserTagVM::class.java]
    }

    /**
     * This holds the latest user-tags response, and its max is the selection limit. Each reader
     * uses a different fallback while it is null: 5 when saving, 1 when clicking a candidate, 0 in
     * updateTitle.
     */
    private var userTags: GetUserTagsResp? = null
    /**
     * This list mirrors the children of layoutTagList in order: entry i is child i.
     * syncSelectedState depends on that order.
     */
    private val allTags: MutableList<UserTagItem> = mutableListOf()

    // 1: personality tags, 2: interests
    @Autowired(name = "type")
    @JvmField
    var tagType: Int = 2

    /**
     * loadData sets both flags together, and each load observer clears its own flag. The spinner
     * is hidden only when both flags are false.
     */
    private var isTagListLoading = false
    private var isUserTagsLoading = false

    companion object {}

    override fun initArguments(arguments: Bundle?) {
        showTopGradient()
    }

    override fun createConfig(): StatusBarConfig {
        val listener = View.OnClickListener {
            onSaveClicked(it)
        }
        // Any tagType other than 1 or 2 gives an empty title, although initViews finishes the
        // screen for such values.
        val title = when (tagType) {
            2 -> "兴趣爱好"
            1 -> "个性标签"
            else -> ""
        }
        return StatusBarConfig(contentView = binding.root).apply {
            setTitleBar(
                TitleBarData(backgroundColor = ContextCompat.getColor(this@UserTagEditActivity, AppBaseR.color.theme_color),
                    title = title, iconRes = 0, text = "保存", clickListener = listener)
            )
        }
    }

    override fun initViews() {
        // This replaces the injected value with the intent extra, which defaults to 2. Any other
        // value closes the screen before any request is made.
        tagType = intent.getIntExtra("type", 2)
        if (tagType != 1 && tagType != 2) {
            finish()
            return
        }
        loadData()
    }

    override fun initListener() {
        binding.tvBtnRefresh.setOnClickListener { onRefreshClicked(it) }
        // On error, both load observers hide the main layout and show an error view. Its retry
        // hides that view and reloads both lists.
        viewModel.tagListResult.observe(this) {
            isTagListLoading = false
            dismissLoadingIfIdle()
            when (it) {
                is ApiResult.ApiError -> {
                    binding.mMainLayout.setInvisible()
                    showError { hideStatusLayout();  loadData() }
                }

                is ApiResult.ApiSuccess -> {
                    // The refresh button shows only when there is more than one page. For example,
                    // totalPage 3 shows it, while a null totalPage counts as 0 and hides it.
                    binding.tvBtnRefresh.setVisibleIf(it.data.data?.totalPage?:0 > 1)
                    showTagList(it.data.data?.data)
                }
            }
        }
        viewModel.userTagsResult.observe(this) {
            isUserTagsLoading = false
            dismissLoadingIfIdle()
            when (it) {
                is ApiResult.ApiError -> {
                    binding.mMainLayout.setInvisible()
                    showError { hideStatusLayout();  loadData() }
                }

                is ApiResult.ApiSuccess -> {
                    userTags = it.data.data
                    // Chips are rebuilt from scratch, so a reload does not duplicate them. The
                    // sync that follows does nothing until candidates have arrived, so whichever
                    // response comes second does the marking.
                    binding.layoutSelectedTagList.removeAllViews()
                    it.data.data?.tagList?.forEach { item ->
                        addSelectedTag(item)
                    }
                    syncSelectedState()
                }
            }
        }

        // On error the screen stays open and shows the message. On success the screen closes and a
        // success toast appears.
        viewModel.setUserTagsResult.observe(this) {
            hideLoading()
            when (it) {
                is ApiResult.ApiError -> {
                    showToast(it.error.message)
                }

                is ApiResult.ApiSuccess -> {
                    finish()
                    ToastUtil.showResource(UserR.string.user_tag_save_success_tips)
                }
            }
        }
    }
    /**
     * Chips are read in display order. Children of other types, and chips with null data, are
     * skipped.
     */
    private fun onSaveClicked(view: View) {
        val tagList = mutableListOf<UserTagItem>()
        for (i in 0 until binding.layoutSelectedTagList.childCount) {
            val child = binding.layoutSelectedTagList.getChildAt(i)
            if (child is UserTagSelectedItemLayout) {
                child.mData?.let { tagList.add(it) }
            }
        }
        showLoading()
        viewModel.setUserTags(tagType, userTags?.max?:5, tagList)
    }

    /**
     * The loading flags are not set here. The list observer hides the spinner as long as the
     * user-tags flag is already clear.
     */
    private fun onRefreshClicked(view: View) {
        showLoading()
        viewModel.getTagList(tagType, true)
    }

    private fun dismissLoadingIfIdle() {
        if (!isTagListLoading && !isUserTagsLoading) {
            hideLoading()
        }
    }

    private fun updateTitle() {
        val didSelectedCount = userTags?.max?:0
        if (didSelectedCount > 0) {
            when (tagType) {
                2 -> {
                    val selectedCount = binding.layoutSelectedTagList.childCount
                }

                1 -> {
                    val selectedCount = binding.layoutSelectedTagList.childCount
                }
            }
        }
    }

    /**
     * Both flags are set before either request, so whichever response arrives first cannot hide
     * the spinner early.
     */
    private fun loadData() {
        showLoading()
        isUserTagsLoading = true
        isTagListLoading = true
        viewModel.getUserSelectedTagList(tagType)
        viewModel.getTagList(tagType, false)
    }

    /**
     * This method only ever sets selections and never clears them. For example, chips with ids {3,
     * 7} against candidates [1, 3, 5, 7] mark candidates at index 1 and index 3, both the item and
     * its view.
     */
    private fun syncSelectedState() {
        val tagList = mutableListOf<UserTagItem>()
        for (i in 0 until binding.layoutSelectedTagList.childCount) {
            val child = binding.layoutSelectedTagList.getChildAt(i)
            if (child is UserTagSelectedItemLayout) {
                child.mData?.let { tagList.add(it) }
            }
        }

        // An empty candidate list returns before the main layout is made visible, so the screen
        // stays hidden until candidates load.
        if (allTags.size <= 0) {
            return
        }

        binding.mMainLayout.setVisible()
        tagList.forEach { item ->
            allTags.forEachIndexed { index, item2 ->
                if (item2.id == item.id) {
                    item2.selected = true
                    val child = binding.layoutTagList.getChildAt(index)
                    if (child is UserTagItemLayout) {
                        child.setItemSelected(true)
                    }
                }
            }
        }
    }

    /**
     * The deleteCallback is attached so that this chip's delete button also unmarks the matching
     * candidate.
     */
    private fun addSelectedTag(item: UserTagItem) {
        val child = UserTagSelectedItemLayout(this)
        child.setData(item)
        child.mBtnDeleteClickCallback = deleteCallback
        binding.layoutSelectedTagList.addView(child)
        updateTitle()
    }

    /**
     * A null list leaves the current candidates unchanged. Otherwise allTags and the views are
     * replaced in the same order, then re-synced with the chips.
     */
    private fun showTagList(list: List<UserTagItem>?) {
        if (list == null) return
        allTags.clear()
        allTags.addAll(list)
        binding.layoutTagList.removeAllViews()
        list.forEach { item ->
            val child = UserTagItemLayout(this)
            child.bindItem(item, false, true, true, 16.dp)
            child.setOnClickListener(tagItemClickListener)
            binding.layoutTagList.addView(child)
        }
        syncSelectedState()
    }

    /**
     * Only the first chip with a matching id is removed, and the loop stops there.
     */
    private fun removeSelectedTag(item: UserTagItem) {
        for (i in 0 until binding.layoutSelectedTagList.childCount) {
            val child = binding.layoutSelectedTagList.getChildAt(i)
            if (child is UserTagSelectedItemLayout) {
                if (child.mData?.id == item.id) {
                    binding.layoutSelectedTagList.removeView(child)
                    updateTitle()
                    return
                }
            }
        }
    }

    private val tagItemClickListener = View.OnClickListener {
       onTagItemClicked(it)
    }

    /**
     * Clicking a selected candidate unselects it and removes its chip. Clicking an unselected one
     * adds a chip only while the chip count is below the limit. For example, with a limit of 3 and
     * 3 chips, the click only shows the limit toast with 3.
     */
    private fun onTagItemClicked(view: View) {
        if (view !is UserTagItemLayout) return
        val item = view.mItem?:return
        if (item.selected) {
            view.setItemSelected(false)
            removeSelectedTag(item)
        } else {
            val userTagCanSelectCount = userTags?.max ?: 1
            if (userTagCanSelectCount > binding.layoutSelectedTagList.childCount) {
                view.setItemSelected(true)
                addSelectedTag(item)
            } else {
                ToastUtil.showText(
                    ResourceUtils.getString(UserR.string.user_tag_select_limit_tips_format, userTagCanSelectCount)
                )
            }
        }
    }

    /**
     * The chip is removed first. Then the first candidate view with the same id is unselected.
     */
    private val deleteCallback = fun(selectedTag: UserTagSelectedItemLayout, data: UserTagItem) {
        binding.layoutSelectedTagList.removeView(selectedTag)
        for (i in 0 until binding.layoutTagList.childCount) {
            val child = binding.layoutTagList.getChildAt(i)
            if (child is UserTagItemLayout) {
                if (child.mItem?.id == data.id) {
                    child.setItemSelected(false)
                    break
                }
            }
        }
        updateTitle()
    }

}
