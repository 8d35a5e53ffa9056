/*
 * Shows a call-pair invitation as a floating layout and tears it down exactly once. The
 * constructor always builds a VideoCallPairLayout and registers itself as that layout's listener.
 * dismiss is guarded by hadDismiss; it marks the layout invalid, runs onDestroy and notifies the
 * DismissListener before the layout is removed, so subclass cleanup and the listener run first.
 * Removal happens at once when no animation is wanted. Otherwise it waits for the exit animation
 * to end and is then posted to the main thread.
 */
package com.teltador.melnolia.call.callwindow.window

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.biz.im.custom.IMMsgCallPair
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.callwindow.widget.BaseCallPairLayout
import com.teltador.melnolia.call.callwindow.widget.VideoCallPairLayout
import app.config4.AppEnvironment
import app.call2.FloatingWindow
import app.call2.InviteCallFloatingManager
import app.appstate.AppForeground

abstract class BaseCallPairWindow(context: Context, val mCallPair: IMMsgCallPair, private val mListener: DismissListener) : BaseCallPairLayout.CallWindowListener {

    val mModel: CallWindowModel by lazy { CallWindowModel() }
    val layout: BaseCallPairLayout
    var isDestroyed: Boolean = false
        private set
    private var hadDismiss: Boolean = false
    /**
     * Set when the layout reports that its own dismiss animation has ended; a later dismiss then
     * skips the exit animation because the view has already animated out.
     */
    private var layoutTouched: Boolean = false

    val isHadDismiss: Boolean
        get() = hadDismiss

    init {
        layout = VideoCallPairLayout(context, mCallPair, this)
    }

    fun dismiss(anim: Boolean = true) {
        val log = FMLog.instance
        log.info(TAG, "dismiss anim=" + anim + ", " + layoutTouched + ", hadDismiss=" + hadDismiss)
        if (hadDismiss) {
            return
        }
        hadDismiss = true
        layout.markInvalid()
        val foreground = AppForeground.instance.isForeground()
        // Example: dismiss(true) with the app in the foreground and the layout attached and
        // untouched gives noAnim=false, so the exit animation plays first; any one of the four
        // conditions forces immediate removal.
        val noAnim = !anim || layoutTouched || layout.parent == null || !foreground
        // onDestroy and onDismiss run before removal in both branches, so the listener is notified
        // while the exit animation may still be playing.
        onDestroy()
        mListener.onDismiss()
        val dismissTask = Runnable { dismissTask(noAnim) }
        log.info(TAG, "dismiss noAnim=" + noAnim + ", isForeground=" + foreground)
        if (noAnim) {
            dismissTask.run()
        } else {
            playExitAnimation { dismissTask.run() }
        }
    }

    private fun dismissTask(noAnim: Boolean) {
        FMLog.instance.info(TAG, "dismissTask $noAnim")
        if (noAnim) {
            InviteCallFloatingManager.removeFloatingWindow(layout)
        } else {
            // In the animated path, removal is posted to the main thread instead of running
            // directly inside the animation-end callback.
            FMTaskExecutor.lazyInstance().postToMain { dismissLayout() }
        }
    }

    private fun dismissLayout() {
        InviteCallFloatingManager.removeFloatingWindow(layout)
    }

    open fun exit() {
        FMLog.instance.info(TAG, "exitWindow")
        dismiss(false)
    }

    open fun onDestroy() {
        FMLog.instance.info(TAG, "onDestroy")
        isDestroyed = true
        layout.markDestroyed()
    }

    override fun onDismissAnimationEnd() {
        layoutTouched = true
    }

    fun getFloatingWindow(): FloatingWindow {
        return layout.getFloatingWindow()
    }

    open fun onShow() {
        val foreground = AppForeground.instance.isForeground()
        if (foreground) {
            playEnterAnimation()
        }
    }

    fun playEnterAnimation() {
        val context = AppEnvironment.instance.applicationContext
        val animation = AnimationUtils.loadAnimation(context, R.anim.invite_call_small_avatar_in_anim)
        animation.fillAfter = true
        layout.startAnimation(animation)
    }

    fun playExitAnimation(onAnimEnd: () -> Unit) {
        val context = AppEnvironment.instance.applicationContext
        val animation = AnimationUtils.loadAnimation(context, R.anim.invite_call_small_avatar_out_anim)
        // fillAfter keeps the final state of the animation, so the layout stays hidden until the
        // removal runs.
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                FMLog.instance.debug(TAG, "onAnimationStart ${mCallPair.pairId}")
            }

            override fun onAnimationEnd(animation: Animation?) {
                FMLog.instance.debug(TAG, "onAnimationEnd ${mCallPair.pairId}")
                onAnimEnd()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        FMLog.instance.debug(TAG, "startAnimation")
        layout.startAnimation(animation)
    }

    interface DismissListener {

        fun onDismiss()

    }

    companion object {
        private const val TAG = "BaseCallPairWindow"
    }

}
