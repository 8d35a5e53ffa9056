/*
 * Callback with the same shape as ViewParent.requestDisallowInterceptTouchEvent, so that request
 * can be forwarded.
 */
package com.teltador.baseui.widget

interface OnInterceptTouchListener {
    fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean)
}
