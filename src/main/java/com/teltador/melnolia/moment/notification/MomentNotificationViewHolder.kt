/*
 * Binds a notification to its MomentNotificationItemLayout and registers the avatar, nickname and
 * origin block as targets for the adapter's child click listener.
 */
package com.teltador.melnolia.moment.notification

import android.view.ViewGroup
import app.adapter.BaseViewHolder
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentNotification
import com.teltador.melnolia.moment.R

class MomentNotificationViewHolder(val layout: MomentNotificationItemLayout) :
    BaseViewHolder<MomentNotification>(layout) {
    override fun bindData(item: MomentNotification) {
        addOnClickListener(
            R.id.ivAvatar,
            R.id.tvNickname,
            R.id.layoutOriginContent
        )
        layout.setData(item)
        // The row is built in code without layout params, so the first bind gives it full width
        // and wrapped height; later binds only force full width.
        if (layout.layoutParams == null) {
            layout.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            (layout.layoutParams as ViewGroup.MarginLayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
