/*
 * Shows a row of five selectable tabs and nine points-history entries, and turns taps into either
 * a tab number for the host or a jump to the points log. Each constructor wires all fourteen views
 * to the single onTabClick handler, which tells them apart by view identity. A click never
 * recolors the tabs: the highlight changes only when setType is called. A host that wants the
 * tapped tab shown as selected has to call setType from its mTabSelectListener, so the listener
 * and setType form a round trip.
 */
package com.teltador.melnolia.me.invite.info.widget

import app.account.AccountManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.core.axis.Axis
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.LayoutInviteMyRewardBinding
import com.teltador.melnolia.pay.api.IPayApiService
import app.common.ResourceUtils

class InviteMyRewardLayout : ConstraintLayout {
    private val binding = LayoutInviteMyRewardBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Receives 1 to 5 for the tapped tab. While it is null, tab taps are ignored, though
     * points-history taps still open the points log.
     */
    var mTabSelectListener: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding.tvType1.setOnClickListener(::onTabClick)
        binding.tvType2.setOnClickListener(::onTabClick)
        binding.tvType3.setOnClickListener(::onTabClick)
        binding.tvType4.setOnClickListener(::onTabClick)
        binding.tvType5.setOnClickListener(::onTabClick)

        binding.pointsHistoryEntry1.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry2.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry3.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry4.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry5.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry6.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry7.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry8.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry9.setOnClickListener(::onTabClick)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.tvType1.setOnClickListener(::onTabClick)
        binding.tvType2.setOnClickListener(::onTabClick)
        binding.tvType3.setOnClickListener(::onTabClick)
        binding.tvType4.setOnClickListener(::onTabClick)
        binding.tvType5.setOnClickListener(::onTabClick)

        binding.pointsHistoryEntry1.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry2.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry3.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry4.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry5.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry6.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry7.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry8.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry9.setOnClickListener(::onTabClick)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        binding.tvType1.setOnClickListener(::onTabClick)
        binding.tvType2.setOnClickListener(::onTabClick)
        binding.tvType3.setOnClickListener(::onTabClick)
        binding.tvType4.setOnClickListener(::onTabClick)
        binding.tvType5.setOnClickListener(::onTabClick)

        binding.pointsHistoryEntry1.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry2.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry3.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry4.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry5.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry6.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry7.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry8.setOnClickListener(::onTabClick)
        binding.pointsHistoryEntry9.setOnClickListener(::onTabClick)
    }

    /**
     * Resets all five tabs to the normal color before highlighting one, so at most one tab is
     * selected at a time. For example, setType(3) leaves tabs 1, 2, 4 and 5 normal and colors tab
     * 3. A value outside 1 to 5 matches no branch and leaves every tab normal.
     */
    fun setType(type: Int) {
        binding.tvType1.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_normal))
        binding.tvType2.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_normal))
        binding.tvType3.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_normal))
        binding.tvType4.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_normal))
        binding.tvType5.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_normal))

        when (type) {
            1 -> {
                binding.tvType1.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_selected))
            }
            2 -> {
                binding.tvType2.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_selected))
            }
            3 -> {
                binding.tvType3.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_selected))
            }
            4 -> {
                binding.tvType4.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_selected))
            }
            5 -> {
                binding.tvType5.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_selected))
            }
        }
    }

    /**
     * Handles clicks from every wired view. The outer when matches the five tab views by identity,
     * since View does not override equals, and maps tvType1 through tvType5 to 1 through 5. Any
     * other view falls through to the inner check.
     */
    private fun onTabClick(view: View) {
        when (view) {
            this.binding.tvType1 -> {
                this.mTabSelectListener?.invoke(1)
            }
            this.binding.tvType2 -> {
                this.mTabSelectListener?.invoke(2)
            }
            this.binding.tvType3 -> {
                this.mTabSelectListener?.invoke(3)
            }
            this.binding.tvType4 -> {
                this.mTabSelectListener?.invoke(4)
            }
            this.binding.tvType5 -> {
                this.mTabSelectListener?.invoke(5)
            }
            else -> {
                // True for any of the nine points-history entries and false for any other view, so
                // only those entries open the points log. All nine make the same call with the
                // same arguments.
                var click = when (view) {
                    this.binding.pointsHistoryEntry1, this.binding.pointsHistoryEntry2, this.binding.pointsHistoryEntry3,
                    this.binding.pointsHistoryEntry4, this.binding.pointsHistoryEntry5, this.binding.pointsHistoryEntry6,
                    this.binding.pointsHistoryEntry7, this.binding.pointsHistoryEntry8, this.binding.pointsHistoryEntry9,
                    -> {
                        true
                    }
                    else -> false
                }
                // The pay service is looked up at click time and given the current account's uid.
                // If Axis returns no IPayApiService, the safe call skips the navigation and
                // nothing happens.
                if (click) {
                    Axis.getService(IPayApiService::class.java)
                        ?.toPointsLogActivity(9, AccountManager.getUid())
                }
            }
        }

    }
}
