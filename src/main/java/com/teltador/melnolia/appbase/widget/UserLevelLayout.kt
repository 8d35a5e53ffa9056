/*
 * Hosts an inflated layout inside a ConstraintLayout and adds no behaviour of its own. Each of the
 * three constructors calls the matching superclass constructor and then inflates into this view.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.melnolia.appbase.databinding.UserLevelLayoutBinding

class UserLevelLayout : ConstraintLayout {

    private val binding: UserLevelLayoutBinding

    /**
     * Attributes reach only the superclass; nothing here reads them.
     */
    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = UserLevelLayoutBinding.inflate(inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = UserLevelLayoutBinding.inflate(inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = UserLevelLayoutBinding.inflate(inflater, this)
    }
}
