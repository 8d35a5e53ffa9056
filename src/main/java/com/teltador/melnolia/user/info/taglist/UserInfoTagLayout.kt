/*
 * Renders one titled group of user tags as a vertical row of tag views, or hides itself when there
 * is nothing to show. The caller passes a tag type and a list to bindTags. That method sets the
 * title and subtitle text, rebuilds the tag views, and, for the user's own profile, appends a "+"
 * item whose click routes to the tag editor for that type.
 */
package com.teltador.melnolia.user.info.taglist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.router2.AppRouter
import app.display.DimenUtil
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.melnolia.appbase.biz.user.UserTagItem
import com.teltador.melnolia.appbase.biz.user.UserTagItemLayout
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.LayoutUserInfoTagListBinding

class UserInfoTagLayout : LinearLayout {

    /**
     * Inflated into this layout by every constructor, so the title, subtitle and tag container
     * exist before bindTags runs.
     */
    private val binding: LayoutUserInfoTagListBinding

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutUserInfoTagListBinding.inflate(inflater, this)
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutUserInfoTagListBinding.inflate(inflater, this)
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutUserInfoTagListBinding.inflate(inflater, this)
        orientation = VERTICAL
    }

    /**
     * A copy of the last bound list, including the "+" item when one was added; it is replaced on
     * each bind.
     */
    private val tags = ArrayList<UserTagItem>()

    /**
     * Changes the caller's list: when isSelf is true, the "+" item is appended to it, so callers
     * should pass a list they own.
     */
    fun bindTags(type: Int, list: MutableList<UserTagItem>, isSelf: Boolean) {

        // Checked before the "+" item is added. For example, with isSelf true and an empty list,
        // the subtitle shows and the group then holds only "+".
        binding.tvSubtitle.setVisibleIf(isSelf && list.isEmpty())
        if (isSelf) {
            // placeholder item with id -100 that opens the tag editor
            list.add(UserTagItem(-100, "+", type))
        }

        // This can only be true when isSelf is false, since the self case always has the "+" item
        // by now.
        if (list.isEmpty()) {
            this.setGone()
            return
        }

        this.setVisible()

        // Types other than 1 and 2 keep whatever title and subtitle text the layout already has.
        when (type) {
            1 -> {
                binding.title.setText(R.string.user_info_tag_title_personality)
                binding.tvSubtitle.setText(R.string.user_info_tag_subtitle_personality)
            }
            2 -> {
                binding.title.setText(R.string.user_info_tag_title_interest)
                binding.tvSubtitle.setText(R.string.user_info_tag_subtitle_interest)
            }
        }

        tags.clear()
        tags.addAll(list)

        // Clearing first keeps repeated binds from stacking duplicate tag views.
        binding.tagList.removeAllViews()
        for (item in list) {
            val nameTv = UserTagItemLayout(this.context)
            nameTv.bindItem(item, true, false, false, DimenUtil.dp(14))
            binding.tagList.addView(nameTv)

            // Only the "+" item is clickable here; real tags get no click handler.
            if (item.id == -100) {
                nameTv.setOnClickListener {
                    openTagEditor(type, it)
                }
            }
        }
    }

    companion object {
        /**
         * Builds the route from the type alone, so the editor opens for personality (1) or
         * interest (2) tags.
         */
        fun openTagEditor(type: Int, view: View) {
            AppRouter.routeUrl("/user/userTagEdit?type=$type")
        }
    }
}
