/*
 * Shows a moment's pictures as a wrapping row of rounded, center-cropped thumbnails and reports
 * taps on them. setImageInfo rebuilds all children from the moment's image list, hides the whole
 * layout when there are none, and tags each thumbnail with its position. A tap reads that tag,
 * builds preview entries from the stored moment's image URLs and hands the moment, index and list
 * to mImageClickListener.
 */
package com.teltador.melnolia.moment.api.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.common.ResourceUtils
import app.ui.loadImageWithPlaceholder
import app.viewutil.setGone
import app.viewutil.setVisible
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.teltador.baseui.widget.rounderimageview.RoundedImageView
import com.teltador.melnolia.appbase.R.drawable
import com.teltador.melnolia.appbase.image.enitity.IThumbViewInfo
import com.teltador.melnolia.appbase.image.enitity.ImagePreviewInfo
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.moment.api.R.dimen
import app.moment.actions.MomentImageSizer
import app.display.DimenUtil

/**
 * Moment图片布局
 * 子VIEW只支持显示一张图片
 */
class MomentImageLayout : FlexboxLayout {

    /**
     * Receives the tapped moment, the zero-based position of the tapped image and preview entries
     * for every image of that moment, in list order.
     */
    interface ImageClickListener {
        fun onImageClick(moment: Moment, index: Int, imgList: List<IThumbViewInfo>)
    }

    var mImageClickListener: ImageClickListener? = null

    private var moment: Moment? = null

    /**
     * Pixel gap placed to the right of and below each thumbnail, so rows also get vertical spacing
     * once wrapping starts.
     */
    private val imageMargin = ResourceUtils.getDimenPx(dimen.moment_item_image_margin)

    constructor(context: Context) : super(context) {
        alignItems = AlignItems.CENTER
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        alignItems = AlignItems.CENTER
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP //允许分行
        justifyContent = JustifyContent.FLEX_START
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        alignItems = AlignItems.CENTER
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
    }

    fun setImageInfo(momentData: Moment) {
        moment = momentData
        // Clears thumbnails from any earlier moment, since this view may be bound again with
        // different data.
        this.removeAllViews()

        val momentImageClick = OnClickListener {
            onImageClicked(momentData, it)
        }

        val imageList = momentData.imageList ?: emptyList()
        if (imageList.isEmpty()) {
            setGone()
            return
        } else {
            setVisible()
        }
        // The sizer returns one width and height pair that is used for every thumbnail, so all
        // images of a moment share the same size.
        val sizes = MomentImageSizer.computeImageSize(momentData.imageList)
        val width = sizes[0]
        val height = sizes[1]
        imageList.forEachIndexed { index, data ->
            val imageView = if (getChildAt(index) is RoundedImageView) {
                getChildAt(index) as RoundedImageView
            } else {
                RoundedImageView(context)
            }
            imageView.cornerRadius = DimenUtil.dp(4)
            // The position stored here is what onImageClicked later reads back as the image index.
            imageView.tag = index
            imageView.setOnClickListener(momentImageClick)
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            val params = LayoutParams(width, height)
            params.setMargins(0, 0, imageMargin, imageMargin)
            this.addView(imageView, params)

            imageView.loadImageWithPlaceholder(
                data.url,
                drawable.shape_image_default_bg
            )
        }
    }
    private fun onImageClicked(momentData: Moment, view: View) {
        // A tag of 2 means the third image was tapped; the list built below still holds all
        // images, so the preview can open on that one.
        val index = view.tag as Int
        val imgList = arrayListOf<IThumbViewInfo>()
        moment?.imageList?.forEach {
            imgList.add(ImagePreviewInfo(it.url))
        }
        // Skips the callback when the moment carries no images.
        if (imgList.isEmpty()) {
            return
        }
        this.mImageClickListener?.onImageClick(momentData, index, imgList)
    }

    companion object
}
