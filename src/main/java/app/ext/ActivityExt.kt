package app.ext

import android.app.Activity

/** The activity is finishing or already destroyed, so its views should no longer be touched. */
val Activity.isDestroyedOrFinishing: Boolean get() = isFinishing || isDestroyed

@JvmName("checkDestroyedOrFinishing")
fun Activity.isDestroyedOrFinishing(): Boolean = isFinishing || isDestroyed
