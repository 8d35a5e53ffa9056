/*
 * Fills one privilege badge from a CallPrivilegeInfo: background and icon images, a title, an HTML
 * subtitle, and a tap that routes to the info's link.
 */
package com.teltador.melnolia.call.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.melnolia.appbase.repositories.call.pojo.CallPrivilegeInfo
import com.teltador.melnolia.call.databinding.LayoutCallPrivilegeBinding
import app.glide.loadImage
import app.router2.AppRouter
import util.ext.isNotBlank
import app.viewutil.setHtmlText

class CallPrivilegeLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    var vb: LayoutCallPrivilegeBinding

    init {
        val inflater = LayoutInflater.from(context)
        vb = LayoutCallPrivilegeBinding.inflate(inflater, this)
    }

    fun setData(info: CallPrivilegeInfo) {
        // A local resource id takes precedence over an image URL; if neither is set, the current
        // image is left as it is. The icon below follows the same rule.
        if (info.backgroundRes != 0) {
            vb.ivBackground.setImageResource(info.backgroundRes)
        } else if (info.background.isNotBlank()) {
            vb.ivBackground.loadImage(info.background)
        }
        if (info.iconRes != 0) {
            vb.ivIcon.setImageResource(info.iconRes)
        } else if (info.icon.isNotBlank()) {
            vb.ivIcon.loadImage(info.icon)
        }

        vb.tvLabel.setText(info.title)
        vb.tvDiscount.setHtmlText(info.subtitle)
        // Each setData replaces the click listener. A blank jumpUrl makes taps do nothing, and
        // routing needs the view's context to be an Activity.
        setOnClickListener {
            if (info.jumpUrl.isNotBlank()) AppRouter.route(context as Activity, info.jumpUrl)
        }
    }
}
