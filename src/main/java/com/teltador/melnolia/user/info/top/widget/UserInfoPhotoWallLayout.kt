/*
 * Shows a user's media as a swipeable banner, with a row of thumbnails and page dots kept in step
 * with it. setPhotos builds one list of items and gives it to the banner. A copy goes to the
 * thumbnail adapter, with an add tile appended for the owner. Banner page changes drive
 * setCurrIndex, thumbnail taps go to the listener, and setMListener gives the same listener to the
 * banner adapter. The host pauses and resumes video on the visible page, and banner videos stop
 * when the view leaves the window.
 */
package com.teltador.melnolia.user.info.top.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.account2.AccountModel
import app.misc.UserInfoFormatter
import app.viewutil.isGone
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.UserVideoShow
import com.teltador.melnolia.user.databinding.LayoutUserInfoPhotoWallBinding
import com.teltador.melnolia.user.edit.bean.UserPhotoData
import com.youth.banner.listener.OnPageChangeListener
import app.adapter.BaseListAdapter
import user.photo.PhotoPreviewAdapter
import user.photo.PhotoWallAdapter
import user.photo.PhotoWallViewHolder

class UserInfoPhotoWallLayout : ConstraintLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Property initializers run in textual order after the superclass constructor, so binding and
     * both adapters exist before the init block uses them.
     */
    private val binding =
        LayoutUserInfoPhotoWallBinding.inflate(LayoutInflater.from(context), this)
    private val photoAdapter = PhotoPreviewAdapter()

    fun setIsSelf(self: Boolean) {
    }

    private val bannerAdapter = PhotoWallAdapter()

    init {
        binding.mRv.setAdapter(photoAdapter)
        binding.banner.isAutoLoop(false)
        // Thumbnail taps go through dispatchItemClick, which tells the add tile apart from a
        // normal item.
        photoAdapter.setOnItemClickListener { adapter, view, position ->
            dispatchItemClick(this, adapter, view, position)
        }
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Each banner page that becomes selected also selects the matching thumbnail and
                // dot.
                handlePageSelected(this@UserInfoPhotoWallLayout, position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.banner.setAdapter(bannerAdapter, true)
    }

    private fun handlePageSelected(layout: UserInfoPhotoWallLayout, position: Int) {
        layout.setCurrIndex(position)
    }

    private fun dispatchItemClick(
        _this: UserInfoPhotoWallLayout,
        _adapter: BaseListAdapter<*, *>,
        _view: View,
        _index: Int
    ) {
        // An index with no item returns quietly. The add tile reports how many slots remain; any
        // other item reports its index and the clicked view.
        val item = _this.photoAdapter.getItemOrNull(_index) ?: return
        if (item.isAdd) {
            _this.listener?.onAddClick(_this.getAddSize())
        } else {
            _this.listener?.onItemClick(_index, _view)
        }
    }

    private fun setCurrIndex(index: Int) {
        photoAdapter.updateSelection(index)
        // Dots are skipped while their container is gone. Otherwise the dot at index gets the
        // selected shape and every other dot gets the normal shape.
        if (isGone(binding.layoutIndex)) return
        for (i in 0 until binding.layoutIndex.childCount) {
            val view = binding.layoutIndex.getChildAt(i)
            if (i == index) {
                view.setBackgroundResource(R.drawable.shape_layout_index_s)
            } else {
                view.setBackgroundResource(R.drawable.shape_layout_index_n)
            }
        }

    }

    fun setPhotos(
        self: Boolean,
        showInfo: UserVideoShow?,
        cover: String?,
        photos: List<String>
    ) {
        val imageList = ArrayList<UserPhotoData>()
        // Only the first 8 photos are kept; any beyond that are dropped.
        photos.forEachIndexed { i, s ->
            if (i < 8) imageList.add(UserPhotoData(s, false))
        }
        // The cover and then the video are inserted at the front. With a video, a cover and 3
        // photos, the order is video, cover, p0, p1, p2.
        if (cover != null) {
            imageList.add(0, UserPhotoData(cover, false))
        }
        if (showInfo != null) {
            val video = showInfo.video
            if (video != null && video.length > 0) {
                val mediaEntry = UserInfoFormatter.createMediaItem(video, false)
                imageList.add(0, UserPhotoData(showInfo.video, false, jbMedia = mediaEntry))
            }
        }
        binding.banner.setDatas(imageList)
        // This is marked after the banner gets the list. The thumbnail copy holds the same item
        // objects, so the first thumbnail also starts selected.
        imageList.firstOrNull()?.isSelected = true

        setVisible(binding.mRv)
        val recyclerList = imageList.toMutableList()
        // The owner gets an add tile while they have fewer than 8 photos. For other users, a list
        // of one item hides the thumbnails, since there is nothing to switch to.
        if (self) {
            if (photos.size < 8) recyclerList.add(UserPhotoData(isAdd = true))
        } else {
            if (imageList.size == 1) {
                setGone(binding.mRv)
            }
        }
        photoAdapter.setList(recyclerList)
        photoAdapter.notifyDataSetChanged()
    }

    // Number of photos the current user can still add.
    private fun getAddSize(): Int {
        // This uses the signed-in account's picture count, not the list on screen; 5 pictures
        // gives 8 - 5 = 3.
        val userInfo = AccountModel.getUserInfo()
        val size = userInfo?.pictures?.size ?: 0
        return 8 - size
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the banner videos so none keep playing after the view is removed.
        bannerAdapter.stopAllVideos()
    }

    interface PhotoWallListener {
        fun onItemClick(position: Int, view: View)
        fun onAddClick(minCount: Int)
    }

    /**
     * setMListener also hands this listener to the banner adapter, so the thumbnails and the
     * banner report to the same listener.
     */
    private var listener: PhotoWallListener? = null

    fun setMListener(listener: PhotoWallListener?) {
        this.listener = listener
        bannerAdapter.setListener(listener)
    }

    fun getMListener() = listener

    fun pauseCurrentVideo() {
        val currItem = binding.banner.currentItem
        // ViewPager2 holds its pages in an internal RecyclerView as its first child. The holder is
        // null when the current page is not laid out, and the type check skips that case.
        val rv = binding.banner.viewPager2.getChildAt(0) as RecyclerView
        val holder = rv.findViewHolderForAdapterPosition(currItem)
        if (holder is PhotoWallViewHolder) holder.pauseVideo()
    }

    fun resumeCurrentVideo() {
        val currItem = binding.banner.currentItem
        // This is the same holder lookup as pauseCurrentVideo, but it resumes playback.
        val rv = binding.banner.viewPager2.getChildAt(0) as RecyclerView
        val holder = rv.findViewHolderForAdapterPosition(currItem)
        if (holder is PhotoWallViewHolder) holder.playVideo()
    }
}
