/*
 * Shows a banner with a notice message and a live countdown to the notice's collingTimestampMs.
 * setNotice stores the notice, fills the label and restarts countdownRunnable, which re-posts
 * itself on this view every second and rewrites the countdown text until the timestamp has passed.
 * Detaching from the window cancels the pending tick. Tapping the banner anywhere routes to
 * "/user/activeInfo".
 */
package com.teltador.melnolia.message.conversation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.im.custom.IMNtfMatchmakingCollingNotice
import com.teltador.melnolia.appbase.util.TimeFormatUtil
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.LayoutMatchmakingCollingNoticeBinding
import app.display.DimenUtil
import app.router2.AppRouter

class MatchmakingCollingNoticeLayout : LinearLayout {
    var mListener: MatchmakingListener? = null

    interface MatchmakingListener {

    }

    companion object {
        private fun openActiveInfo(view: View) {
            AppRouter.routeUrl("/user/activeInfo")
        }
    }

    /**
     * Declared before the init block so the binding is already inflated when init wires the close
     * icon, because Kotlin runs property initializers and init blocks in declaration order.
     */
    private val binding = LayoutMatchmakingCollingNoticeBinding.inflate(LayoutInflater.from(context), this)

    // Refreshes the countdown every second until the cooling time has passed
    private val countdownRunnable = object : Runnable {
        override fun run() {
            // Without a stored notice the runnable ends here and does not re-post itself.
            val notice = collingNotice ?: return
            FMLog.debugOptional("MatchmakingCollingNoticeLayout", "MatchmakingCollingNoticeLayout", true)
            // Once the deadline is in the past the loop stops and the last countdown text stays on
            // screen.
            if(notice.collingTimestampMs < System.currentTimeMillis()) {
                mListener?.let {  }
                return
            }
            // The text is recomputed from the wall clock on each tick instead of being
            // decremented, so a late tick still shows the right remaining time.
            binding.countdownText.text = TimeFormatUtil.formatDuration(notice.collingTimestampMs, System.currentTimeMillis())

            // Keeps the one-second chain going until the deadline passes or the view is detached.
            postDelayed(this, 1000)
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, set: AttributeSet?) : super(context, set)

    constructor(context: Context?, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr)

    init {
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.shape_matchmaking_colling_notice_bg)
        setPadding(DimenUtil.dpToPx(12), 0, 0, 0)
        setOnClickListener {
            openActiveInfo(it)
        }
        binding.closeIcon.setOnClickListener { onCloseClick(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the tick chain for a detached view; nothing in this class restarts it on
        // re-attach, only a later setNotice call does.
        removeCallbacks(countdownRunnable)
    }

    private var collingNotice: IMNtfMatchmakingCollingNotice? = null
    fun setNotice(notice: IMNtfMatchmakingCollingNotice) {
        collingNotice = notice
        binding.labelText.text = notice.message
        // Removing first keeps a single tick chain when setNotice is called repeatedly; otherwise
        // each call would add another chain writing the same text.
        removeCallbacks(countdownRunnable)
        post(countdownRunnable)
    }

    private fun onCloseClick(view: View) {
        collingNotice?.let {  }
    }
}
