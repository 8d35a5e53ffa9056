/*
 * A vertical LinearLayout inflates a moment header and sets its expandable text to stay fully
 * open, with no animation and no toggle. Callers pass a Moment to setData. They then drive
 * playback through expand and collapse, which start and stop playback on the inner moment layout.
 * getMomentLayout exposes that inner layout directly.
 */
package com.teltador.melnolia.moment.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.moment.api.ui.MomentItemLayout
import com.teltador.melnolia.moment.databinding.LayoutMomentInfoHeaderBinding

class MomentInfoHeaderLayout : LinearLayout {

    /**
     * Every constructor assigns this before anything else touches it, so it is set for the view's
     * whole lifetime.
     */
    private val binding: LayoutMomentInfoHeaderBinding

    constructor(context: Context?) : super(context) {
        // Passing this as the root attaches the inflated children straight into this layout.
        binding = LayoutMomentInfoHeaderBinding.inflate(LayoutInflater.from(getContext()), this)

        orientation = VERTICAL

        binding.layoutMoment.expandableTextView.setSupportExpandCollapseAnim(false)
        binding.layoutMoment.expandableTextView.setCollapsed(false)
        binding.layoutMoment.expandableTextView.setHideToggleView(true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutMomentInfoHeaderBinding.inflate(LayoutInflater.from(getContext()), this)

        orientation = VERTICAL

        binding.layoutMoment.expandableTextView.setSupportExpandCollapseAnim(false)
        binding.layoutMoment.expandableTextView.setCollapsed(false)
        binding.layoutMoment.expandableTextView.setHideToggleView(true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LayoutMomentInfoHeaderBinding.inflate(LayoutInflater.from(getContext()), this)

        orientation = VERTICAL

        binding.layoutMoment.expandableTextView.setSupportExpandCollapseAnim(false)
        binding.layoutMoment.expandableTextView.setCollapsed(false)
        binding.layoutMoment.expandableTextView.setHideToggleView(true)
    }


    fun setData(moment: Moment) {
        binding.layoutMoment.setData(moment)
    }

    /**
     * This leaves the text's expanded state alone and only starts playback.
     */
    fun expand() {
        binding.layoutMoment.startPlayback()
    }

    fun collapse() {
        binding.layoutMoment.stopPlayback()
    }

    fun getMomentLayout(): MomentItemLayout {
        return binding.layoutMoment
    }
}
