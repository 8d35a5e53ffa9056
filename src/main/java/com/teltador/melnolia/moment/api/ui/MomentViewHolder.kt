/*
 * Wraps a MomentItemLayout as a list row: bind passes the Moment to setData, while activate and
 * deactivate start and stop the layout's playback.
 */
package com.teltador.melnolia.moment.api.ui

import androidx.recyclerview.widget.RecyclerView
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment

class MomentViewHolder(val itemLayout: MomentItemLayout) : RecyclerView.ViewHolder(itemLayout) {

    fun bind(moment: Moment) {
        itemLayout.setData(moment)
    }

    fun activate() {
        itemLayout.startPlayback()
    }

    fun deactivate() {
        itemLayout.stopPlayback()
    }
}
