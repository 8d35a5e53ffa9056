/*
 * Lists moment comments, starting from an empty list. Each row is built as a new
 * MomentCommentLayout, and binding is handed to MomentCommentViewHolder.bind.
 */
package app.moment.comment

import android.view.ViewGroup
import app.adapter.BaseListAdapter
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentComment
import com.teltador.melnolia.moment.detail.MomentCommentLayout

class MomentCommentAdapter : BaseListAdapter<MomentComment, MomentCommentViewHolder>(arrayListOf()) {

    override fun removeAt(position: Int) {
        // Positions at or beyond itemCount are ignored rather than passed to the base removal.
        // Lower positions go through unchanged.
        if (position < itemCount) {
            super.removeAt(position)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): MomentCommentViewHolder {
        return MomentCommentViewHolder(MomentCommentLayout(parent.context))
    }

    override fun convert(holder: MomentCommentViewHolder, item: MomentComment) {
        holder.bind(item)
    }
}
