/*
 * Turns a list of image strings into banner pages. Each page is a full-size, center-cropped
 * rounded image view held by a BannerViewHolder, and binding hands the page's string to that
 * holder.
 */
package com.teltador.melnolia.call.calling.receivecall.dialog.widget

import android.view.ViewGroup
import android.widget.ImageView
import banner.BannerViewHolder
import com.teltador.baseui.widget.rounderimageview.RoundedImageView
import com.youth.banner.adapter.BannerAdapter

/** The caller's avatar and photos as pages of the incoming-call dialog. */
class CallRingingDialogAdapter : BannerAdapter<String, BannerViewHolder>(arrayListOf()) {
    override fun onBindView(holder: BannerViewHolder, data: String, position: Int, size: Int) {
        holder.bindImage(data)
    }

    /**
     * The view is built in code without a layout file. MATCH_PARENT on both axes makes the image
     * fill its banner page.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = RoundedImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }
}
