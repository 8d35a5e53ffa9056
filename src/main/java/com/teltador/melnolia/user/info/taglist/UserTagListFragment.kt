/*
 * Shows a user's personality and interest tags in two UserInfoTagLayout groups. On view creation,
 * it asks the shared UserVM to load the selected tags, then observes the result and splits it by
 * type into the two groups. When viewing one's own profile, it also listens for TagListEvent on
 * the main thread and rebinds only the group of the changed type. Registration with EventBus lasts
 * from onCreate to onDestroy.
 */
package com.teltador.melnolia.user.info.taglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.statusbar.StatusBarConfig
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.UserTagItem
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserTagsResp
import event.TagListEvent
import com.teltador.melnolia.user.databinding.UserTagListFragmentBinding
import com.teltador.melnolia.user.info.UserBaseFragment
import com.teltador.melnolia.user.info.UserVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserTagListFragment : UserBaseFragment() {

    private val binding by lazy {
        UserTagListFragmentBinding.inflate(
            LayoutInflater.from(requireActivity()),
            null,
            false
        )
    }

    /**
     * Scoped to the activity, so this fragment shares the same UserVM, and its isSelf and
     * userTags, with other fragments of that activity.
     */
    private val viewModel: UserVM by lazy {
        ViewModelProvider(requireActivity()).get(UserVM::class.java)
    }

    override fun createConfigure(): StatusBarConfig {
        val config = StatusBarConfig(rootView = binding.root)
        config.setStatusBarMode(0)
        config.setFullScreen(false)
        return config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The load is requested before the observer is attached. The result is still delivered,
        // because LiveData gives a new observer its latest value.
        loadTags()
        observeTags()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it rebinds views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTagListUpdated(event: TagListEvent) {
        FMLog.debug("UserTagListFragment", "onTagListUpdated $event")
        // Edits from the tag editor apply only to the user's own profile, never to someone else's.
        if (viewModel.isSelf()) {
            updateTagsForType(event.type, event.tags)
        }
    }

    private fun loadTags() {
        viewModel.loadUserSelectedTags()
    }

    private fun observeTags() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed, even
        // though the fragment lives on.
        viewModel.userTags.observe(viewLifecycleOwner) { handleTagsResponse(it) }
    }

    private fun handleTagsResponse(resp: GetUserTagsResp) {
        splitAndShowTags(resp)
    }

    /**
     * Builds fresh lists on every response, so the "+" item that bindTags appends never piles up
     * across responses. Tags of any type other than 1 or 2 are dropped.
     */
    private fun splitAndShowTags(resp: GetUserTagsResp) {
        val interests = ArrayList<UserTagItem>()
        val personalities = ArrayList<UserTagItem>()

        resp.tagList.map {
            when (it.type) {
                1 -> personalities.add(it)
                2 -> interests.add(it)
            }
        }

        binding.layoutInterest.bindTags(2, interests, viewModel.isSelf())

        binding.layoutPersonality.bindTags(1, personalities, viewModel.isSelf())
    }

    /**
     * toMutableList makes a new list, so the "+" item that bindTags may append does not change the
     * event's list. Unknown types are ignored.
     */
    private fun updateTagsForType(type: Int, list: List<UserTagItem>) {
        when (type) {
            1 -> binding.layoutPersonality.bindTags(type, list.toMutableList(), viewModel.isSelf())
            2 -> binding.layoutInterest.bindTags(type, list.toMutableList(), viewModel.isSelf())
        }
    }

    companion object
}
