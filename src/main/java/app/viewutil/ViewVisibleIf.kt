package app.viewutil

import android.view.View

/** visibleIf(b): shown when b, gone otherwise. */
fun View.visibleIf(visible: Boolean) = setVisibleIf(visible)
