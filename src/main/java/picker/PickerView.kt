/*
 * Builds a dialog anchored at the bottom from a PickerBuilder and fills one or two WheelViews with
 * item texts. setPicker loads the first wheel. When child lists are given, it keeps the second
 * wheel showing the children of the first wheel's current item. returnData reads the positions and
 * hands them to the builder's listener.
 */
package picker

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.contrarywind.view.WheelView
import com.teltador.melnolia.appbase.R
import pickerbuilder.PickerBuilder

/** A bottom dialog with one wheel, or two linked wheels (the second lists the first's children); returnData() reports the indexes to the listener. */
class PickerView<T>(private val builder: PickerBuilder) {
    private val root: View
    private val wheels: List<WheelView>
    private var options2: List<List<T>>? = null
    val dialog: Dialog = Dialog(builder.context)

    init {
        val context = builder.context
        // Without a layout resource, a plain LinearLayout with id optionspicker holding two wheels
        // is used.
        root = if (builder.layoutRes != 0) LayoutInflater.from(context).inflate(builder.layoutRes, null, false)
        else LinearLayout(context).apply { id = R.id.optionspicker; addView(WheelView(context)); addView(WheelView(context)) }
        // Only WheelViews directly inside the optionspicker group are used, in child order; when
        // there is no such group, those directly inside the root are used.
        wheels = (root.findViewById<ViewGroup>(R.id.optionspicker) ?: root as ViewGroup).let { group ->
            (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<WheelView>()
        }
        wheels.forEach { it.setCyclic(builder.cyclic) }
        builder.onLayout?.invoke(root)
        dialog.setContentView(root, ViewGroup.LayoutParams(builder.layoutWidth, builder.layoutHeight))
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(builder.layoutWidth, builder.layoutHeight)
            attributes = attributes.apply { x = builder.offsetX; y = builder.offsetY }
        }
    }

    private fun textOf(item: T): String = (item as? PickerItem)?.getPickerText() ?: item.toString()

    fun setPicker(items: List<T>) = setPicker(items, null)

    fun setPicker(items: List<T>, children: List<List<T>>?) {
        options2 = children
        // The first wheel always shows and the second only in linked mode; any further wheels are
        // hidden. Linked mode uses the second wheel found, so the layout must hold two.
        wheels.forEachIndexed { i, wheel -> wheel.visibility = if (i == 0 || (i == 1 && children != null)) View.VISIBLE else View.GONE }
        wheels[0].setItems(items.map(::textOf))
        // A preset index outside the list leaves the wheel where it is.
        if (builder.selectedIndex in items.indices) wheels[0].currentItem = builder.selectedIndex
        if (children != null) {
            showChildren(wheels[0].currentItem, builder.selectedIndex2)
            // Scrolling the first wheel reloads the second at index 0; the preset second index
            // applies only at setup.
            wheels[0].setOnValueChangedListener { _, _, index -> showChildren(index, 0) }
        }
    }

    private fun showChildren(parentIndex: Int, index: Int) {
        // A parent with no child list shows an empty second wheel.
        val list = options2?.getOrNull(parentIndex) ?: emptyList()
        wheels[1].setItems(list.map(::textOf))
        wheels[1].currentItem = if (index in list.indices) index else 0
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    fun returnData() {
        // The third index is always 0, and the second is 0 when there are no child lists.
        builder.listener.onOptionsSelect(wheels[0].currentItem, if (options2 != null) wheels[1].currentItem else 0, 0, root)
    }
}
