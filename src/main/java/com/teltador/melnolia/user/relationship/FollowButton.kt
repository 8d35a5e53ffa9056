/*
 * Shows a user's follow relationship as a styled button, turning an integer relationship code into
 * a background, label and text colour. setUserInfo stores the user, rebinds the KvoBinder to it
 * and paints the current value at once. After that, the annotated handler repaints the button when
 * a "kvo_relationship" change for UserInfo arrives. The binding is dropped on every detach and
 * restored on reattach from the stored user, so setUserInfo must be called before the button can
 * follow changes.
 */
package com.teltador.melnolia.user.relationship

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.kvo.KvoBinder
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.LayoutUserRelationshipStatusBinding
import app.common.ResourceUtils
import app.kvo.KvoEvent

class FollowButton : FrameLayout {

    companion object

    /**
     * Each constructor inflates the same layout with this view as parent, so the layout's views
     * become children of this FrameLayout.
     */
    private val binding: LayoutUserRelationshipStatusBinding
    val kvoHelper = KvoBinder(this)
    /**
     * Stays null until setUserInfo is called; it is kept so onAttachedToWindow can rebind after a
     * detach.
     */
    private var userInfo: UserInfo? = null

    constructor(context: Context) : super(context) {
        val inflater = android.view.LayoutInflater.from(context)
        binding = LayoutUserRelationshipStatusBinding.inflate(inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = android.view.LayoutInflater.from(context)
        binding = LayoutUserRelationshipStatusBinding.inflate(inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val inflater = android.view.LayoutInflater.from(context)
        binding = LayoutUserRelationshipStatusBinding.inflate(inflater, this)
    }

    @KvoMethodAnnotation(name = "kvo_relationship", sourceClass = UserInfo::class)
    private fun onRelationshipUpdate(event: KvoEvent) {
        // A null event value falls back to 0, which shows the go-follow state.
        val value = (event.value as Int?) ?: 0
        FMLog.instance.debug("FollowButton", "onRelationshipUpdate $value")
        setRelationship(value)
    }

    private fun setRelationship(relationship: Int) {
        // Codes 0 and 2 share the go-follow look and 1 shows followed. Any other value, including
        // negatives, shows the mutual-follow label with the followed styling.
        when(relationship) {
            0 -> {
                setBackgroundResource(R.drawable.shape_relationship_go_follow_btn)
                binding.contentButton.setText(AppBaseR.string.relationship_go_follow)
                binding.contentButton.setTextColor(ResourceUtils.getColor(R.color.relationship_button_go_follow_color))
            }
            1 -> {
                setBackgroundResource(R.drawable.shape_relationship_followed_btn)
                binding.contentButton.setText(AppBaseR.string.relationship_followed)
                binding.contentButton.setTextColor(ResourceUtils.getColor(R.color.relationship_button_followed_color))
            }
            2 -> {
                setBackgroundResource(R.drawable.shape_relationship_go_follow_btn)
                binding.contentButton.setText(AppBaseR.string.relationship_go_follow)
                binding.contentButton.setTextColor(ResourceUtils.getColor(R.color.relationship_button_go_follow_color))
            }
            else -> {
                setBackgroundResource(R.drawable.shape_relationship_followed_btn)
                binding.contentButton.setText(AppBaseR.string.relationship_mutual_follow)
                binding.contentButton.setTextColor(ResourceUtils.getColor(R.color.relationship_button_followed_color))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        userInfo?.let {
            // The isBound check avoids a second bind when setUserInfo already bound this user
            // while the view was attached.
            if(!kvoHelper.isBound(it)) {
                kvoHelper.bind(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The stored userInfo is kept, so a later reattach can bind it again.
        kvoHelper.unbind()
    }

    fun setUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        // Unbinding before binding keeps a reused button from staying tied to the user it showed
        // before.
        kvoHelper.unbind()
        kvoHelper.bind(userInfo)
        // Paints the user's current relationship straight away instead of waiting for a change
        // event.
        setRelationship(userInfo.relationship)
    }
}
