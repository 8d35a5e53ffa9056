/*
 * A placeholder for an empty list whose icon, message and action button depend on a status code
 * and, in the permission case, also on a list type. updateEmptyView stores the status, fills the
 * views and then makes the whole layout visible. Both click handlers read that stored status. The
 * button callback therefore gets whichever status was shown last. A tap on the message text opens
 * the privacy setting route only in the location-disabled state. hide sets the whole layout gone.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.ResourceUtils
import app.router2.AppRouter
import app.viewutil.gone
import app.viewutil.setHtmlText
import app.viewutil.visible
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.EmptyStatusLayoutBinding

class ListEmptyStatusLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = EmptyStatusLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts at 0, which matches no STATUS_ constant, so before the first updateEmptyView a tap on
     * the message does nothing and the callback receives 0.
     */
    var mStatus = 0
    /**
     * Receives the current status so that one callback can handle every state; while it is null, a
     * tap on the button does nothing.
     */
    var mEmptyLayoutOpenButtonClickCallback: ((status: Int) -> Unit)? = null

    init {
        binding.tvOpen.setOnClickListener(::invokeOpenCallback)
        // Here the message text, not the button, is the click target; it only acts in the
        // location-disabled state.
        binding.tvEmpty.setOnClickListener(::onPrivacySettingClick)
    }

    private fun invokeOpenCallback(view: View) {
        mEmptyLayoutOpenButtonClickCallback?.invoke(mStatus)
    }

    private fun onPrivacySettingClick(view: View) {
        if (mStatus == STATUS_LOCATION_DISABLE) {
            AppRouter.routeUrl("/setting/privacySetting")
        }
    }

    /**
     * A status that matches no branch still updates mStatus and shows the view, but it leaves the
     * previous icon and texts. In the permission case, a listType other than the two constants
     * shows the button with whatever text it had before.
     */
    fun updateEmptyView(listType: Int, status: Int) {
        this.mStatus = status
        when (status) {
            STATUS_NORMAL -> {
                binding.ivEmpty.setImageResource(R.drawable.app_empty_icon)
                binding.tvEmpty.text = "暂无数据"
                // The normal state has no action, so the button is hidden. Every other branch
                // calls visible again because an earlier normal state may have hidden it.
                binding.tvOpen.gone()
            }

            STATUS_SWITCH_DISABLE -> {
                binding.ivEmpty.setImageResource(R.drawable.personal_recommend_disable_status_icon)
                binding.tvEmpty.setText(R.string.recommend_personalized_recommend_disable_tips)
                binding.tvOpen.setText(R.string.recommend_enable_personalized_btn)
                binding.tvOpen.visible()
            }

            STATUS_LOCATION_DISABLE -> {
                binding.ivEmpty.setImageResource(R.drawable.app_error_icon)
                // This message goes through setHtmlText instead of setText, unlike the other
                // states.
                binding.tvEmpty.setHtmlText(
                    ResourceUtils.getString(R.string.location_disable_status_tips)
                )
                binding.tvOpen.setText(R.string.location_disable_status_button)
                binding.tvOpen.visible()
            }

            STATUS_PERMISSION_DISABLE -> {
                binding.ivEmpty.setImageResource(R.drawable.app_empty_icon)
                binding.tvOpen.visible()
                when (listType) {
                    LIST_TYPE_LOCATION_RECOMMEND -> {
                        binding.tvEmpty.setText(R.string.recommend_location_list_empty_tips)
                        binding.tvOpen.setText(R.string.recommend_location_list_empty_button)
                    }

                    LIST_TYPE_MOMENT_LOCATION -> {
                        binding.tvEmpty.setText(R.string.moment_location_list_empty_tips)
                        binding.tvOpen.setText(R.string.moment_location_list_empty_button)
                    }
                }
            }
        }
        this.visible()
    }

    fun hide() {
        this.gone()
    }

    fun setLabelTextColor(color: Int) {
        binding.tvEmpty.setTextColor(color)
    }

    companion object {
        const val LIST_TYPE_LOCATION_RECOMMEND = 1
        const val LIST_TYPE_MOMENT_LOCATION = 2

        const val STATUS_NORMAL = 1
        const val STATUS_SWITCH_DISABLE = 2
        const val STATUS_LOCATION_DISABLE = 3
        const val STATUS_PERMISSION_DISABLE = 4
    }
}
