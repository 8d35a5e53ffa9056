/*
 * Tracks whether any activity of the app is started by counting onStart and onStop calls. When the
 * count crosses zero it flips AppEnvironment.isInBackground and posts start or stop events.
 * register must run before the first activity starts, or that activity is never counted.
 */
package app.appstate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.config4.AppEnvironment
import app.event.AppStateEvent
import org.greenrobot.eventbus.EventBus

/** Counts started activities; posts AppStateEvent "app_start"/"app_stop" when the app comes and goes, "app_resume" on each resume. */
object AppForeground : Application.ActivityLifecycleCallbacks {
    @JvmField val instance: AppForeground = this

    /**
     * Started minus stopped activities. When activity A opens B, B starts before A stops, so the
     * count goes 1, 2, 1 and no stop event fires.
     */
    private var started = 0

    fun isForeground(): Boolean = started > 0

    fun isInForeground(): Boolean = isForeground()

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        if (started == 1) {
            AppEnvironment.isInBackground = false
            EventBus.getDefault().post(AppStateEvent("app_start"))
        }
    }

    override fun onActivityResumed(activity: Activity) {
        EventBus.getDefault().post(AppStateEvent("app_resume"))
    }

    override fun onActivityStopped(activity: Activity) {
        // Keeps the count from going below zero when a stop arrives with no matching start.
        if (started == 0) return
        started--
        if (started == 0) {
            AppEnvironment.isInBackground = true
            EventBus.getDefault().post(AppStateEvent("app_stop"))
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
