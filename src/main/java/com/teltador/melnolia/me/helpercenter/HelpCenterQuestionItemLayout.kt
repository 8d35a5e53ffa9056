/*
 * Renders one help-center question as a tappable title, an answer below it and an arrow. Tapping
 * the title flips the question's collapse flag, hides or shows the answer, rotates the arrow and
 * then calls mClick. The flag is stored on the HelpCenterQuestion object rather than the view.
 * Binding the same object again through setQuestion therefore restores its expanded or collapsed
 * state.
 */
package com.teltador.melnolia.me.helpercenter

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.me.databinding.HelpCenterQuestionItemLayoutBinding
import app.common.dimen
import app.viewutil.setVisibleIf
import com.teltador.melnolia.me.helpercenter.HelpCenterQuestionItem as HelpCenterQuestion

class HelpCenterQuestionItemLayout : LinearLayout {

    private var question: HelpCenterQuestion? = null
    private val vb: HelpCenterQuestionItemLayoutBinding
    var mClick: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Attaches the inflated views directly to this layout, which is why orientation and
        // padding are set here.
        vb = HelpCenterQuestionItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        orientation = VERTICAL
        val padding = R.dimen.app_margin_horizontal.dimen
        this.setPadding(padding, 0, padding, 0)
        vb.tvTitle.setOnClickListener(this::onItemClick)
    }

    /**
     * Does nothing until setQuestion has supplied a question.
     */
    private fun onItemClick(view: View) {
        this.question?.let {
            it.collapse = !it.collapse
            setCollapse(it.collapse)
            mClick?.invoke()
        }
    }

    private fun setCollapse(collapse: Boolean) {
        vb.tvAnswer.setVisibleIf(!collapse)
        // Collapsed means answer hidden and arrow at 0 degrees; expanded means answer shown and
        // arrow at 90 degrees. With a single value, ObjectAnimator starts from the arrow's current
        // rotation, so rebinding to the same state causes no visible turn.
        val endDegrees = if (collapse) 0.0f else 90.0f
        val animator = ObjectAnimator.ofFloat(vb.ivArrow, "rotation", endDegrees)
        animator.start()
    }

    fun setQuestion(question: HelpCenterQuestion) {
        this.question = question
        vb.tvTitle.text = question.question.title
        vb.tvAnswer.text = question.question.description
        setCollapse(question.collapse)
    }

    companion object
}
