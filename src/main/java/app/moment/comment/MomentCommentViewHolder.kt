/*
 * Binds one moment comment into its MomentCommentLayout, registers the like count, like icon,
 * avatar and nickname as click targets, and keeps the row full width.
 */
package app.moment.comment

import android.view.ViewGroup
import app.adapter.BaseViewHolder
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentComment
import com.teltador.melnolia.moment.R
import com.teltador.melnolia.moment.detail.MomentCommentLayout

class MomentCommentViewHolder(val layout: MomentCommentLayout) : BaseViewHolder<MomentComment>(layout) {

    override fun bind(item: MomentComment) {
        layout.setData(item)
        addOnClickListener(R.id.tvLikeNum, R.id.ivLike, R.id.ivAvatar, R.id.tvNickname)
        // A fresh layout has no params, so margin params are set here. A reused one keeps its
        // params and only has its width reset, which needs them to be MarginLayoutParams.
        if (layout.layoutParams == null) {
            layout.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            (layout.layoutParams as ViewGroup.MarginLayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
