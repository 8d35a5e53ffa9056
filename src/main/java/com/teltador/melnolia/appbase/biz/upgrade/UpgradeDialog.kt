/*
 * Shows the upgrade prompt for an UpgradeInfoRsp and handles its two paths. For a forced upgrade,
 * the positive button turns the dialog into a download view. In that view, one progress label
 * changes meaning through buttonAction as FileDownloadListener callbacks arrive. For an optional
 * upgrade, the dialog closes and hands the info, converted to UpgradeResp, to
 * UpgradeNotificationService to download in the background. The negative button either just closes
 * the dialog or, when forced, exits the app.
 */
package com.teltador.melnolia.appbase.biz.upgrade

import app.activity.ActivityStack
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.path.AppContextHolder
import app.config.AppInfoProvider
import com.teltador.baseui.dialog.FMDialogConfigure
import com.teltador.baseui.dialog.FMVBBaseDialog
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.download.FileDownloadData
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.DialogAppUpgradeBinding
import app.display.DimenUtil
import app.display.ScreenUtil
import melnolia.upload.DownloadManager
import app.config4.AppEnvironment
import app.apk.ApkInstaller
import app.download.FileDownloadListener
import net.zalrelor.gm.srv.commonapi.UpgradeInfoRsp
import app.common.ResourceUtils
import app.upgrade.UpgradeModel
import app.upgrade.isForceUpgrade
import app.viewutil.setGone
import app.viewutil.setHtmlText
import app.viewutil.setVisible

class UpgradeDialog(context: Context, private val upgradeInfo: UpgradeInfoRsp) :
    FMVBBaseDialog(context, "AppUpgradeDialog") {

    companion object {
        private const val TAG = "AppUpgradeDialog"
    }

    /**
     * Decides what a tap on the progress label does: 0 exits the app, 1 retries after a failure, 2
     * opens the install dialog for apkPath. It is 0 before any callback arrives, and only the
     * listener callbacks change it.
     */
    private var buttonAction: Int = 0
    /**
     * Holds the saved file path from the last successful download; it is cleared on start and on
     * failure.
     */
    private var apkPath: String? = null
    /**
     * Created on the first download and reused for retries, so every attempt writes to the same
     * buttonAction and apkPath.
     */
    private var downloadListener: FileDownloadListener? = null
    private val binding = DialogAppUpgradeBinding.inflate(layoutInflater, null, false);
    override fun createDialogConfigure(): FMDialogConfigure {
        // The dialog width is the screen width less DimenUtil.dp(80), leaving a margin on both
        // sides.
        return FMDialogConfigure(binding.root, ScreenUtil.screenWidth() - DimenUtil.dp(80))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press dismisses only when force is 0, and outside taps never do, so a forced prompt
        // can only be left through its buttons.
        setCancelable(upgradeInfo.force == 0)
        setCanceledOnTouchOutside(false)
        binding.tvNegativeButton.setOnClickListener(::onNegativeClick)
        binding.tvPositiveButton.setOnClickListener(::onPositiveClick)

        // A forced prompt labels the negative button as exiting the app, which matches what
        // onNegativeClick does.
        if (upgradeInfo.isForceUpgrade()) {
            binding.tvNegativeButton.setText(R.string.upgrade_exit_app)
        } else {
            binding.tvNegativeButton.setText(R.string.upgrade_cancel)
        }
        binding.tvContent.setHtmlText(upgradeInfo.upgradeContent)
        binding.tvVersion.setText(ResourceUtils.getString(R.string.upgrade_version, upgradeInfo.latestVersionCode))
    }

    private fun onNegativeClick(view: View) {
        FMLog.debug(TAG, "tvNegativeButton click")
        // Dismisses first in both cases; only a forced upgrade then exits the app and hides the
        // splash.
        dismiss()
        if (upgradeInfo.isForceUpgrade()) {
            ActivityStack.exitApp()
            AppEnvironment.hideSplash()
        }
    }

    private fun onPositiveClick(view: View) {
        FMLog.debug(TAG, "tvPositiveButton click ${upgradeInfo.isForceUpgrade()}")
        if (upgradeInfo.isForceUpgrade()) {
            // A forced upgrade keeps the dialog open and downloads inside it.
            showDownloading()
        } else {
            dismiss()
            val intent = Intent(context, UpgradeNotificationService::class.java)
            // UpgradeResp is Serializable, so the service can read it back with
            // getSerializableExtra under the same "data" key.
            intent.putExtra("data", UpgradeResp.fromUpgradeInfo(upgradeInfo))
            context.startService(intent)
        }
    }

    private fun showDownloading() {
        binding.tvNegativeButton.setGone()
        binding.tvPositiveButton.setGone()
        binding.tvDownloadProgress.setVisible()
        binding.pb.setVisible()
        // Both buttons are hidden here, so from this point the progress label is the dialog's only
        // control.
        binding.tvDownloadProgress.setOnClickListener(::onDownloadClick)
        startDownload(upgradeInfo)
    }

    private fun startDownload(info: UpgradeInfoRsp) {
        // 开始启动下载
        if (downloadListener == null) {
            downloadListener = object : FileDownloadListener {
                override fun onDownloadStart(data: FileDownloadData) {
                    FMLog.debug(TAG, "downloadStart")
                    binding.tvDownloadProgress.text = "取消并退出"
                    apkPath = null
                    buttonAction = 0
                }

                override fun onDownloadProgress(data: FileDownloadData, progress: Int) {
                    FMLog.debug(TAG, "downloadProgress $progress")
                    binding.pb.progress = progress
                }

                override fun onDownloadFailed(data: FileDownloadData, errorCode: Int) {
                    FMLog.debug(TAG, "downloadFailed $errorCode")
                    binding.tvDownloadProgress.text = "下载失败，点击重试"
                    apkPath = null
                    buttonAction = 1
                }

                override fun onDownloadSuccess(data: FileDownloadData, url: String, savePath: String) {
                    FMLog.debug(TAG, "downloadSuccess")
                    binding.pb.progress = 100
                    binding.tvDownloadProgress.text = "点击安装"
                    // Installation starts right away on success; action 2 lets the user reopen the
                    // install dialog later through UpgradeModel.
                    ApkInstaller.install(context, AppInfoProvider.fileProviderAuthority(), savePath)
                    apkPath = savePath
                    buttonAction = 2
                }

            }
        }

        DownloadManager.download(
            AppContextHolder.appContext(),
            info.upgradeUrl,
            true,
            listener = downloadListener
        )
    }

    private fun onDownloadClick(view: View) {
        when (buttonAction) {
            0 -> {
                //取消并退出
                ActivityStack.exitApp()
                AppEnvironment.hideSplash()
            }

            1 -> {
                //下载失败重试
                startDownload(upgradeInfo)
            }

            2 -> {
                // Does nothing if no path was saved.
                val apkPath = apkPath ?: return
                //下载完成，点击安装
                UpgradeModel.showInstallDialog(apkPath)
            }
        }
    }


}
