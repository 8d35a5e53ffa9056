/*
 * Implements IMeApiService so other modules can use this module's screens and helpers: phone, ID,
 * avatar and auth-center flows, the welfare fragment, greeting audio paths and customer service.
 * Construction registers the instance on the default EventBus, so a BeautySettingGuideEvent posted
 * anywhere shows the beauty guide dialog on the main thread. toAuth maps numeric auth types onto
 * the individual start methods. Both toCustomerService overloads end in openServiceActivity, which
 * opens the service screen and may start a log upload in the background.
 */
package com.teltador.melnolia.me.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import app.account2.AccountModel
import app.event.BeautySettingGuideEvent
import app.path.PathManager
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.customerservice.CustomerServiceManager
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.repositories.feedback.FeedbackRepositories
import com.teltador.melnolia.appbase.repositories.login.pojo.ServerLoginResp
import com.teltador.melnolia.dev.DevActivity
import com.teltador.melnolia.me.api.IMeApiService
import com.teltador.melnolia.me.auth.AuthCenterActivity
import com.teltador.melnolia.me.avatarauth.AvatarAuthActivity
import com.teltador.melnolia.me.home.MeFragment
import com.teltador.melnolia.me.idauth.IdAuthActivity
import com.teltador.melnolia.me.phoneauth.PhoneAuthActivity
import com.teltador.melnolia.me.sayhisetting.SayHiAudioCache
import com.teltador.melnolia.me.welfare.WelfareFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Keep
class MeApiService : IMeApiService {
    /**
     * Created on the first guide event rather than at construction.
     */
    private val mMeModel by lazy { BeautyGuideDialog() }
    /**
     * Created only when openServiceActivity first starts a log upload.
     */
    private val mFeedbackRepo by lazy { FeedbackRepositories() }

    init {
        // EventBus throws on register if a class has no @Subscribe method, and
        // onBeautySettingGuide meets that need; events are delivered as soon as the instance
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun getBindPhoneIntent(activity: Activity, requestCode: Int): Intent {
        return PhoneAuthActivity.createIntent(activity, requestCode)
    }

    override fun getWelfareFragment(attachToRoot: Boolean): LazyFragment {
        return WelfareFragment().also {
            // The welfare fragment reads attachToRoot from its arguments bundle under the
            // "attach_to_root" key.
            it.arguments = Bundle().apply { putBoolean("attach_to_root", attachToRoot) }
        }
    }

    override fun goBindPhone(activity: Activity, requestCode: Int, resp: ServerLoginResp?) {
        PhoneAuthActivity.startWithLoginResp(activity, requestCode, resp)
    }

    override fun loadGreetingFilePath(url: String, callback: ((String) -> Unit)?) {
        // A null path from the cache reaches the callback as an empty string; with a null callback
        // the audio still loads, but the result is dropped.
        SayHiAudioCache.loadAudio(url) { path -> callback?.invoke(path.orEmpty()) }
    }

    override fun meFragmentName(): String {
        return MeFragment::class.java.name
    }

    /**
     * MAIN mode delivers the event on the UI thread even when it is posted from a background
     * thread, which the dialog needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBeautySettingGuide(event: BeautySettingGuideEvent) {
        FMLog.instance.debug(TAG, "onBeautySettingGuide")
        mMeModel.showBeautyGuide()
    }

    override fun toAuth(activity: FragmentActivity, authType: Int) {
        // Auth types not listed do nothing. 10005 starts the phone flow with request code 3 and no
        // login response; 10006 and 10007 pass idOnly 1 and 0 to ID auth; 10008 opens avatar auth;
        // 10009 and 10010 pass 0 and 1 to the auth center.
        when(authType) {
            10005 -> {
                goBindPhone(activity, 3, null)
            }
            10006 -> {
                toIdAuth(activity, 1)
            }
            10007 -> {
                toIdAuth(activity, 0)
            }
            10008 -> {
                toAvatarAuth(activity)
            }
            10009 -> {
                toAuthCenter(activity, 0)
            }
            10010 -> {
                toAuthCenter(activity, 1)
            }
        }
    }

    override fun toAuthCenter(activity: Activity, idOnly: Int) {
        AuthCenterActivity.start(activity, idOnly)
    }

    override fun toAvatarAuth(context: Context) {
        val intent = Intent(context, AvatarAuthActivity::class.java)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as the application context.
        if(context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun toCustomerService(context: Context) {
         // When no user info is available, the call does nothing.
         AccountModel.getUserInfo()?.let {
             toCustomerService(context, it)
         }
    }

    override fun toIdAuth(context: Context,  idOnly: Int) {
        val intent = Intent(context, IdAuthActivity::class.java).apply {
            putExtra("id_only", idOnly)
        }
        if(context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun toCustomerService(context: Context, user: UserInfo) {
        openServiceActivity(context, user)
    }

    override fun toDev(activity: Activity) {
        activity.startActivity(Intent(activity, DevActivity::class.java))
    }

    private fun openServiceActivity(context: Context, info:UserInfo) {
        CustomerServiceManager.openCustomerService(context,info)
        // 30分钟内不重复自动上报日志
        val last = CommonDBCache.getLong(R.string.db_last_upload_log_file_time,  0)
        // The stored time defaults to 0, so the first visit always uploads. If 20 minutes have
        // passed, the difference is 1,200,000 ms, which is below the 1,800,000 ms limit, so the
        // code only logs.
        if(System.currentTimeMillis() - last > 30 * 60 * 1000) {
            // The upload runs in a new scope with its own Job on the Default dispatcher, so the
            // service screen opens without waiting for it.
            CoroutineScope(Job() + Dispatchers.Default).launch {
                val path = PathManager.getLogPath()
                // Sends a type 1 feedback entry with an empty contact and the current log path.
                mFeedbackRepo.feedback("进入客服自动反馈", contact = "", logPath = path, type = 1)
            }
        } else {
            FMLog.instance.debug(TAG, "30m内再次进入客服界面不上报日志")
        }
    }

    companion object {
        private const val TAG: String = "MeApiService"
    }
}
