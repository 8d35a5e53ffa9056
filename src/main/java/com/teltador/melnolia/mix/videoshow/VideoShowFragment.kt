/*
 * Plays a user's media in a VideoShowPagerLayout and turns its avatar, more, call and chat clicks
 * into profile navigation, an unfollow dialog, a video call or a chat/say-hi request. In
 * onCreateView, super builds the view from createConfigure, which makes pagerLayout the content;
 * loadArguments then fills it and initListeners wires the clicks and LiveData. userInfo, set in
 * loadArguments, is shared by startVideoCall, updateCallButton and onResume. Results from
 * VideoShowVM arrive through sayHiLiveData and videoCallInfoLiveData, observed on
 * viewLifecycleOwner. onPause and onResume pause and resume the current page, and each resume also
 * refreshes the call-button info.
 */
package com.teltador.melnolia.mix.videoshow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import util.ext.isNotBlank
import util.ext.showToast
import com.teltador.core.axis.Axis
import app.statusbar.StatusBarConfig
import com.teltador.framework.core.fragment.BaseFragment
import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import user.follow.UnfollowDialogHelper
import com.teltador.melnolia.appbase.biz.user.pojo.BatchSayHiResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo
import com.teltador.melnolia.appbase.biz.videoshow.VideoShowPagerLayout
import callback.ActionCallback
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.user.api.IUserApiService

class VideoShowFragment : BaseFragment() {

    /**
     * Built lazily from the host activity; createConfigure is its first use, so it exists before
     * loadArguments fills it.
     */
    private val pagerLayout by lazy {
        VideoShowPagerLayout(requireActivity())
    }

    private val viewModel by lazy { ViewModelProvider(this).get(VideoShowVM::class.java) }

    /**
     * Set only when loadArguments finds both the user and the list, so it stays null, and calls
     * and button updates do nothing, if either is missing.
     */
    private var userInfo: UserInfo? = null
    /**
     * Optional: VideoShowActivity never puts a "moment" argument, so it is null when hosted there.
     */
    private var moment: Moment? = null

    fun loadArguments() {
        val user = arguments?.getSerializable("user") as? UserInfo ?: return
        val mediaList = arguments?.getSerializable("list") as? ArrayList<JBMediaItem> ?: return
        // getInt already yields 0 for a missing key; the elvis only covers a null arguments
        // bundle.
        val position = arguments?.getInt("position") ?: 0
        moment = arguments?.getSerializable("moment") as? Moment
        userInfo = user
        pagerLayout.setMoment(moment)
        pagerLayout.setUser(user)
        pagerLayout.setMediaList(mediaList, position)
    }

    fun initListeners() {
        pagerLayout.mListener = object : VideoShowPagerLayout.ActionListener {
            override fun onAvatarClick(user: UserInfo) {
                Axis.getService(IUserApiService::class.java)
                    .toUserInfoActivity(requireActivity(), user.uid,user, true)
            }

            override fun onMoreClick(user: UserInfo) {
                // Captures the fragment and user so that confirming the unfollow dialog triggers
                // updateRelationship on this fragment's view model.
                class ConfirmCallback(private val fragment: VideoShowFragment, private val user: UserInfo) : ActionCallback {
                    override fun onAction() {
                        fragment.viewModel.updateRelationship(user)
                    }
                }

                UnfollowDialogHelper.showUnfollowDialog(requireActivity(), user, "VideoShow", ConfirmCallback(this@VideoShowFragment, user))
            }

            override fun onActionOneClick(user: UserInfo) {
                this@VideoShowFragment.startVideoCall()
            }

            override fun onActionTwoClick(user: UserInfo) {
                this@VideoShowFragment.viewModel.chatOrSayHi(this@VideoShowFragment, user)
            }
        }

        // The loading indicator is hidden on every result, but only ApiError is acted on. Error
        // code 20050 carrying a BatchSayHiResp opens the batch say-hi error dialog, and any other
        // error shows its message as a toast.
        viewModel.sayHiLiveData.observe(viewLifecycleOwner) {
            hideLoading()
            if (it is ApiResult.ApiError) {
                if (20050 == it.error.code) {
                    (it.value as? BatchSayHiResp)?.let {
                        Axis.getService(IUserApiService::class.java).showBatchSayHiErrDialog(requireActivity(), it)
                    }
                } else showToast(it.error.message)
            }
        }

        viewModel.videoCallInfoLiveData.observe(viewLifecycleOwner) {
            this.updateCallButton(it)
        }
    }

    private fun updateCallButton(it: VideoCallButtonInfo) {
        // Applies the info only when its title is non-blank and its timestamp field equals the
        // shown user's uid. A response for another user, or an empty one, leaves the button
        // unchanged.
        it.takeIf { it.title.isNotBlank() && userInfo?.uid == it.timestamp }?.let {
            pagerLayout.setCallButtonInfo(it)
        }
    }

    private fun startVideoCall() {
        // Does nothing until loadArguments has stored a user.
        val user = userInfo ?: return
        val uid = user.uid
        val imAccId = user.imAccId
        // Tags the call with the "video_show" source and passes the user's uid and IM account id.
        val createCallParam = CreateOrAnswerCallParam("video_show", uid, imAccId, 0, 0, 0)
        Axis.getService(ICallApiService::class.java).createCallParam(requireActivity(), createCallParam)
    }

    override fun createConfigure(): StatusBarConfig {
        val config = StatusBarConfig(contentView = pagerLayout)
        // Falls back to false when the argument is absent.
        config.attachToRoot(arguments?.getBoolean("attach_to_root") ?: false)
        config.statusBarColor(0)
        return config
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // super must run first because it creates the view from createConfigure. loadArguments and
        // initListeners rely on pagerLayout being the content, and initListeners observes with
        // viewLifecycleOwner.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        loadArguments()
        initListeners()
        return view
    }

    override fun onPause() {
        super.onPause()
        pagerLayout.pauseCurrentPage()
    }

    override fun onResume() {
        super.onResume()
        // Asks for fresh call-button info on each resume; the reply passes through
        // updateCallButton's uid check.
        userInfo?.let { viewModel.getVideoCallButtonInfo(it.uid) }
        pagerLayout.resumeCurrentPage()
    }

    companion object
}
