/*
 * Decides whether to offer an app upgrade and drives the upgrade and install dialogs. checkUpgrade
 * sends the request and wraps the reply for the caller. checkVersion then filters the response
 * against the local version code and sets the upgrade red point. shouldShowUpgradeDialog and
 * recordUpgradeDialogShown cap the upgrade dialog at three shows per calendar day, using a record
 * cached in memory and persisted as JSON. showInstallDialog offers to install a downloaded APK;
 * when install permission is missing, the path is kept and retried once on the next app_resume
 * event from EventBus.
 */
package app.upgrade

import android.app.Activity
import android.app.Dialog
import android.content.Context
import app.activity.ActivityStack
import app.apk.ApkInstaller
import app.apk.VersionHelper
import app.common.GsonUtil
import app.config.AppInfoProvider
import app.config4.AppEnvironment
import app.event.AppStateEvent
import app.http.HttpCallback
import app.redpoint.MainRedPointManager
import app.result.ApiResponse
import app.result.ApiResultFactory
import app.result.ResultCallback
import app.ui.showDialog
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.time.TimeUtils
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.upgrade.UpgradeDialog
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.network.DataFrom
import com.teltador.network.HttpMaster
import com.teltador.network.respon.HttpErrorRsp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import net.zalrelor.gm.srv.commonapi.ERetCode
import net.zalrelor.gm.srv.commonapi.UpgradeInfoRsp
import org.greenrobot.eventbus.ThreadMode
import com.google.gson.annotations.SerializedName

object UpgradeModel {
    /**
     * Set only when the user confirms an install without permission; onAppState consumes it and
     * clears it.
     */
    private var pendingSavePath: String? = null

    init {
        // Runs on first access to the object, so app_resume events arrive only after something has
        // touched UpgradeModel.
        EventBus.getDefault().register(this)
    }

    /**
     * Loaded once per process; recordUpgradeDialogShown edits this same instance, so the cache
     * stays in step with what it writes.
     */
    private var cachedShowInfo: UpgradeLastShowInfo? = null

    data class UpgradeLastShowInfo(
        @SerializedName("showTime")
        var showTime: Long,
        @SerializedName("todayShowTime")
        var todayShowTime: Int,
    )

    fun checkUpgrade(listener: ResultCallback<ApiResponse<UpgradeInfoRsp>>) {
        FMLog.debug("UpgradeModel", "checkUpgrade")
        HttpMaster.INSTANCE.request(UpgradeCheckRequest(), UpgradeCheckCallback(listener))
    }

    class UpgradeCheckCallback(
            private val listener: ResultCallback<ApiResponse<UpgradeInfoRsp>>,
    ) : HttpCallback<UpgradeInfoRsp> {
        override fun onFailure(from: DataFrom?, rsp: HttpErrorRsp?) {
            val code = rsp?.code
            val message = rsp?.message
            FMLog.debug("UpgradeModel", "checkUpgrade failed code:${code} msg:${message}")
            // Reports a failure with null data and passes the raw error so callers can read its
            // code.
            listener.onResult(ApiResultFactory.error(null), rsp)
        }

        override fun onSuccess(from: DataFrom?, rsp: UpgradeInfoRsp?) {
             FMLog.info("UpgradeModel", "checkUpgrade success:${rsp}")
             listener.onResult(ApiResultFactory.success(rsp))
        }
    }

    fun getLastShowInfo(): UpgradeLastShowInfo {
        cachedShowInfo?.let {
            return it
        }
        val lastShowData = CommonDBCache.getString(R.string.db_upgrade_last_show_info, null)
        FMLog.info("UpgradeModel", "getLastShowInfo $lastShowData")
        // With no stored JSON, or when parsing yields null, starts from now with zero shows, which
        // lets the dialog appear.
        val showInfo = GsonUtil.fromJson<UpgradeLastShowInfo>(
            lastShowData,
            UpgradeLastShowInfo::class.java
        ) ?: UpgradeLastShowInfo(
            System.currentTimeMillis(),
            0
        )
        cachedShowInfo = showInfo
        return showInfo
    }

    fun checkVersion(context: Context, rsp: UpgradeInfoRsp?): Boolean {
        // A null response also fails here, since the safe call yields null and null is not true.
        if (rsp?.isUpgradeValid() != true) {
            FMLog.error("UpgradeModel", "upgrade data is not valid $rsp")
            return false
        }
        val errcode = rsp.result?.errcode
        if (errcode == ERetCode.RET_CURRENT_IS_LATEST.value.toLong()) {
            FMLog.error("UpgradeModel", "upgrade data is not valid $rsp")
            return false
        }

        val localVersionCode = VersionHelper.getVersionCode(context)
        val latestVersionCode = rsp.latestVersionCode
        // Example: local 120 and latest 125 passes and marks the red point unread, while local 125
        // clears it. The earlier rejections leave the red point unchanged.
        if (localVersionCode >= latestVersionCode) {
            FMLog.error("UpgradeModel", "升级版本不匹配 $rsp")
            MainRedPointManager.setAppUpgradeUnread(0)
            return false
        }

        MainRedPointManager.setAppUpgradeUnread(1)
        return true
    }

    fun shouldShowUpgradeDialog(): Boolean {
        val lastShowInfo = getLastShowInfo()
        // The count matters only if the last show was today: a record from yesterday with 5 shows
        // still allows the dialog.
        if (TimeUtils.isToday(lastShowInfo.showTime)) {
            if (lastShowInfo.todayShowTime >= 3) {
                FMLog.info("UpgradeModel", "今天已经显示过3次，无需再提示")
                return false
            }
        }
        return true
    }

    fun recordUpgradeDialogShown() {
        val lastShowInfo = getLastShowInfo()
        // Example: a record last shown yesterday with 3 shows becomes today with 1, and one shown
        // earlier today with 1 becomes 2.
        if (!TimeUtils.isToday(lastShowInfo.showTime)) {
            lastShowInfo.todayShowTime = 0
        }
        lastShowInfo.showTime = System.currentTimeMillis()
        lastShowInfo.todayShowTime += 1
        val newShowInfo = GsonUtil.toJson(lastShowInfo)
        FMLog.info("UpgradeModel", "refreshUpgradeDialogShow $newShowInfo")
        // An empty string is stored when serialization returns null.
        CommonDBCache.put(R.string.db_upgrade_last_show_info, newShowInfo ?: "")
    }

    /**
     * Passing false shows the dialog without counting it toward the daily cap.
     */
    fun showUpgradeDialog(activity: android.app.Activity, rsp: UpgradeInfoRsp, recordShown: Boolean) {
        UpgradeDialog(activity, rsp).showDialog()
        if (recordShown) {
            recordUpgradeDialogShown()
        }
    }

    fun showInstallDialog(savePath: String) {
        val hasPermission = ApkInstaller.hasInstallPermission(AppEnvironment.applicationContext)
        val txtTitle = if (hasPermission) {
            R.string.app_install_dialog_title
        } else {
            0
        }
        val txtMessage = if (hasPermission) {
            R.string.app_install_dialog_message
        } else {
            R.string.permission_app_install_dialog_message
        }
        val txtPositive = if (hasPermission) {
            R.string.app_install_dialog_positive_button
        } else {
            R.string.permission_app_install_dialog_positive_button
        }
        // Neither the back key nor an outside tap closes the dialog, so one of the two buttons
        // must be pressed.
        val config = CommonDialogConfig(
            titleRes = txtTitle,
            messageRes = txtMessage,
            negativeButtonRes = R.string.dialog_button_cancel,
            positiveButtonRes = txtPositive,
            cancelable = false,
            canceledOnTouchOutside = false
        )

        val callback = ApkInstallDialogCallback(hasPermission, savePath)
        // With no current activity, the dialog is silently skipped.
        ActivityStack.getCurrentActivity()?.let {
                CommonDialog(it, config, callback, "ApkInstallDialog").show()
        }
    }

    class ApkInstallDialogCallback(
        private val hasPermission: Boolean,
        private val savePath: String,
    ) : CommonDialog.OnDialogClickListener {
        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
            val activity = ActivityStack.getCurrentActivity()
            if (activity != null) {
                // Remembering the path lets onAppState retry the install on the next app resume;
                // installApk is still called right away.
                if (!hasPermission) {
                    pendingSavePath = savePath
                }
                ApkInstaller.installApk(activity, AppInfoProvider.getFileProviderAuthority(), savePath)
            }
        }

        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppState(event: AppStateEvent) {
        FMLog.debug("UpgradeModel", "onAppState=${event.state}")
        if (event.state == "app_resume") {
            // The path is cleared whether or not permission was granted, so the retry happens at
            // most once.
            if (pendingSavePath != null) {
                ActivityStack.getCurrentActivity()?.let {
                    if (ApkInstaller.hasInstallPermission(it)) {
                        ApkInstaller.installApk(it, AppInfoProvider.getFileProviderAuthority(), pendingSavePath!!)
                    }
                }
                pendingSavePath = null
            }
        }
    }
}
