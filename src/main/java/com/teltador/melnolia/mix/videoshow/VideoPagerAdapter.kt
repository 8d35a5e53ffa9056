/*
 * Builds one VideoShowFragment per user page for a ViewPager2 and packs that user's media into the
 * fragment's arguments. setItems replaces the backing list, getItemCount reports its size, and
 * createFragment reads the user at the requested index. The media list is ordered as the optional
 * video first, then the avatar, then each picture. Every fragment receives the same
 * currentPosition value under "position", not its own page index.
 */
package com.teltador.melnolia.mix.videoshow

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.misc.UserInfoFormatter
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo

class VideoPagerAdapter(fragAct: FragmentActivity) : FragmentStateAdapter(fragAct) {
    val items = mutableListOf<UserInfo>()
    var currentPosition = 0
    override fun createFragment(position: Int): Fragment {
        val fragment = VideoShowFragment()
        val bundle = Bundle()
        val info = items[position]
        val list = ArrayList<JBMediaItem>()
        // The video entry is added only when its URL is non-empty, so a user with a video, an
        // avatar and 2 pictures gives 4 entries with the video at index 0, and without a video the
        // avatar comes first.
        if (!info.videoShow?.video.isNullOrEmpty()) {
            list.add(UserInfoFormatter.createMediaItem(info.videoShow?.video ?: "", false))
        }
        JBMediaItem(1, info.avatar).apply {
            list.add(this)
        }
        info.pictures?.let { pictures ->
            for (pic in pictures) {
                JBMediaItem(1, pic).apply {
                    list.add(this)
                }
            }
        }
        bundle.putSerializable("user", info)
        bundle.putInt("position", currentPosition)
        bundle.putBoolean("attach_to_root", true)
        bundle.putSerializable("list", list)
        bundle.putSerializable("type", "user")
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Replaces the whole list and keeps the given order and any duplicates.
     */
    fun setItems(list: List<UserInfo>) {
        items.clear()
        items.addAll(list)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
