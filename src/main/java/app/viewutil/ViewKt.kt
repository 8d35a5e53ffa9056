/*
 * Adds View extensions for detaching a view, reading and setting its visibility, and putting
 * another view in place of a ViewStub or any child at the same slot in its parent.
 */
package app.viewutil

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

fun View.removeFromParent() {
    val parent = this.parent
    // Does nothing when the view has no parent or the parent is not a ViewGroup.
    if (parent != null && parent is ViewGroup) {
        parent.removeView(this)
    }
}

fun View.isVisible() = this.visibility == View.VISIBLE

fun View.isGone() = this.visibility == View.GONE

fun View.setInvisible() = run { this.visibility = View.INVISIBLE }

/**
 * The false branch differs by helper: setInvisibleIf(false) and setGoneIf(false) show the view,
 * while setVisibleIf(false) hides it as GONE.
 */
fun View.setInvisibleIf(invisible: Boolean) = if (invisible) setInvisible() else setVisible()

fun View.setVisible() = run { this.visibility = View.VISIBLE }

fun View.setVisibleIf(visible: Boolean) = if (visible) setVisible() else setGone()

fun View.setGone() = run { this.visibility = View.GONE }

fun View.setGoneIf(gone: Boolean) = if (gone) setGone() else setVisible()

fun ViewStub.inflateInto(view: View) {
    val parent = this.parent
    if ((parent != null) && (parent is ViewGroup)) {
        // Copies the stub's inflatedId only when one is set, so lookups by that id find the new
        // view.
        if (this.inflatedId != View.NO_ID) {
            view.id = this.inflatedId
        }
        replaceView(view, parent)
    }
}

// Puts the given view at this view's position in the parent, reusing its layout params if any.
fun View.replaceView(view: View, parent: ViewGroup) {
    // The index is read before removal, so the new view takes exactly the old view's position.
    val index = parent.indexOfChild(this)
    parent.removeViewInLayout(this)
    val layoutParams = this.layoutParams
    if (layoutParams != null) {
        parent.addView(view, index, layoutParams)
    } else {
        parent.addView(view, index)
    }
}
