/*
 * Shows a bottom sheet with one tappable row per BottomMenuDialogData and a cancel view that
 * dismisses it. onCreate attaches the binding, stretches the window, then builds the rows. Each
 * row stores its data object in its view tag, so one shared click handler can recover it, record
 * its id in selectedId and pass it to the listener. Picking a row does not dismiss the dialog; the
 * listener decides that.
 */
package com.teltador.melnolia.appbase.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.baseui.dialog.FMBottomSheetDialog
import com.teltador.baseui.widget.JBTextView
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.DialogBottomMenuBinding

class BottomMenuDialog(
    context: Context,
    private val list: List<BottomMenuDialogData>,
    private val mListener: ItemClickListener,
) : FMBottomSheetDialog(context) {

    interface ItemClickListener {
        fun onItemSelected(dialog: BottomMenuDialog, item: BottomMenuDialogData)
    }

    /**
     * Inflated with no parent when the dialog is constructed, so it already exists when onCreate
     * hands its root to setContentView.
     */
    private val binding = DialogBottomMenuBinding.inflate(layoutInflater, null, false)

    /**
     * Id of the last tapped row. It stays 0 until a click, so an item whose id is 0 looks the same
     * as no selection.
     */
    var selectedId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info("TranslucentBottomSheetDialog", "BottomMenuDialogData onCreate")

        this.setContentView(binding.root)

        // Applied after setContentView so the window fills the screen both ways; nothing happens
        // when there is no window.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.tvItemCancel.setOnClickListener(::onCancelClick)

        // An empty list adds no rows and leaves only the cancel view.
        populateItems(list)
    }

    private fun createItemView(parent: ViewGroup, item: BottomMenuDialogData): View {
        val itemLayout = LayoutInflater.from(context).inflate(
            R.layout.bottom_dialog_item_layout,
            parent,
            false
        )
        itemLayout.findViewById<JBTextView>(R.id.tvTitle).apply {
            textSize = item.titleSize
            setTextColor(item.titleColor)
            text = item.title
        }

        itemLayout.findViewById<JBTextView>(R.id.tvSubTitle).apply {
            setTextColor(item.subTitleColor)

            // Null or empty subtitles hide the view. The colour is set either way.
            if (item.subTitle.isNullOrEmpty()) {
                this.setGone()
            } else {
                this.setVisible()
                text = item.subTitle
            }
        }

        return itemLayout
    }

    private fun populateItems(items: List<BottomMenuDialogData>) {
        // One listener instance is shared by every row, because the row's tag tells the rows
        // apart.
        val listener = View.OnClickListener(::onItemClick)
        items.forEach { item ->
            val v = createItemView(binding.layoutMenu, item)
            // onItemClick casts this tag back, so every view given the listener must be tagged
            // here first.
            v.tag = item
            v.setOnClickListener(listener)
            binding.layoutMenu.addView(v)
        }
    }

    private fun onItemClick(view: View) {
        val item = view.tag as BottomMenuDialogData
        // Set before the callback so the listener can read selectedId from the dialog it receives.
        this.selectedId = item.id
        mListener.onItemSelected(this, item)
    }

    private fun onCancelClick(view: View) {
        // Cancel only dismisses: the listener is not called and selectedId keeps its last value.
        this.dismiss()
    }
}
