/*
 * Extension shorthands forwarding to the view's setVisible, setGone and setGoneIf helpers.
 */
package app.viewutil

import android.view.View

fun View.visible() = setVisible()

fun View.gone() = setGone()

fun View.goneIf(gone: Boolean) = setGoneIf(gone)
