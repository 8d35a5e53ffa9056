package com.teltador.melnolia.login.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.teltador.melnolia.login.LoginActivity
import com.teltador.melnolia.login.api.ILoginApiService

@Keep
class LoginApiService : ILoginApiService {

    override fun toLogin(context: Context, agreed: Boolean, kicked: Boolean) {

        // 从非 Activity 启动，需设置新任务栈标志
        val intent = Intent(context, LoginActivity::class.java)
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // The receiving activity must read these exact keys: key_agree carries agreed and
        // key_kick carries kicked.
        intent.putExtra("key_agree", agreed)
        intent.putExtra("key_kick", kicked) // 传递参数
        context.startActivity(intent)
    }

    companion object {
        private const val TAG = "LoginApiService"
    }
}
