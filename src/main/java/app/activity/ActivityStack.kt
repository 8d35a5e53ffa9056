/*
 * Tracks the process's activities in creation order so callers can find, finish or exit them. The
 * list fills only after registerLifecycleCallbacks hands an ActivityLifecycleLogger to the
 * Application. onActivityCreated appends, onActivityDestroyed removes, and onActivityResumed keeps
 * the resumed activity in a weak reference. The clear methods and exitToRoot call finish() from
 * newest to oldest, and the list shrinks only later, as each destroy callback fires.
 * getCurrentActivity prefers the last resumed activity and falls back to the newest tracked one.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.teltador.baseutil.log.FMLog
import java.lang.ref.WeakReference
import kotlin.system.exitProcess

object ActivityStack {
    /**
     * Exposes the singleton to Java as a static field.
     */
    @JvmField val instance: ActivityStack = this

    /**
     * Renamed for Java because the getter would otherwise clash with the getCurrentActivity()
     * function.
     */
    @get:JvmName("currentActivityValue")
    val currentActivity: Activity? get() = getCurrentActivity()

    /**
     * Index 0 is the oldest live activity and the last element is the newest; each entry stays
     * strongly referenced until its destroy callback removes it.
     */
    private val activityStack = mutableListOf<Activity>()

    class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
        private fun logStack(activity: Activity, s: String) {
            val simpleName = activity.javaClass.simpleName
            val builder = StringBuilder()
            builder.append("$s: $simpleName; taskId=${activity.taskId}; currList=")
            // Joins class names with 、 and leaves no trailing separator, e.g.
            // MainActivity、DetailActivity.
            activityStack.forEachIndexed { index, activity ->
                if (index < activityStack.size-1) {
                    builder.append("${activity.javaClass.simpleName}、")
                } else {
                    builder.append("${activity.javaClass.simpleName}")
                }
            }
            FMLog.info("ActivityStackManager", builder.toString())
        }

        override fun onActivityPaused(activity: Activity) { }

        override fun onActivityStopped(activity: Activity) { logStack(activity, "onStopped") }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

        override fun onActivityDestroyed(activity: Activity) {
            activityStack.remove(activity)
            logStack(activity, "onDestroyed")
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            activityStack.add(activity)
            logStack(activity, "onCreated")
        }

        override fun onActivityStarted(activity: Activity) { }

        override fun onActivityResumed(activity: Activity) {
            logStack(activity, "onResumed")
            // Weak, so an activity that is later destroyed is not kept alive by this field.
            currentActivityRef = WeakReference(activity)
        }
    }

    fun clearMatching(block: (Activity) -> Boolean) {
        FMLog.debug("ActivityStackManager", "clear")
        var i = activityStack.size - 1
        while (i >= 0) {
            val act = activityStack[i]
            if (block(act)) {
                act.finish()
            }
            i -= 1
        }
    }

    fun clearExcept(vararg actName: String) {
        FMLog.debug("ActivityStackManager", "clearExcept $actName")
        var i = activityStack.size - 1
        while (i >= 0) {
            // Matches by fully qualified class name, not by simple name.
            if (!actName.contains(activityStack[i].javaClass.name)) {
                activityStack[i].finish()
            }
            i -= 1
        }
    }

    fun clearUntil(activity: Activity) {
        FMLog.debug("ActivityStackManager", "clearUtil $activity")
        var i = activityStack.size - 1
        while (i >= 0) {
            // Finishes everything above the given activity and stops there; if that activity is
            // not tracked, every tracked activity is finished.
            if (activityStack[i] == activity) {
                return
            } else {
                activityStack[i].finish()
            }
            i -= 1
        }
    }

    fun exitApp() {
        FMLog.debug("ActivityStackManager", "exitApp")
        activityStack.forEach {
            FMLog.debug("ActivityStackManager", "exitApp ${it.javaClass.simpleName}")
            it.finish()
        }
        // The process ends right after the finish requests, without waiting for the activities to
        // be destroyed.
        exitProcess(0)
    }

    fun exitToRoot() {
        val size = activityStack.size
        FMLog.debug("ActivityStackManager", "exitToRoot before size=$size")
        for (i in size - 1 downTo 0) {
            activityStack[i].finish()
        }
        FMLog.debug("ActivityStackManager", "exitToRoot after size=${activityStack.size}")
    }

    fun findActivity(filter: (Activity) -> Boolean): Activity? {
        // Searches newest first, so the most recently created match wins.
        return activityStack.reversed().firstOrNull(filter)
    }

    fun getActivityAt(i: Int): Activity? {
        // Negative indexes count from the end: with three activities, -1 gives index 2 and -4
        // gives null.
        if (i < 0) {
            return activityStack.getOrNull(activityStack.size + i)
        }
        return activityStack.getOrNull(i)
    }

    fun registerLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
    }

    fun hasActivity(actName: String): Boolean {
        return activityStack.any { it.javaClass.name == actName }
    }

    fun getTopActivity(): Activity? {
        return activityStack.lastOrNull()
    }

    private var currentActivityRef: WeakReference<Activity>? = null

    fun getCurrentActivity(): Activity? {
        val activity = currentActivityRef?.get()
        if (activity != null) {
            return activity
        }

        // Covers the case where no activity has resumed yet or the weakly held one has been
        // collected.
        return getTopActivity()
    }
}
