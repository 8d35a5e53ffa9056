/*
 * Turns a drop shadow on or off for every tab title of a SlidingTabLayout, logging whether each
 * title view was found.
 */
package com.teltador.melnolia.video.home

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.flyco.tablayout.SlidingTabLayout
import com.teltador.baseutil.log.FMLog

/**
 * 设置tab的文字阴影
 */
fun SlidingTabLayout.setTabShadow(needShadow: Boolean) {
    val count = tabCount
    for (i in 0 until count) {
        val tv: TextView? = getTitleView(i)
        FMLog.instance.debug("SlidingTabLayout", "setTabShadow $i, ${tv != null}")
        if (needShadow) {
            // The software layer is set before the shadow is applied. Tabs without a title view
            // are skipped by the safe calls.
            tv?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // semi-transparent black
            tv?.setShadowLayer(4f, 2f, 2f, Int.MIN_VALUE)
        } else {
            // A zero radius with a transparent color clears any earlier shadow; the layer type is
            // left as it was.
            tv?.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        }
    }
}
