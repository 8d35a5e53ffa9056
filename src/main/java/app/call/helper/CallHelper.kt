/*
 * Tracks which users (keyed by imid) were recently given a no-disturb mark, and opens the call
 * screens. The no-disturb list lives in memory and is loaded lazily from the database cache the
 * first time it is added to or removed from. Each change schedules a delayed save of the whole
 * list back to that cache. Separately, a page string is mapped to a call activity, and that
 * activity is started from the given or current activity.
 */
package app.call.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.activity.ActivityStack
import app.common.GsonUtil
import app.common.ResourceUtils
import app.im.ImManager
import app.im.ImMessageBuilder
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.biz.im.attachment.ImSystemTipsInfo
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.calling.joincall.JoinCallActivity
import com.teltador.melnolia.call.calling.receivecall.dialog.CallRingingDialogActivity
import com.teltador.melnolia.call.calling.receivecall.full.female.CallRingingFemaleFullActivity
import com.teltador.melnolia.call.calling.receivecall.full.male.CallRingingMaleActivity
import com.teltador.melnolia.call.calling.startcall.StartCallActivity
import app.time.ServerClock

object CallHelper {
    /**
     * Null means the cache has not been read yet; loadNoDisturbList replaces it with a list once,
     * and every later change works on that in-memory list.
     */
    private var noDisturbList: MutableList<CallNoDisturb>? = null

    /**
     * A single Runnable instance is kept so that scheduleSave can cancel the pending save by
     * identity before submitting it again.
     */
    private val updateCacheTask: Runnable = Runnable { saveNoDisturbList() }

    private fun saveNoDisturbList() {
        // The list is copied with toList before serializing; nothing is written if the list is
        // still null or serialization returns null.
        noDisturbList?.toList()?.let { list ->
            GsonUtil.toJson(list)?.let {
                FMLog.instance.debug("CallHelper", "UpdateCacheTask $it")
                CommonDBCache.put(R.string.db_call_no_disturb_list, it)
            }
        }
    }

    fun addNoDisturb(imid: String?, notify: Boolean = true) {
        if (imid.isNullOrEmpty()) return
        // When notify is true, a local system tips message is also stored in the conversation for
        // this imid.
        if (notify) {
            ImMessageBuilder.instance.createSystemTipsMessage(
                imid, ImSystemTipsInfo(
                    ResourceUtils.getString(R.string.call_no_disturb_button)
                )
            ).let {
                ImManager.saveMessageToLocal(it, true, false)
            }
        }
        // This must run before the lookup so that entries restored from the cache are found and
        // updated instead of being added twice.
        loadNoDisturbList()
        var target = noDisturbList?.find { it.imid == imid }
        FMLog.instance.debug("CallHelper", "addNoDisturb imid=$imid, target=$target")
        if (target == null) {
            target = CallNoDisturb(imid, ServerClock.getServerTime())
            noDisturbList?.add(target)
        } else {
            // An existing entry only gets a new timestamp, which restarts its active window.
            target.time = ServerClock.getServerTime()
        }
        scheduleSave()
    }

    private fun loadNoDisturbList() {
        if (noDisturbList != null) return
        noDisturbList = mutableListOf()
        val cache = CommonDBCache.getString(R.string.db_call_no_disturb_list)
        FMLog.instance.debug("CallHelper", "checkNoDisturbListInit cache=$cache")
        val list = GsonUtil.fromJsonList(cache, CallNoDisturb::class.java)
        // Sorting by time and then taking the last 10 keeps the newest entries; for example, with
        // 12 cached entries the 2 oldest are dropped.
        if (list.isEmpty()) return
        // Only the 10 most recent cached entries are restored
        if (list.size > 10) noDisturbList?.addAll(list.sortedBy { it.time }.takeLast(10))
        else noDisturbList?.addAll(list)
    }

    fun isRecentlyNotified(imid: String?): Boolean {
        // This does not call loadNoDisturbList, so it reports false until an add or remove has
        // loaded the list.
        if (imid.isNullOrEmpty() || noDisturbList == null) return false
        val callNoDisturb = noDisturbList?.firstOrNull { it.imid == imid } ?: return false
        // An entry stays active for 10 minutes
        return ServerClock.getServerTime() - callNoDisturb.time < 10 * 60 * 1000
    }

    fun removeNoDisturb(imid: String?) {
        if (imid.isNullOrEmpty()) return
        loadNoDisturbList()
        var target = noDisturbList?.find { it.imid == imid }
        FMLog.instance.debug("CallHelper", "remoteNoDisturb imid=$imid, target=$target")
        if (target == null) return
        noDisturbList?.remove(target)
        scheduleSave()
    }

    private fun scheduleSave() {
        // Cancelling and then resubmitting debounces the save: several changes within 1000 ms
        // produce one write, 1000 ms after the last change.
        FMTaskExecutor.instance.cancelTask(updateCacheTask)
        FMTaskExecutor.instance.submitDelayed(updateCacheTask, 1000)
    }

    fun getCallingIntent(context: Context, page: String): Intent? {
        FMLog.instance.info("CallHelper", "getCallingIntent page=$page")
        // An unknown page returns null directly from the else branch, so no intent is built.
        val cls: Class<*> = when (page) {
            "start_call" -> {
                StartCallActivity::class.java
            }

            "join_call" -> {
                JoinCallActivity::class.java
            }

            "receive_call_female_full" -> {
                CallRingingFemaleFullActivity::class.java
            }

            "receive_call_dialog" -> {
                CallRingingDialogActivity::class.java
            }

            "receive_call_male" -> {
                CallRingingMaleActivity::class.java
            }

            else -> {
                return null
            }
        }

        val intent = Intent(context, cls)
        // NEW_TASK is needed when the context passed in is not an Activity; SINGLE_TOP reuses the
        // activity if it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return intent
    }

    fun startCallActivity(page: String, activity: Activity? = null) {
        FMLog.instance.info("CallHelper", "startActivity page=$page")
        // If no activity is passed, the top of ActivityStack is used; the method returns silently
        // when there is none or the page is unknown.
        val act: Activity = activity ?: ActivityStack.instance.getCurrentActivity() ?: return
        val intent = getCallingIntent(act, page) ?: return
        act.startActivity(intent)
    }
}
