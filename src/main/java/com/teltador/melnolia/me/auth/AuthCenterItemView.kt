/*
 * Builds one auth center row: a horizontal, vertically centered layout that inflates its children,
 * reads an icon and label from XML attributes, and exposes setters for the status button, reward
 * text and subtitle. The activity calls these setters whenever a bound UserInfo value changes.
 */
package com.teltador.melnolia.me.auth

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.AuthCenterItemViewBinding

import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import app.display.dp

class AuthCenterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object

    /**
     * The two-argument inflate attaches the layout's views directly to this row.
     */
    private val binding = AuthCenterItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = LinearLayout.HORIZONTAL
        // 16 dp padding left and right, none vertically.
        setPadding(16f.dp, 0, 16f.dp, 0)
        initAttrs(context, attrs, defStyleAttr)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // A missing ac_icon yields resource id 0; the TypedArray is recycled before the values are
        // applied to the views.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthCenterItemView, defStyleAttr, 0)
        val icon = typedArray.getResourceId(R.styleable.AuthCenterItemView_ac_icon, 0)
        val label = typedArray.getString(R.styleable.AuthCenterItemView_ac_label)
        typedArray.recycle()
        binding.icon.setImageResource(icon)
        binding.label.text = label
    }

    /**
     * Authenticated shows a grey "已认证" button, otherwise a red "去认证"; both colors are opaque ARGB
     * ints.
     */
    fun setAuth(auth: Boolean) {
        if (auth) {
            binding.button.setBackgroundResource(R.drawable.shape_auth_center_had_auth_button_bg)
            binding.button.setTextColor(0xFFA1A4AC.toInt())
            binding.button.text = "已认证"
        } else {
            binding.button.setBackgroundResource(R.drawable.shape_auth_center_go_auth_button_bg)
            binding.button.setTextColor(0xFFFF254D.toInt())
            binding.button.text = "去认证"
        }
    }

    fun setReward(reward: String?) {
        // Null or empty hides the reward text.
        if (reward.isNullOrEmpty()) {
            binding.rewardText.setGone()
        } else {
            binding.rewardText.setVisible()
            binding.rewardText.text = reward
        }

    }

    fun setSubtitle(subtitle: String) {
        // Empty hides the subtitle, though its text is still set.
        binding.subtitleText.setVisibleIf(subtitle.isNotEmpty())
        binding.subtitleText.text = subtitle
    }
}
