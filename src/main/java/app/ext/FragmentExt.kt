package app.ext

import androidx.fragment.app.Fragment

/** True when the fragment is no longer attached or its activity is finishing, so no UI work should run. */
fun Fragment.isUnavailable(): Boolean {
    val act = activity
    return !isAdded || view == null || act == null || act.isFinishing || act.isDestroyed
}
