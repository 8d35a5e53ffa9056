/*
 * Binds each MomentMediaSelection to a square grid cell, four per row. An item whose selected flag
 * is true is drawn as the "add picture" tile, without the delete button. Any other item shows its
 * thumbnail and the delete button, whose clicks are registered for the adapter's item-child click
 * handling. Videos also get a play overlay.
 */
package com.teltador.melnolia.moment.post

import com.teltador.baseui.widget.JBImageView
import com.teltador.melnolia.moment.R
import app.glide.loadImageWithListener
import app.adapter.BaseListAdapter
import app.adapter.ItemViewHolder as BaseViewHolder
import app.moment.MomentMediaSelection
import app.display.DimenUtil
import app.display.ScreenUtil
import app.viewutil.setGone
import app.viewutil.setVisible

class MomentPostPictureAdapter :
	BaseListAdapter<MomentMediaSelection, BaseViewHolder>(R.layout.adapter_moment_post_picture_item) {

	override fun convert(
		holder: BaseViewHolder?,
		item: MomentMediaSelection?
	) {
		if(holder == null) return
		// Null holders or items leave the recycled cell exactly as it was last bound.
		if (item == null) {
			return
		}
		// Four square cells per row, minus 42dp of margins
		val width = (ScreenUtil.screenWidth() - DimenUtil.dp(42))/4
		holder.itemView.layoutParams.width = width
		holder.itemView.layoutParams.height = width
		holder.addClickIds(R.id.ivBtnDel)
		val ivPlay = holder.getView<JBImageView>(R.id.ivPlay)
		val ivPhoto = holder.getView<JBImageView>(R.id.ivPhoto)
		// Every branch below sets both the icon and ivPlay, so a recycled cell never keeps a
		// previous item's state.
		if (item.selected) {
			holder.setViewGone(R.id.ivBtnDel, true)
			ivPhoto.setImageResource(R.drawable.moment_post_icon_picture_add)
			ivPlay.setGone()
		} else {
			holder.setViewGone(R.id.ivBtnDel, false)
			// Any "video/" type gets the play overlay and loads from path.
			// Everything else loads compressPath.
			if (item.localMedia?.mimeType?.startsWith("video/") == true) {
				ivPhoto.loadImageWithListener(item.localMedia?.path, com.teltador.melnolia.appbase.R.drawable.shape_image_default_bg)
				ivPlay.setVisible()
			} else {
				ivPhoto.loadImageWithListener(item.localMedia?.compressPath, com.teltador.melnolia.appbase.R.drawable.shape_image_default_bg)
				ivPlay.setGone()
			}
		}
	}
}
