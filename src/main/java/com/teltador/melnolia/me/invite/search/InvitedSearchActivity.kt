/*
 * Lets the user type a numeric uid, search for that invited user and show at most one result in a
 * list. A search starts from the search button or the keyboard's search or Enter key. doSearch
 * checks the input, then searchUserByUid hides the keyboard, shows loading and asks
 * InvitedSearchVM. The outcome comes back through the observed userLiveData to handleSearchResult,
 * which fills the adapter or shows an error. The error and empty views are each built once and
 * then reused as the adapter's empty view. Tapping a row opens that user's profile through a
 * service looked up with Axis.
 */
package com.teltador.melnolia.me.invite.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.widget.MelnoLiaEmptyView
import com.teltador.melnolia.appbase.widget.MelnoLiaErrorView
import com.teltador.melnolia.me.databinding.InvitedSearchActivityBinding
import com.teltador.melnolia.user.api.IUserApiService
import app.common.KeyboardUtil
import app.common.ResourceUtils
import app.ui.showTopGradient
import app.adapter.BaseListAdapter
import invite.ui.InvitedUserAdapter
import net.zalrelor.base.api.invite.SearchUserByUidRsp
import toast.ToastUtil
import app.statusbar.StatusBarConfig
import util.ext.parseLongOrDefault
import util.ext.showToast

class InvitedSearchActivity : BaseNativeActivity() {

    /**
     * Starts the screen with a plain explicit intent that carries no extras.
     */
    companion object Starter {
        fun start(act: Activity) {
            act.startActivity(Intent(act, InvitedSearchActivity::class.java))
        }
    }

    private val binding by lazy { InvitedSearchActivityBinding.inflate(LayoutInflater.from(this), null, false) }

    private val viewModel by lazy { ViewModelProvider(this)[InvitedSearchVM::class.java] }

    /**
     * Holds the search result, which handleSearchResult fills with zero or one user.
     */
    private val adapter = InvitedUserAdapter()

    private var searchUid: Long? = null
    private var errorView: MelnoLiaErrorView? = null
    private var emptyView: MelnoLiaEmptyView? = null

    override fun createConfig(): StatusBarConfig = StatusBarConfig(rootView = binding.root)

    override fun initListener() {
        adapter.setOnItemClickListener(this::onUserItemClick)
        // Every search outcome arrives through this observer, which is bound to the activity's
        // lifecycle, so results are delivered only while the screen is active.
        viewModel.userLiveData.observe(this) { resp -> handleSearchResult(resp) }

        binding.apply {
            ivBack.setOnClickListener(this@InvitedSearchActivity::onBackClick)
            tvSearch.setOnClickListener(this@InvitedSearchActivity::onSearchClick)
            etInput.setOnEditorActionListener(this@InvitedSearchActivity::onEditorAction)
        }
    }

    override fun initViews() {
        binding.apply {
            rv.adapter = adapter
            // showKeyboard runs on the main thread 500 ms after initViews, through the root view's
            // message queue.
            root.postDelayed(this@InvitedSearchActivity::showKeyboard, 500L)
        }
    }

    override fun initArguments(fromBundle: Bundle?) {
        showTopGradient()
    }

    private fun showKeyboard() {
        KeyboardUtil.showSoftInput(this, binding.etInput)
    }

    private fun onUserItemClick(baseAdapter: BaseListAdapter<*, *>?, view: View?, position: Int) {
        // A position with no item, or an item without a user, is ignored.
        val user = adapter.getItem(position)?.user ?: return
        val uid = user.uid
        // If no IUserApiService is registered with Axis, the safe call yields null and the click
        // does nothing.
        Axis.getService(IUserApiService::class.java)?.toUserInfoActivity(this, uid, null, false)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSearchClick(view: View) {
        doSearch()
    }

    /**
     * Searches on the keyboard's search action, or when Enter is released, so a hardware Enter
     * press searches once rather than on both key down and key up. Returning true marks every
     * editor action as handled, even ones that start no search.
     */
    private fun onEditorAction(view: TextView, i: Int, event: KeyEvent): Boolean {
        if (i == EditorInfo.IME_ACTION_SEARCH
            || (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
        ) {
            doSearch()
        }
        return true
    }

    private fun doSearch() {
        // Text is trimmed first, so input made only of spaces gets the empty-input tip.
        val input = binding.etInput.text.toString().trim()
        if (input.isEmpty()) {
            ToastUtil.showResourceLong(com.teltador.melnolia.me.R.string.invited_search_empty_input_tips)
            return
        }
        // A negative parsed value, including the -1 default for non-numeric input, is refused.
        // Any other value is searched.
        val uid = input.parseLongOrDefault(-1L)
        // For example, "abc" becomes -1 and gets the error tip, while "1024" is searched as uid
        // 1024.
        if (uid < 0L) {
            ToastUtil.showResourceLong(com.teltador.melnolia.me.R.string.invited_search_error_input_tips)
            return
        }
        searchUserByUid(uid)
    }

    private fun searchUserByUid(uid: Long) {
        // The loading shown here is hidden at the start of handleSearchResult.
        KeyboardUtil.hideSoftInput(this, binding.etInput)
        searchUid = uid
        showLoading()
        viewModel.searchUser(uid)
    }

    /**
     * hideLoading runs before the when, so loading also clears for result types that the else
     * branch ignores.
     */
    private fun handleSearchResult(result: ApiResult<SearchUserByUidRsp>) {
        hideLoading()
        when (result) {
            is ApiResult.ApiError -> {
                // If a result is already listed, a failure leaves it on screen and only shows a
                // toast. With nothing listed, the error layout takes the list's place.
                if (adapter.data.isNotEmpty()) {
                    showToast(result.error.message)
                } else {
                    showErrorLayout()
                }
            }
            is ApiResult.ApiSuccess -> {
                val user = result.data.user
                // A response without a user becomes an empty list, which replaces any earlier
                // result.
                val list = if (user == null) emptyList() else listOf(user)
                adapter.setNewData(list)
                // Setting the empty view here replaces any error view left by an earlier failed
                // search.
                showEmptyState()
            }
            else -> {}
        }
    }

    private fun showEmptyState() {
        adapter.setEmptyView(getEmptyView())
    }

    private fun showErrorLayout() {
        if (errorView == null) {
            errorView = MelnoLiaErrorView(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        // The retry action calls doSearch, which reads the field's current text again instead of
        // reusing the uid that failed.
        errorView?.showError {
            doSearch()
        }
        adapter.setEmptyView(errorView)
    }

    /**
     * Built on the first call and reused after that; its icon and text are set only when it is
     * created.
     */
    private fun getEmptyView(): MelnoLiaEmptyView {
        if (emptyView == null) {
            emptyView = MelnoLiaEmptyView(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                showEmptyState(
                    R.drawable.app_empty_icon,
                    ResourceUtils.getString(R.string.app_status_empty_tips)
                )
            }
        }
        return emptyView!!
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen loses the foreground, for example when a profile
        // opens after a row tap.
        KeyboardUtil.hideSoftInput(this, binding.etInput)
    }
}
