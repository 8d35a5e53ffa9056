/*
 * Warns the user when their LOCATION_PERMISSION config is off, and limits how often that warning
 * appears. maybeShowRecommendDialog checks a stored show count and the last open day, then calls
 * fetchLocationConfig. fetchLocationConfig loads the user configs asynchronously and calls
 * showWarnDialog on the current top activity only when that entry is off. The counters and the
 * timestamp are fields of this singleton; each is read from CommonDBCache on first use and written
 * back after every change. Tapping the positive button asks UserConfigModel to set the entry to
 * "1".
 */
package com.teltador.melnolia.appbase.biz.mix.location

import android.app.Activity
import android.app.Dialog
import app.activity.ActivityStack
import app.userconfig.UserConfigModel
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.time.TimeUtils
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.UserConfigInfo
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.network.respon.HttpErrorRsp
import toast.ToastUtil
import app.result.ResultCallback2

object UserLocationModel {
    /**
     * Zero means the value has not yet been loaded from CommonDBCache, so the first call reads the
     * stored value.
     */
    private var lastRecommendOpenTime = 0L
    /**
     * -1 means not yet loaded. It only grows when showWarnDialog runs with type 1, so the limit of
     * 3 counts dialogs actually shown, not checks made.
     */
    private var recommendDialogShowCount = -1
    private var momentDialogShowCount = -1

    fun maybeShowRecommendDialog() {
        if (lastRecommendOpenTime == 0L) {
            lastRecommendOpenTime =
                CommonDBCache.getLong(R.string.db_last_recommend_page_open_time, 0L)
        }

        if (recommendDialogShowCount == -1) {
            recommendDialogShowCount =
                CommonDBCache.getInt(R.string.db_recommend_page_location_dialog_show_num, 0)
        }
        // at most 3 times in total, at most once a day
        if (recommendDialogShowCount < 3) {
            // The time is saved before the config is fetched, so the daily slot is used up even
            // when the permission turns out to be on and no dialog appears.
            val isToday: Boolean = TimeUtils.instance.isToday(lastRecommendOpenTime)
            if (!isToday) {
                lastRecommendOpenTime = System.currentTimeMillis()
                CommonDBCache.put(R.string.db_last_recommend_page_open_time, lastRecommendOpenTime)
                fetchLocationConfig(1)
            }
        }
    }

    /**
     * @param type 1-推荐页 2-动态页
     */
    fun fetchLocationConfig(type: Int) {
        // The result arrives in a callback, so the dialog appears later, on whatever activity is
        // on top at that moment.
        UserConfigModel.instance.loadUserConfigs(
            callback = object : ResultCallback2<Boolean, List<UserConfigInfo>> {
                override fun onResult(
                    success: Boolean,
                    configs: List<UserConfigInfo>?,
                    errorRsp: HttpErrorRsp?
                ) {
                    // A null list or a failed request (configs null) shows nothing, and so does a
                    // list without the key.
                    configs?.forEach {
                        if (it.key == "LOCATION_PERMISSION") {
                            val locationEnabled: Boolean = it.on()
                            if (!locationEnabled) {
                                showWarnDialog(type)
                            }
                            // forEach is inline, so this returns from onResult and ignores any
                            // later entries with the same key.
                            return
                        }
                    }
                }
            })
    }

    fun showWarnDialog(type: Int) {
        // With no current activity the method returns before showing the dialog or counting a
        // show.
        val topActivity: Activity = ActivityStack.instance.currentActivity ?: return
        val config: CommonDialogConfig = CommonDialogConfig(
            titleRes = R.string.permission_location_dialog_title,
            messageRes = R.string.permission_location_dialog_message,
            negativeButtonRes = R.string.dialog_button_cancel,
            positiveButtonRes = R.string.permission_location_dialog_positive_button
        )
        val listener = object : CommonDialog.OnDialogClickListener {
            override fun onNegativeClick(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onPositiveClick(dialog: Dialog) {
                dialog.dismiss()
                // The dialog is dismissed before the request, so a failure can only be reported
                // through the toast.
                UserConfigModel.instance.setUserConfig(
                    "LOCATION_PERMISSION",
                    "1"
                ) { success, value, errorRsp ->
                    if (!success) {
                        ToastUtil.instance.showMessage(errorRsp?.message ?: "请求失败，请重试")
                    }
                }
            }
        }
        val dialog = CommonDialog(topActivity, config, listener, "LocationEnableWarnDialog")
        dialog.show()

        // Counts go up once show() has been called. For example, a stored 2 becomes 3, and after
        // that maybeShowRecommendDialog stops fetching.
        if (type == 1) {
            recommendDialogShowCount++
            CommonDBCache.put(
                R.string.db_recommend_page_location_dialog_show_num,
                recommendDialogShowCount
            )
        } else if (type == 2) {
            // The moment count is loaded lazily here, because nothing else in this object reads
            // it.
            if (momentDialogShowCount == -1) {
                momentDialogShowCount =
                    CommonDBCache.getInt(R.string.db_moment_page_location_dialog_show_num, 0)
            }
            momentDialogShowCount++
            CommonDBCache.put(
                R.string.db_moment_page_location_dialog_show_num,
                momentDialogShowCount
            )
        }
    }
}
