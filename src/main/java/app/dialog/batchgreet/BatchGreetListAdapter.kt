/*
 * Binds each BatchGreetItem into a cell sized from the screen width, showing the avatar, the city
 * and a check icon. Tapping a cell flips the item's check flag, redraws only that icon, and sends
 * the new state to an optional listener that can be set at construction or later.
 */
package app.dialog.batchgreet

import android.view.View
import app.ui.loadImageWithCallback
import com.teltador.baseui.widget.JBImageView
import com.teltador.melnolia.appbase.R
import app.adapter.BaseListAdapter
import app.adapter.ItemViewHolder
import app.display.ScreenUtil

class BatchGreetListAdapter(private var onCheckChangedListener: ((Boolean) -> Unit)? = null) :
    BaseListAdapter<BatchGreetItem, ItemViewHolder>(R.layout.dialog_batch_greet_list_item) {

    /**
     * The cell is 70/360 of the screen width in integer math; for example, a 1080 px screen gives
     * 210 px.
     */
    private val itemWidth = ScreenUtil.getScreenWidth() * 70 / 360

    override fun convert(helper: ItemViewHolder, item: BatchGreetItem) {
        // The click listener is set again on every bind because holders are recycled, so it must
        // capture the current item and holder.
        helper.itemView.setOnClickListener { this@BatchGreetListAdapter.onItemCheckClick(item, helper, it) }
        val layoutParams = helper.itemView.layoutParams
        // If the view has no layout params yet, its width is left unchanged.
        layoutParams?.width = itemWidth

        val imageView = helper.getView<JBImageView>(R.id.ivAvatar)
        val params = imageView.layoutParams
        params?.apply {
            this.width = itemWidth
            this.height = itemWidth
        }
        imageView.loadImageWithCallback(item.userInfo.avatar, R.drawable.shape_image_default_bg)

        val ivCheck = helper.getView<JBImageView>(R.id.ivCheck)
        updateCheckIcon(ivCheck, item.check)
        // An empty string is set explicitly so that a recycled holder does not keep showing the
        // previous user's city.
        if (!item.userInfo.currentCity.isNullOrEmpty())
            helper.setText(R.id.tvLocation, item.userInfo.currentCity)
        else
            helper.setText(R.id.tvLocation, "")
    }

    private fun onItemCheckClick(item: BatchGreetItem, helper: ItemViewHolder, view: View) {
        // The item is changed in place and no rebind happens; the listener gets only the new
        // state, not which item changed.
        item.check = !item.check
        onCheckChangedListener?.invoke(item.check)
        val ivCheck = helper.getView<JBImageView>(R.id.ivCheck)
        updateCheckIcon(ivCheck, item.check)
    }

    private fun updateCheckIcon(checkView: JBImageView, isChecked: Boolean) {
        if (isChecked) checkView.setImageResource(R.drawable.icon_common_check)
        else checkView.setImageResource(R.drawable.icon_common_uncheck)
    }

    /**
     * Passing null turns off check-change callbacks.
     */
    public fun setOnCheckChangedListener(listener: ((Boolean) -> Unit)?) {
        onCheckChangedListener = listener
    }
}
