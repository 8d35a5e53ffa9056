/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager, judges whether it is open
 * from the input window height, and sets an activity's soft input mode. Methods taking a nullable
 * context, activity or view skip the InputMethodManager call when it is null.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {
    /**
     * Only acts when the activity has a focused view with a window token, since hiding needs that
     * token.
     */
    fun hideKeyboard(activity: Activity?) {
        activity?.currentFocus?.let { currentFocus ->
            currentFocus.windowToken?.let {
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(it, 0)
            }
        }
    }

    fun hideSoftInput(context: Context?, view: View?, clearFocus: Boolean = true) {
        if (clearFocus) view?.clearFocus()
        if (context != null && view != null) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // Reads the input method window height through a hidden method.
    fun isKeyboardVisible(context: Context?): Boolean {
        if (context == null) return false
        try {
            val imm = context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val method = imm.javaClass.getMethod("getInputMethodWindowVisibleHeight")
            method.isAccessible = true
            val result = method.invoke(imm)
            // Heights of 100 or less, and any failure to find or call the method, count as hidden.
            if (result as Int > 100) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun showSoftInput(context: Context?, view: View?) {
        if (context == null || view == null) return
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun toggleSoftInput(context: Context?, view: View?, requestFocus: Boolean = true) {
        if (context != null && view != null) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Toggling flips the current state, so calling it when the state is unknown may open
            // or close the keyboard; focus is requested afterwards even when context is null.
            imm.toggleSoftInputFromWindow(view.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
        }
        if (requestFocus) view?.requestFocus()
    }

    fun setSoftInputMode(activity: Context, softInputMode: Int) {
        val currentActivity = if (activity is Activity) activity else return
        // Finishing or destroyed activities are left alone, and the window attributes are written
        // back only when the mode actually changes.
        if (currentActivity.isFinishing || currentActivity.isDestroyed) {
            return
        }

        val attributes = currentActivity.window.attributes
        if (attributes.softInputMode != softInputMode) {
            attributes.softInputMode = softInputMode
            currentActivity.window.attributes = attributes
        }
    }
}
