/*
 * Holds mutable options for PickerView; each setter returns the builder, so calls chain. build
 * hands this same builder to the new picker. PickerView reads the fields when it runs, so selected
 * indexes set after build but before setPicker still apply.
 */
package pickerbuilder

import android.content.Context
import android.view.View
import picker.PickerView
import pickerlistener.OnPickerSelectListener

/** Options of a wheel picker dialog; build() makes the picker. */
class PickerBuilder(val context: Context, val listener: OnPickerSelectListener) {
    var selectedIndex = 0
    var selectedIndex2 = 0
    /**
     * 0 means PickerView builds its own two-wheel layout.
     */
    var layoutRes = 0
    var onLayout: ((View) -> Unit)? = null
    var textSize = 18
    var centerTextColor = 0xFF333333.toInt()
    var outerTextColor = 0xFF999999.toInt()
    var cyclic = false
    var dividerVisible = true
    /**
     * -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT: full width, content
     * height.
     */
    var layoutWidth = -1
    var layoutHeight = -2
    var offsetX = 0
    var offsetY = 0
    var lineSpacing = 1.6f

    fun setSelectedIndex(index: Int) = apply { selectedIndex = index }

    fun setSelectedIndex(index: Int, index2: Int) = apply { selectedIndex = index; selectedIndex2 = index2 }

    /**
     * onLayout gets the root view before the dialog takes it, so callers can reach the views in
     * it.
     */
    fun setLayoutRes(res: Int, onLayout: (View) -> Unit) = apply { layoutRes = res; this.onLayout = onLayout }

    fun setTextSize(size: Int) = apply { textSize = size }

    fun setCenterTextColor(color: Int) = apply { centerTextColor = color }

    fun setOuterTextColor(color: Int) = apply { outerTextColor = color }

    fun setCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }

    fun setDividerVisible(visible: Boolean) = apply { dividerVisible = visible }

    fun setLayoutSize(width: Int, height: Int) = apply { layoutWidth = width; layoutHeight = height }

    fun setOffset(x: Int, y: Int) = apply { offsetX = x; offsetY = y }

    fun setLineSpacing(spacing: Float) = apply { lineSpacing = spacing }

    fun <T> build(): PickerView<T> = PickerView(this)
}
