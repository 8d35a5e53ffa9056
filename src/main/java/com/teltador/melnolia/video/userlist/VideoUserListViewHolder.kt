/*
 * Turns one RecommendData into a header and a media list on its VideoShowPagerLayout, and passes
 * call-button info, pause and resume through to that view.
 */
package com.teltador.melnolia.video.userlist

import androidx.recyclerview.widget.RecyclerView
import app.misc.UserInfoFormatter
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo
import com.teltador.melnolia.appbase.biz.videoshow.VideoShowPagerLayout
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RecommendData

class VideoUserListViewHolder(
    private val tabId: String,
    private val pagerView: VideoShowPagerLayout
) : RecyclerView.ViewHolder(pagerView) {

    /**
     * When userInfo is null, nothing is set on the page.
     */
    fun bind(user: RecommendData) {
        user.userInfo?.let { userInfo ->
            val mediaItems = buildList<JBMediaItem> {
                if (userInfo.videoShow?.video?.isNullOrEmpty() == false) {
                    add(UserInfoFormatter.createMediaItem(userInfo.videoShow?.video ?: "", false))
                }
                add(JBMediaItem(1, userInfo.avatar))
                userInfo.pictures?.forEach {
                    add(JBMediaItem(1, it))
                }
            }
            // Only the "discount" tab passes the price text, using an empty string when it is
            // missing.
            if (tabId == "discount") {
                pagerView.setUser(userInfo, userInfo.videoPriceText ?: "")
            } else {
                pagerView.setUser(userInfo)
            }


            pagerView.setMediaList(mediaItems)
        }
    }

    fun updateCallButtonInfo(info: VideoCallButtonInfo) {
        pagerView.setCallButtonInfo(info)
    }

    fun onPause() {
        pagerView.pauseCurrentPage()
    }

    fun onResume() {
        pagerView.resumeCurrentPage()
    }
}
