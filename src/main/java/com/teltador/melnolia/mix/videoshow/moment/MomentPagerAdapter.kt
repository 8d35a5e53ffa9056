/*
 * Turns each Moment into a VideoShowFragment whose arguments carry the moment, its user and its
 * media list. A start index is applied only to the page chosen by setStartPosition. updateMoments
 * copies the list in, and callers must notify the adapter of changes themselves.
 */
package com.teltador.melnolia.mix.videoshow.moment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.mix.videoshow.VideoShowFragment

class MomentPagerAdapter(fragAct: FragmentActivity) : FragmentStateAdapter(fragAct) {
    companion object {
    }

    /**
     * The adapter keeps its own copy, so later changes to the caller's list show up only through
     * updateMoments.
     */
    private val moments = mutableListOf<Moment>()
    private var position = 0
    private var subPosition = 0

    fun updateMoments(list: List<Moment>) {
        moments.clear()
        moments.addAll(list)
    }

    /**
     * The moment at position opens at its media item subPosition, every other one at its first.
     */
    fun setStartPosition(position: Int, subPosition: Int) {
        this.position = position
        this.subPosition = subPosition
    }

    override fun createFragment(position: Int): Fragment {
        return VideoShowFragment().apply {
            val moment = moments[position]
            val list = arrayListOf<JBMediaItem>()
            // A moment that has videos is shown by its first video alone; if it has none, every
            // image becomes one item, in order.
            if (moment.videoList.isNotEmpty()) {
                moment.videoList.firstOrNull()?.let { list.add(it.toJBMedia()) }
            } else {
                moment.imageList.forEach {
                    list.add(JBMediaItem(1, it.url))
                }
            }
            val bundle = Bundle()
            bundle.putSerializable("user", moment.user)
            bundle.putSerializable("moment", moment)
            // Example: after setStartPosition(3, 2), page 3 opens at its media item 2 and every
            // other page opens at item 0.
            bundle.putInt("position", if (position == this@MomentPagerAdapter.position) subPosition else 0)
            bundle.putBoolean("attach_to_root", true)
            bundle.putSerializable("list", list)
            bundle.putString("type", "moment")
            arguments = bundle
        }
    }

    /**
     * The page count follows the copied list, so it changes only after updateMoments.
     */
    override fun getItemCount() = moments.size
}
