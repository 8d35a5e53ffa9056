/*
 * Shows the invite-friends page: on start it requests the invite summary and the share info
 * through InviteInfoVM, and the observers set up in initListener fill the views and keep both
 * responses in fields. Every share button goes through checkProtocolThenShare. If the stored
 * agreement flag is set, that opens InviteShareActivity at once. Otherwise it fetches the invite
 * protocol, shows it in a dialog when non-empty, and opens sharing only after the user accepts.
 * Sharing also needs shareInfo to have arrived first.
 */
package com.teltador.melnolia.me.invite.info

import androidx.core.view.WindowCompat
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteInfoResp
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteShareInfoResp
import com.teltador.melnolia.appbase.repositories.invite.pojo.InviteInfoSummary
import com.teltador.melnolia.appbase.repositories.invite.pojo.InviteInfoTips
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.ActivityInviteInfoBinding
import com.teltador.melnolia.me.invite.share.InviteShareActivity
import app.display.DimenUtil
import app.display.ScreenUtil
import app.router2.AppRouter
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import util.ext.showToast
import app.ui.showDialog
import app.ui.showError
import app.viewutil.visible

@Route(path = "/setting/inviteInfo")
class InviteInfoActivity : BaseNativeActivity() {

    // region 全局变量
    private val mViewModel by lazy {
        ViewModelProvider(this)[InviteInfoVM::class.java]
    }

    /**
     * Inflated lazily with no parent; createConfig passes its root to StatusBarConfig, so the
     * first access can happen there.
     */
    private val vb by lazy {
        ActivityInviteInfoBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Set only after a successful invite-info load; while null, tapping the title-bar rule text
     * does nothing.
     */
    private var inviteInfo: GetInviteInfoResp? = null
    /**
     * Set only by updateShareInfo; while null, openShareActivity returns without opening anything,
     * so share taps before or after a failed share-info load are ignored.
     */
    private var shareInfo: GetInviteShareInfoResp? = null

    // endregion

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(rootView = vb.root).apply {
            backgroundColor = 0
            setTitleBar(TitleBarData(
                title = "邀请好友",
                text = "邀请规则",
                textColor = -13421773,
                textSize = 14f,
                clickListener = {
                    inviteInfo?.let {
                        AppRouter.routeUrl(it.ruleUrl)
                    }
                }
            ))
        }
    }

    override fun initListener() {
        // Share type 1 is used by the invite button and the image button, 0 by the web button; the
        // value is passed unchanged to InviteShareActivity.
        vb.layoutActivityInfo.setOnInviteButtonClickListener {
            checkProtocolThenShare(1)
        }
        vb.tvBtnShareWeb.setOnClickListener {
            checkProtocolThenShare(0)
        }
        vb.tvBtnShareImage.setOnClickListener {
            checkProtocolThenShare(1)
        }

        mViewModel.inviteInfoLiveData.observe(this) {
            // Only this observer and the protocol observer hide the loading indicator; the
            // share-info observer never does.
            hideLoading()
            if (it is ApiResult.ApiError) {
                showToast(it.error.message)
                // The retry calls initViews, which shows loading again and refetches both invite
                // info and share info.
                showError {
                    initViews()
                }
            } else if (it is ApiResult.ApiSuccess) {
                // The content is made visible on any success, even when the body data is null and
                // nothing gets bound.
                vb.layoutContent.visible()
                val data = it.data.data
                if (data != null) {
                    inviteInfo = data
                    showSummary(data.summary)
                    showTips(data.tips, data.inviteCode)
                }
            }
        }
        mViewModel.inviteShareInfoLiveData.observe(this) {
            if (it is ApiResult.ApiError) {
                showToast(it.error.message)
            } else if (it is ApiResult.ApiSuccess) {
                val data = it.data.data
                if (data != null) {
                    updateShareInfo(data)
                }
            }
        }
        mViewModel.userProtocolLiveData.observe(this) {
            hideLoading()
            if (it is ApiResult.ApiError) {
                showToast(it.error.message)
            } else if (it is ApiResult.ApiSuccess) {
                // The share type rides on the result because InviteInfoVM.getUserProtocol sets it
                // as the result's value; this cast depends on that.
                val shareType = it.value as Int
                val protocolContent = it.data.data?.content ?: ""
                // A null body or null content counts as empty and skips the dialog, but the
                // agreement flag is not stored then, so the protocol is fetched again on the next
                // tap.
                if (protocolContent.isEmpty()) {
                    //直接打开分享页面
                    openShareActivity(shareType)
                } else {
                    showProtocolDialog(shareType, protocolContent)
                }
            }
        }
    }

    override fun initViews() {
        showLoading()
        mViewModel.getInviteInfo()
        mViewModel.getInviteShareInfo()
    }

    override fun initArguments(bundle: Bundle?) {
        // Lets the layout draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * 检查协议，如需要显示，则显示后再进行其他操作
     */
    private fun checkProtocolThenShare(shareType: Int) {
        // Persisted flag written only by the dialog's positive button; once true, later taps skip
        // the protocol request entirely.
        val hadAgree = CommonDBCache.getBoolean(R.string.db_had_agree_user_invite_protocol, false)
        if (hadAgree) {
            openShareActivity(shareType)
        } else {
            showLoading()
            mViewModel.getUserProtocol(shareType)
        }
    }

    private fun openShareActivity(shareType: Int) {
        val share = shareInfo ?: return
        InviteShareActivity.start(this, share, shareType)
    }

    private fun showProtocolDialog(shareType: Int, protocolContent: String) {
        CommonDialog(
            this,
            CommonDialogConfig(
                titleRes = R.string.share_invite_protocol_dialog_title,
                message = protocolContent.replace("\\n", "\n"),
                negativeButtonRes = R.string.share_invite_protocol_dialog_neg,
                positiveButtonRes = R.string.share_invite_protocol_dialog_pos
            ),
            object : CommonDialog.OnDialogClickListener {
                override fun onNegativeClick(dialog: Dialog) {
                    // Declining stores nothing, so the dialog appears again on the next share tap.
                    dialog.dismiss()
                }

                override fun onPositiveClick(dialog: Dialog) {
                    dialog.dismiss()
                    // The flag is saved before opening sharing, so acceptance is remembered even
                    // if shareInfo is still null and nothing opens.
                    CommonDBCache.put(R.string.db_had_agree_user_invite_protocol, true)
                    openShareActivity(shareType)
                }
            },
            "shareInviteProtocol"
        ).showDialog()
    }

    private fun showSummary(summary: InviteInfoSummary?) {
        summary?.let { vb.layoutFriendsInfo.setInviteSummary(it) }
    }

    private fun showTips(tips: InviteInfoTips?, inviteCode: String?) {
        // A missing invite code is bound as an empty string; null tips skip the binding entirely.
        if (tips != null) vb.layoutActivityInfo.bindInfo(tips, inviteCode.orEmpty())
    }

    private fun updateShareInfo(info: GetInviteShareInfoResp) {
        shareInfo = info
    }

    companion object
}
