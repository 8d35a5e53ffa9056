/*
 * Shows a single-column wheel picker over a list of any item type and reports the chosen item and
 * its index to an optional listener. The PickerView is built on the first non-empty show, using
 * the constructor's styling and the current selectedIndex. Later shows reuse it, only swapping in
 * the new list and showing it again. The selection callback updates selectedIndex and selectedItem
 * from items, which holds the list from the latest show. The layout's confirm button, wired in
 * bindViews, closes the picker through onConfirmClick.
 */
package com.teltador.melnolia.appbase.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ResourceUtils
import app.display.DimenUtil
import pickerlistener.OnPickerSelectListener
import pickerbuilder.PickerBuilder
import picker.PickerView
import com.teltador.baseui.widget.JBTextView
import com.teltador.melnolia.appbase.R

class WheelPickerDialog<T>(
    private var title: String,
    private var textSize: Int = 18,
    private var centerTextColor: Int = 0xff333333.toInt(),
    private var outerTextColor: Int = 0xff999999.toInt(),
    private var selectedIndex: Int = 0,
    private var minHeight: Int = DimenUtil.dpToPx(150),
    private val confirmText: String = ResourceUtils.getString(R.string.common_wheel_picker_btn_ok),
    private val lineSpacing: Float = 1.6f
) {

    /**
     * Stays null until the first non-empty show, so dismiss before then does nothing.
     */
    private var pickerView: PickerView<T>? = null
    /**
     * Optional: with no listener set, the callback still records the selection.
     */
    var listener: OnItemSelectedListener<T>? = null
    private var selectedItem: T? = null
    private var items: List<T> = emptyList()

    fun show(context: Context, dataList: List<T>) {
        // An empty list is ignored, so the picker is neither built nor shown for it.
        if (dataList.isEmpty()) return

        // An out-of-range selectedIndex, such as 5 for a 3-item list, makes selectedItem fall back
        // to the first item. selectedIndex itself is left unchanged.
        selectedItem = if (selectedIndex in dataList.indices) dataList[selectedIndex] else dataList[0]
        items = dataList

        // Builder settings, setSelectedIndex included, apply only to this first build; later shows
        // do not re-apply them.
        if (pickerView == null) {
            // The picker is built only once, so the callback reads the list of the latest show.
            pickerView = PickerBuilder(context, OnPickerSelectListener { options1, options2, options3, v ->
                selectedIndex = options1
                // options1 is used as an index into items, the list passed to the most recent
                // show.
                selectedItem = items[options1]
                selectedItem?.let { listener?.onItemSelected(it, selectedIndex) }
            })
                .setSelectedIndex(selectedIndex)
                .setLayoutRes(R.layout.dialog_common_wheel_picker) { v -> bindViews(v) }
                .setTextSize(textSize)
                .setCenterTextColor(centerTextColor)
                .setOuterTextColor(outerTextColor)
                .setCyclic(true)
                .setDividerVisible(false)
                .setLayoutSize(-1, -2)
                .setOffset(0, 0)
                .setLineSpacing(lineSpacing)
                .build()
        }

        // Each show replaces the wheel's data with dataList before displaying it.
        pickerView?.setPicker(dataList)
        pickerView?.dialog?.window?.setWindowAnimations(R.style.WheelDialogAnim)
        pickerView?.show()
    }

    fun dismiss() {
        pickerView?.dismiss()
    }

    private fun bindViews(v: View) {
        v.findViewById<TextView>(R.id.tvTitle).text = title
        v.findViewById<LinearLayout>(R.id.optionspicker).minimumHeight = minHeight
        v.findViewById<JBTextView>(R.id.tvBtnOK).apply {
            text = confirmText
            setOnClickListener { onConfirmClick(it) }
        }
    }

    /**
     * Calls returnData on the picker and only then dismisses it, so the data is requested while
     * the picker is still open.
     */
    private fun onConfirmClick(v: View) {
        pickerView?.let {
            it.returnData()
            it.dismiss()
        }
    }

    interface OnItemSelectedListener<T> {
        fun onItemSelected(item: T, position: Int)
    }
}
