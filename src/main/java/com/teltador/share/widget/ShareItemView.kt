/*
 * Shows one share target as an icon above a name, set from XML attributes or through the two
 * setters. The constructor inflates the item layout into this FrameLayout, finds the two child
 * views, and applies app_icon and app_name when they are given.
 */
package com.teltador.share.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.teltador.share.R

class ShareItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView

    private val nameView: TextView

    init {
        View.inflate(context, R.layout.share_item_layout, this)
        icon = findViewById(R.id.mIvShareIcon)
        nameView = findViewById(R.id.mTvShareName)

        val a = context.obtainStyledAttributes(attrs, R.styleable.ShareItemView)
        val appIcon = a.getResourceId(R.styleable.ShareItemView_app_icon, 0)
        // A resource id of 0 means the attribute was not set, so the layout's own image stays.
        if (appIcon > 0) {
            icon.setImageResource(appIcon)
        }
        val appName = a.getString(R.styleable.ShareItemView_app_name)
        if (appName != null) {
            nameView.text = appName
        }
        // Frees the TypedArray once both attributes have been read.
        a.recycle()
    }

    fun setAppIcon(iconRes: Int) {
        icon.setImageResource(iconRes)
    }

    fun setAppName(nameRes: Int) {
        nameView.setText(nameRes)
    }

}
