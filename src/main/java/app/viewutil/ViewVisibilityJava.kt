/*
 * Top-level functions taking the view as an argument and forwarding to its visibility extensions.
 */
package app.viewutil

import android.view.View

fun setVisible(view: View) = view.setVisible()

fun setGone(view: View) = view.setGone()

fun setVisibleIf(view: View, visible: Boolean) = view.setVisibleIf(visible)

fun isGone(view: View) = view.isGone()
