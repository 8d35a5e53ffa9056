/*
 * Requests upgrade information at startup and, when a newer version applies, shows an upgrade
 * dialog over whichever activity is currently on top. The queue is advanced right after the
 * request is issued, so later tasks never wait for the upgrade result.
 */
package com.teltador.melnolia.startup

import android.content.Context
import com.teltador.baseutil.log.FMLog
import com.teltador.network.respon.HttpErrorRsp
import net.zalrelor.gm.srv.commonapi.UpgradeInfoRsp
import app.activity.ActivityStack
import app.upgrade.isForceUpgrade
import app.upgrade.UpgradeModel
import app.result.ApiResponse
import app.result.ResultCallback

class CheckUpgradeTask : StartupInitializer {
    override fun init(context: Context, callback: StartupInitializer.Callback) {
        FMLog.debug(TAG, "execute CheckUpgradeTask")
        UpgradeModel.checkUpgrade(UpgradeCheckCallback(context))
        callback.onInitDone(context)
    }

    private class UpgradeCheckCallback(private val context: Context) :
        ResultCallback<ApiResponse<UpgradeInfoRsp>> {
        override fun onResult(data: ApiResponse<UpgradeInfoRsp>, rsp: HttpErrorRsp?) {
            // A null payload, or a checkVersion result of false, ends here with no dialog; the
            // error response is not examined.
            data.data?.let { upgradeInfo ->
                if (UpgradeModel.checkVersion(context, upgradeInfo)) {
                    // With no current activity the dialog is skipped and not retried later.
                    ActivityStack.getCurrentActivity()?.let { activity ->
                        if (upgradeInfo.isForceUpgrade()) {
                            UpgradeModel.showUpgradeDialog(activity, upgradeInfo, true)
                        } else if (UpgradeModel.shouldShowUpgradeDialog()) {
                            UpgradeModel.showUpgradeDialog(activity, upgradeInfo, true)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "CheckUpgradeTask"
    }
}
