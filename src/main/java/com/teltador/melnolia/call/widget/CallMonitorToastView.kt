/*
 * Shows a short message in an inflated layout and hides it after a given number of seconds, using
 * hideTask on the shared main-thread executor. A new show call restarts the timer, and detaching
 * cancels it.
 */
package com.teltador.melnolia.call.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.databinding.LayoutCallMonitorToastViewBinding
import app.viewutil.setInvisible
import app.viewutil.setVisible

class CallMonitorToastView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var vb: LayoutCallMonitorToastViewBinding
    private val hideTask: Runnable = Runnable { this.setInvisible() }

    init {
        val inflater = LayoutInflater.from(context)
        vb = LayoutCallMonitorToastViewBinding.inflate(inflater, this)
        setBackgroundResource(R.drawable.shape_call_monitor_toast_bg)
    }

    fun show(msg: String, duration: Int) {
        if (msg.isEmpty()) {
            // An empty message hides the view at once; any hideTask already posted stays posted.
            this.setInvisible()
            return
        }
        setVisible(this)
        vb.tvToast.text = msg
        // Cancel the previous hide so the new duration counts from now. Duration is in seconds: 3
        // posts the hide after 3000 ms, and 0 or less leaves the message up until the next call.
        FMTaskExecutor.instance.removeFromMain(hideTask)
        if (duration > 0) {
            FMTaskExecutor.instance.postToMainDelayed(hideTask, duration * 1000L)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FMTaskExecutor.instance.removeFromMain(hideTask)
    }
}
