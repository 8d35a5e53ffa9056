/*
 * Wraps NERtcVideoView as a video view type for the call screen.
 */
package com.teltador.melnolia.call.widget

import android.content.Context
import android.util.AttributeSet
import com.netease.lava.nertc.sdk.video.NERtcVideoView

/**
 * Each constructor only forwards to the matching NERtcVideoView constructor.
 */
class CallVideoView : NERtcVideoView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}
}
