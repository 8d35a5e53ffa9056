/*
 * Keeps a list of RecommendData and shows each entry as a full-size VideoShowPagerLayout page.
 * addData appends and setData replaces, and both redraw the whole list. Each holder gets the tab
 * id and the shared action listener when it is created, and onBindViewHolder fills it with the
 * entry at its position.
 */
package com.teltador.melnolia.video.userlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltador.melnolia.appbase.biz.videoshow.VideoShowPagerLayout
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RecommendData

class VideoUserListAdapter(
    private val tabId: String,
    private val listener: VideoShowPagerLayout.ActionListener
) : RecyclerView.Adapter<VideoUserListViewHolder>() {

    /**
     * Backing list for every position. It is only changed through addData and setData.
     */
    private val items = mutableListOf<RecommendData>()

    fun addData(list: List<RecommendData>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoUserListViewHolder {
        val layout = VideoShowPagerLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // One listener instance is shared by every page this adapter creates.
            mListener = listener
        }
        return VideoUserListViewHolder(tabId, layout)
    }

    override fun onBindViewHolder(holder: VideoUserListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setData(list: List<RecommendData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(index: Int): RecommendData = items[index]

    /**
     * Returns the backing mutable list itself, so later addData or setData calls show through it.
     */
    fun getDataList(): List<RecommendData> = items
}
