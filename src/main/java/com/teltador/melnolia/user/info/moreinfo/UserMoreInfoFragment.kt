/*
 * Shows the extra profile details of one user: a base-info section whose item clicks open
 * selectors on the host UserActivity, and the verification tags layout. Data reaches showUserInfo
 * by three paths: cached info when the view is created, successful results from UserVM's
 * userInfoResult, and EventBus LongUserIdEvents whose user id matches UserVM's uid. On the
 * signed-in user's own profile, the cached and event paths read AccountModel's info instead of
 * UserVM's. The EventBus subscription lasts from onCreate to onDestroy.
 */
package com.teltador.melnolia.user.info.moreinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.account2.AccountModel
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.user.databinding.UserMoreInfoFragmentBinding
import com.teltador.melnolia.user.edit.UserInfoEditVM
import com.teltador.melnolia.user.info.UserActivity
import com.teltador.melnolia.user.info.UserBaseFragment
import com.teltador.melnolia.user.info.UserVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.statusbar.StatusBarConfig
import app.event.LongUserIdEvent

class UserMoreInfoFragment : UserBaseFragment() {

    companion object

    /**
     * Inflated once with no parent and reused; its root is handed to the status bar configuration
     * below.
     */
    private val binding by lazy {
        UserMoreInfoFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    // 用户视图模型
    private val userVM by lazy {
        // Scoped to the activity, so this fragment shares one UserVM instance with the host
        // activity and its other fragments.
        ViewModelProvider(requireActivity()).get(UserVM::class.java)
    }

    private val editVM by lazy {
        ViewModelProvider(requireActivity()).get(UserInfoEditVM::class.java)
    }

    override fun createConfigure(): StatusBarConfig {
        return StatusBarConfig(
            root = binding.root
        ).apply {
            setStatusBarMode(0)
            setFullScreen(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so this fragment receives events for its whole
        // lifetime, not only while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Shows whatever info is already cached before any network result arrives; later updates
        // come through the observer and the event handler.
        loadUserInfo()
        initListeners()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoUpdateEvent(longUserIdEvent: LongUserIdEvent) {
        // The event only selects which user changed. The shown data is the account's own info for
        // the self profile, otherwise the viewed user's info, and a null info is ignored.
        val userInfo = if (userVM.isSelf()) AccountModel.userInfo else userVM.userInfo
        val isOK = longUserIdEvent.userId == userVM.uid
        FMLog.debug("UserMoreInfoFragment", "onUserInfoUpdateEvent match=$isOK")
        if (isOK && userInfo != null) {
            showUserInfo(userInfo)
        }
    }

    // 加载用户信息
    private fun loadUserInfo() {
        if (userVM.isSelf()) {
            AccountModel.userInfo?.let(::showUserInfo)
        } else {
            userVM.userInfo?.let(::showUserInfo)
        }
    }

    private fun initListeners() {
        // 基础信息点击监听
        binding.layoutUserInfo.mListener = (object : UserBaseInfoLayout.ItemClickListener {
            // These callbacks cast the host to UserActivity, so the fragment must be hosted by
            // that activity or the cast throws ClassCastException.
            override fun onEmotionalStateClick(state: String?) {
                (requireActivity() as UserActivity).showEmotionalStateSelector(state)
            }

            override fun onConstellationClick(state: String?) {
            }

            override fun onZodiacsClick(state: String?) {
            }

            override fun onHometownClick(province: String?, city: String?) {
                (requireActivity() as UserActivity).showCitySelector(province, city)
            }

            override fun onIncomeClick(state: String?) {
                (requireActivity() as UserActivity).showIncomeSelector(state)
            }

            override fun onOccupationClick(type: Int, state: String?) {
                (requireActivity() as UserActivity).showOccupationSelector(type, state)
            }

            override fun onWeightClick(type: Int, value: Float) {
                (requireActivity() as UserActivity).showWeightSelector(type, value)
            }

            override fun onHeightClick(type: Int, value: Float) {
                (requireActivity() as UserActivity).showHeightSelector(type, value)
            }
        })

        // 监听数据
        userVM.userInfoResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.ApiSuccess<JBResponse<UserInfo>> -> {
                    // Only successful results with a non-null payload are shown; failures leave
                    // the current display unchanged.
                    result.data.data?.let(::showUserInfo)
                }
                else -> {}
            }
        }
    }

    // 显示用户信息
    private fun showUserInfo(userInfo: UserInfo) {
        // 显示信息
        binding.layoutUserInfo.setUserInfo(userInfo)
        // Both sections receive the same UserInfo, and the auth layout rebinds its observers to it
        // on each call.
        binding.layoutAuth.setUserInfo(userInfo)
    }

}
