/*
 * Receives the wheel positions chosen in a picker, plus the picker's root view.
 */
package pickerlistener

import android.view.View

fun interface OnPickerSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}
