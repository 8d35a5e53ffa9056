/*
 * Collects a name and ID number and runs one of two checks, chosen by idOnly: when it is 1, a
 * direct ID check through the view model; otherwise a face check that opens a web view at the URL
 * the view model returns. Leaving for that web flow sets resumeFromAliAuth. A FaceAuthEvent from
 * EventBus also sets it and clears the screens above this one. The next onResume then calls
 * checkIdAuthResult, and its boolean result either closes the screen or shows a failure toast.
 * initViews may finish at once for users already verified, or prefill and lock the fields.
 * EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.teltador.melnolia.me.idauth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.view.LayoutInflater

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.user.pojo.IdAuthResp
import com.teltador.melnolia.appbase.service.ICommonApiService
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.ActivityNameAuthBinding

import app.account2.AccountModel
import app.activity.ActivityStack
import app.common.KeyboardUtil
import app.common.ResourceUtils
import app.device.MemoryInfo
import app.event.FaceAuthEvent
import app.ext.isValidUrl
import util.ext.showToast
import app.statistics.StatisticsUtil
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import toast.ToastUtil
import app.ui.showTopGradient
import app.viewutil.setVisibleIf
import app.watcher.SimpleTextWatcher

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(
    path = "/setting/idAuth"
)
class IdAuthActivity : BaseNativeActivity() {

    /**
     * Filled from the "id_only" extra. 1 selects the direct ID check; any other value takes the
     * face-check path in the click handler.
     */
    @JvmField
    @Autowired(name = "id_only")
    var idOnly = 0

    /**
     * Set before leaving for the web view or on FaceAuthEvent. onResume consumes it once, so the
     * result is queried only after the user returns.
     */
    private var resumeFromAliAuth = false
    /**
     * True only when initViews filled locked fields from a verified certificate. The click handler
     * then skips the length check and sends empty strings to faceAuth.
     */
    private var prefilled = false

    /**
     * Inflated once on first use and shared by createConfig, initViews and every listener.
     */
    private val vb: ActivityNameAuthBinding by lazy {
        ActivityNameAuthBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val mViewModel: IdAuthVM by lazy {
        ViewModelProvider(this).get(IdAuthVM::class.java)
    }

    companion object {

        fun start(activity: Activity, id_only: Int) {
            activity.startActivity(Intent(activity, IdAuthActivity::class.java).also {
                it.putExtra("id_only", id_only)
            })
        }
    }

    /**
     * Enabled only when both fields contain non-whitespace text. For example, name "A" with ID "
     * " leaves the button disabled.
     */
    private fun updateNextButton() {
        val userName = vb.etName.text.toString()
        val userId = vb.etIdNo.text.toString()
        vb.btnNext.isEnabled = userName.isNotBlank() && userId.isNotBlank()
    }

    /**
     * Runs on the main thread. It arms the result check, then after 100 ms clears activities above
     * this one, so this screen resumes and onResume queries the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun aliIdAuthResp(resp: FaceAuthEvent) {
        FMLog.debug("IdAuthActivity", "aliIdAuthResp")
        resumeFromAliAuth = true
        vb.root.postDelayed({ ActivityStack.clearUntil(this) }, 100)
    }

    override fun createConfig(): StatusBarConfig {
        val config = StatusBarConfig(contentView = vb.root)
        config.titleBarData = TitleBarData(
            title = getString(R.string.name_auth_title),
            backgroundColor = 0,
        )
        return config
    }

    override fun initListener() {
        // On success the screen finishes with a success toast whatever the diamonds value is. On
        // error the screen stays open and shows the server message.
        mViewModel.idAuthResult.observe(this, Observer {
            hideLoading()
            when (it) {
                is ApiResult.ApiSuccess -> {
                    val data = it.data.data
                    data?.let { resp ->
                        if (resp.diamonds > 0) {
                            onAuthResult(resp)
                        }
                    }
                    finish()
                    ToastUtil.showResource(R.string.me_id_auth_success_tips)
                }
                is ApiResult.ApiError -> {
                    showToast(it.error.errorMsg)
                }
            }
        })
        // A valid URL arms resumeFromAliAuth and opens the web view. A null response or invalid
        // URL shows errMsg, or the generic failure text when errMsg is null.
        mViewModel.faceAuthResult.observe(this, Observer {
            hideLoading()
            val authResp = it
            if (authResp?.url?.isValidUrl() == true) {
                resumeFromAliAuth = true
                Axis.getService(ICommonApiService::class.java)
                    ?.toWebView(this, null, authResp!!.url)
            } else {
                val errMsg = authResp?.errMsg ?: ResourceUtils.getString(R.string.me_id_auth_failed_tips)
                ToastUtil.showMessage(errMsg)
            }
        })
        // Delivers the answer from checkIdAuthResult triggered in onResume; false keeps the form
        // open so the user can retry.
        mViewModel.authStatus.observe(this, Observer { result ->
            hideLoading()
            if (result) {
                finish()
                ToastUtil.showResource(R.string.me_id_auth_success_tips)
            } else {
                ToastUtil.showResourceLong(R.string.me_id_auth_failed_tips)
            }
        })
        vb.etName.requestFocus()

        vb.etName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                updateNextButton()
            }
        })
        vb.etIdNo.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                updateNextButton()
            }
        })
        vb.etName.postDelayed({ KeyboardUtil.toggleSoftInput(this, vb.etName) }, 500)
        vb.btnNext.setOnClickListener {
            StatisticsUtil.postEvent("MeIdAuthNextBtnClick")
            KeyboardUtil.hideSoftInput(this, vb.etName)
            val userId = vb.etIdNo.text.toString().trim()
            val userName = vb.etName.text.toString().trim()
            // The trimmed ID must be exactly 18 characters unless prefilled. For example, a
            // 17-character ID shows the warning and no request is sent.
            if (!prefilled && userId.length != 18) {//已认证自动填充，不需要校验
                ToastUtil.showResourceLong(R.string.id_auth_wrong_id_no_warn)
                return@setOnClickListener
            }
            if (idOnly == 1) {
                // Only this path shows the loading state before its request.
                showLoading()
                mViewModel.idAuth(userId, userName)
            } else if (!MemoryInfo.isAppInstalled(this, "com.eg.android.AlipayGphone")) {
                ToastUtil.showResourceLong(R.string.id_auth_install_zfb_tips)
            } else {
                // 人脸识别认证
                if (prefilled) { // 已经认证的用户直接刷脸
                    mViewModel.faceAuth("", "")
                } else {
                    mViewModel.faceAuth(userId, userName)
                }
            }
        }
    }

    /**
     * For a logged-in user, three cases apply. If isIdAuth and a verified certificate both hold,
     * the screen finishes immediately. With idOnly 0, a verified certificate alone prefills and
     * disables both fields. With any other idOnly, a verified certificate alone finishes the
     * screen. A null user leaves the form empty.
     */
    override fun initViews() {
        val model = AccountModel.userInfo
        if (model != null) {
            if (model.isIdAuth() && model.idAuthCert?.isAuth() == true) {
                finish()
                ToastUtil.showMessage("已完成实名认证")
                return
            } else if (idOnly == 0) {
                model.idAuthCert?.let {
                    if (it.isAuth()) {
                        vb.etIdNo.setText(it.idNo)
                        vb.etName.setText(it.name)
                        // Locked fields get a fixed text color and are disabled, so the prefilled
                        // values cannot be edited.
                        vb.etIdNo.setTextColor(-5592406)
                        vb.etName.setTextColor(-5592406)
                        vb.etIdNo.isEnabled = false
                        vb.etName.isEnabled = false
                        prefilled = true
                    }
                }
            } else if (model.idAuthCert?.isAuth() == true) {
                finish()
                ToastUtil.showMessage("已完成实名认证")
                return
            }
        }
        // The install tip is shown only when idOnly is 0.
        vb.tvZfbInstallTips.setVisibleIf(idOnly == 0)
        vb.btnNext.text =
            if (idOnly == 1) "立即认证" else ResourceUtils.getString(R.string.name_auth_face_auth_tips)
    }

    override fun initArguments(bundle: Bundle?) {
        showTopGradient()
        vb.tvTips.text = Html.fromHtml(ResourceUtils.getString(R.string.id_auth_tips))
    }

    /**
     * Hides the keyboard, then leaves the back decision to the base class.
     */
    override fun interceptBack(fromBackPress: Boolean): Boolean {
        KeyboardUtil.hideSoftInput(this, vb.etName)
        return super.interceptBack(fromBackPress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatisticsUtil.postEvent("MeIdAuthPageShow")
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun onAuthResult(result: IdAuthResp) {

    }

    override fun onResume() {
        super.onResume()
        FMLog.debug("IdAuthActivity", "onResume resumeFromAliAuth=$resumeFromAliAuth")
        if (resumeFromAliAuth) {
            // Cleared before the check, so later resumes do not query the result again.
            resumeFromAliAuth = false
            showLoading()
            mViewModel.checkIdAuthResult()
        }
    }
}
