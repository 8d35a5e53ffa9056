/*
 * Keeps a grid of user photos with at most one trailing add tile, stored in photoList. The list is
 * passed to UserPhotoEditAdapter through setNewData, and every later change edits it in place and
 * then calls notifyDataSetChanged. setPhotoList rebuilds it from URLs. Taps on the add tile, on a
 * photo, or on a photo's delete button go to mListener, and a delete also removes the entry
 * locally.
 */
package com.teltador.melnolia.user.edit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.useredit.UserPhotoEditAdapter
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.LayoutUserPhotoEditBinding
import com.teltador.melnolia.user.edit.bean.UserPhotoData

class UserPhotoEditLayout : RelativeLayout {

    private val binding: LayoutUserPhotoEditBinding =
        LayoutUserPhotoEditBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Edited in place with clear/addAll/removeAt rather than reassigned, because this instance is
     * the one given to the adapter.
     */
    private val photoList: MutableList<UserPhotoData> = mutableListOf()
    private val adapter: UserPhotoEditAdapter

    var mListener: PhotoEditListener? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        adapter = UserPhotoEditAdapter()
        binding.mRv.adapter = adapter
        adapter.setNewData(photoList)
        adapter.setOnItemClickListener { adapter, view, position ->
            if (photoList[position].isAdd) {
                mListener?.onAddPhotoClick(getAddSize())
            } else {
                mListener?.onPhotoClick(position)
            }
        }
        // The listener is told first, so position and data still match the list before the delete.
        // If removal leaves no add tile, one is appended. For example, a full grid of 8 photos
        // with index 2 deleted becomes 7 photos plus an add tile.
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.getItem(position)
            if (data != null && view.id == R.id.ivBtnDel) {
                mListener?.onPhotoDelete(position, data)
                photoList[position].url = null
                photoList.removeAt(position)
                if (photoList.none { it.isAdd }) photoList.add(
                    UserPhotoData(isAdd = true)
                )
                adapter.notifyDataSetChanged()
            }
        }
        // The grid therefore starts as a single add tile.
        setPhotoList(listOf())
    }

    private fun getEmptyPhotoStartIndex(): Int {
        for ((i, data) in photoList.withIndex()) {
            if (data.isAdd) {
                return i
            }
        }
        return 0
    }

    /**
     * Free slots are 8 minus the number of real photos. For example, 3 photos plus an add tile
     * give 5, which is passed to onAddPhotoClick.
     */
    fun getAddSize(): Int {
        var addSize = 8
        for (u in photoList) {
            if (!u.isAdd) {
                addSize -= 1
            }
        }
        return addSize
    }

    /**
     * Longer input is not trimmed. The add tile is appended only below eight photos, so 5 URLs
     * give 6 entries, while 8 URLs give 8 entries and no add tile.
     */
    fun setPhotoList(list: List<String>) {
        val result = mutableListOf<UserPhotoData>()
        for (photo in list) {
            result.add(
                UserPhotoData(
                    url = photo, isAdd = false
                )
            )
        }
        if (result.size < 8) {
            result.add(
                UserPhotoData(
                    isAdd = true
                )
            )
        }
        photoList.clear()
        photoList.addAll(result)
        adapter.notifyDataSetChanged()
    }

    interface PhotoEditListener {

        fun onAddPhotoClick(count: Int)

        fun onPhotoClick(position: Int)

        fun onPhotoDelete(position: Int, data: UserPhotoData)

    }

}
