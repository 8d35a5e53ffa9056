/*
 * Supplies notification rows to the list: each row is a MomentNotificationItemLayout built in code
 * rather than inflated, wrapped in a MomentNotificationViewHolder, and convert passes every item
 * to the holder's bindData.
 */
package com.teltador.melnolia.moment.notification

import android.view.ViewGroup
import app.adapter.BaseListAdapter
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentNotification

class MomentNotificationAdapter :
    BaseListAdapter<MomentNotification, MomentNotificationViewHolder>(ArrayList()) {
    override fun convert(vh: MomentNotificationViewHolder, item: MomentNotification) {
        vh.bindData(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): MomentNotificationViewHolder {
        val containerView = MomentNotificationItemLayout(parent.context)
        return MomentNotificationViewHolder(containerView)
    }

}
