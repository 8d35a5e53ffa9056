/*
 * Shows a summary of invitation counts and points rewards, and routes taps to two detail screens.
 * The binding is inflated into this layout when the view is built. Each constructor then wires the
 * same four click targets, and setInviteSummary later fills the text views from an
 * InviteInfoSummary. The "more" and "entry" view of each pair lead to the same destination.
 */
package com.teltador.melnolia.me.invite.info.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.melnolia.appbase.repositories.invite.pojo.InviteInfoSummary
import com.teltador.melnolia.me.databinding.LayoutInviteDataBinding
import com.teltador.melnolia.me.invite.user.InvitedUserActivity
import app.router2.AppRouter

class InviteDataLayout : ConstraintLayout {
    /**
     * Inflated with this view as parent, so the layout's children are added straight into this
     * ConstraintLayout. Property initializers run after the super call and before any constructor
     * body, which is why every constructor can already use the binding.
     */
    private val binding: LayoutInviteDataBinding =
        LayoutInviteDataBinding.inflate(LayoutInflater.from(context), this)
    private var inviteSummary: InviteInfoSummary? = null

    /**
     * Copies each value and its label into its own text view. Calling it again overwrites every
     * field with the new summary.
     */
    fun setInviteSummary(summary: InviteInfoSummary) {
        inviteSummary = summary
        with(binding) {
            binding.tvInvitedNumOfToday.text = summary.invitedNumOfToday
            binding.tvTotalInvitedNum.text = summary.totalInvitedNum
            binding.tvTotalInvitedNumLabel.text = summary.totalInvitedNumLabel
            binding.tvInvitedNumOfTodayLabel.text = summary.invitedNumOfTodayLabel
            binding.tvPointsRewardOfToday.text = summary.pointsRewardOfToday
            binding.tvPointsRewardOfTodayLabel.text = summary.pointsRewardOfTodayLabel
            binding.tvPointsRewardOfWeek.text = summary.pointsRewardOfWeek
            binding.tvPointsRewardOfWeekLabel.text = summary.pointsRewardOfWeekLabel
        }
    }

    constructor(context: Context) : super(context) {
        binding.invitedUsersMore.setOnClickListener(::openInvitedUsers)
        binding.invitedUsersEntry.setOnClickListener(::openInvitedUsers)
        binding.pointsHistoryEntry.setOnClickListener(::openPointsHistory)
        binding.pointsHistoryMore.setOnClickListener(::openPointsHistory)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.invitedUsersMore.setOnClickListener(::openInvitedUsers)
        binding.invitedUsersEntry.setOnClickListener(::openInvitedUsers)
        binding.pointsHistoryEntry.setOnClickListener(::openPointsHistory)
        binding.pointsHistoryMore.setOnClickListener(::openPointsHistory)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        binding.invitedUsersMore.setOnClickListener(::openInvitedUsers)
        binding.invitedUsersEntry.setOnClickListener(::openInvitedUsers)
        binding.pointsHistoryEntry.setOnClickListener(::openPointsHistory)
        binding.pointsHistoryMore.setOnClickListener(::openPointsHistory)
    }

    private fun openInvitedUsers(view: View) {
        // Requires the view's context to be an Activity. If the layout is created with any other
        // Context, this cast throws when the view is tapped.
        InvitedUserActivity.start(this.context as Activity)
    }

    private fun openPointsHistory(view: View) {
        AppRouter.routeUrl(
            "/wallet/points/history?type=9"
        )
    }
}
