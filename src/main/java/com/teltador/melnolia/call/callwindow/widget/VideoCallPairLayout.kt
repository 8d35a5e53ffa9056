/*
 * Fills a floating call-pair card from an IMMsgCallPair and forwards its buttons to
 * CallWindowListener. The layout binding is inflated directly into this view. The card inside it
 * gets the base class's swipe-to-dismiss listener, and getWindowLayout hands that card to the base
 * drag and animation code. Invite, setting and close clicks become onInviteClicked and
 * onCloseRequested calls. Detachment is reported as onWindowDetached only while the view has not
 * been marked destroyed.
 */
package com.teltador.melnolia.call.callwindow.widget

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.im.custom.IMMsgCallPair
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.databinding.LayoutCallWindowBinding
import app.glide.loadTransformed
import app.router2.AppRouter
import app.statistics.StatisticsUtil

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class VideoCallPairLayout (
    context: Context,
    callPair: IMMsgCallPair,
    listener: CallWindowListener
) : BaseCallPairLayout(context, callPair, listener) {

    private val binding: LayoutCallWindowBinding = LayoutCallWindowBinding.inflate(LayoutInflater.from(context), this)

    private var animatorSet: AnimatorSet? = null

    init {
        binding.inviteText.setOnClickListener(OnClickListener {
            FMLog.info("VideoCallPairLayout", "onBtnInviteClick")
            listener.onInviteClicked()
        })
        // Sets this view to full width and content height, replacing any params it had before.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only the card reacts to drags, so its top margin is what the base class moves.
        binding.cardLayout.setOnTouchListener(mSwipeToDismissListener)
        binding.settingButton.setOnClickListener(OnClickListener {
            // Close is requested first, then the click event is posted and the do-not-disturb
            // settings page is routed to.
            requestClose()
            StatisticsUtil.postEvent("PairCallWindowSettingClick")
            AppRouter.routeUrl("/setting/settingNoDisturb")
        })
        binding.closeButton.setOnClickListener(OnClickListener {
            requestClose()
        })
        setData(callPair)
    }

    private fun setData(callPair: IMMsgCallPair) {
        with(binding) {
            avatarImage.loadTransformed(
                callPair.avatar,
                com.teltador.melnolia.appbase.R.drawable.shape_image_default_bg
            )
            // Shows the user's remark if UserRemarkManager has one, with the nickname passed as
            // the fallback.
            nicknameText.text = UserRemarkManager.getRemark(callPair.uid, callPair.nickname)
            ageText.text = "${callPair.age}岁"
            expenseText.text = callPair.expense
            // This button text is kept only when pairType is neither 0 nor 1; both branches below
            // replace it with a fixed string resource.
            inviteText.text = callPair.btnMsg

            // 0: normal pair, 1: fast pair
            when (callPair.pairType) {
                0 -> {
                    binding.titleText.setText(R.string.call_normal_pair_window_title)
                    binding.inviteText.setText(R.string.call_normal_pair_window_button)
                    binding.backgroundImage.setImageResource(R.drawable.call_normal_pair_layout_bg)
                }

                1 -> {
                    binding.titleText.setText(R.string.call_fast_pair_window_title)
                    binding.inviteText.setText(R.string.call_fast_pair_window_button)
                    binding.backgroundImage.setImageResource(R.drawable.call_fast_pair_layout_bg)
                }

            }
        }
    }

    override fun markDestroyed() {
        super.markDestroyed()
        // Drops the avatar image so the card no longer holds it after destruction.
        binding.avatarImage.setImageDrawable(null)
        animatorSet?.cancel()
        animatorSet = null
    }

    override fun setLabel(label: String) {
        binding.countdownText.text = label
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A detach without a prior markDestroyed is reported to the listener; after destruction
        // only the avatar is cleared again.
        if(!mHadDestroy) {
            mListener.onWindowDetached()
        }else {
            binding.avatarImage.setImageDrawable(null)
        }
    }

    override fun getWindowLayout(): View {
        // The card, not this whole layout, is what the base class measures, moves and dismisses.
        return binding.cardLayout
    }

    fun requestClose() {
        mListener.onCloseRequested()
    }

    companion object
}
