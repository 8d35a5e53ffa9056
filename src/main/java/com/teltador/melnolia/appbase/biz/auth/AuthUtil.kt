/*
 * Shows verification prompts for server auth codes and caches reward info for completing
 * verification. showAuthDialog builds a CommonDialog whose clicks go through DialogButtonListener.
 * A caller listener may claim a click first. Otherwise the positive button dismisses the dialog
 * (if allowed) and routes to jumpUrl or to a settings page picked by the auth code.
 * getAuthRewordInfo keeps the last reward data in object-wide state shared by all callers.
 */
package com.teltador.melnolia.appbase.biz.auth

import android.app.Dialog
import android.content.Context
import app.common.ResourceUtils
import app.router2.AppRouter
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import util.ext.isNotBlank

object AuthUtil {

    /**
     * Returning true skips all default handling, dismissal included.
     */
    interface AuthDialogListener {
        // 返回true表示已处理，返回false表示未处理。
        fun onPositive(dialog: Dialog): Boolean
        fun onNegative(dialog: Dialog): Boolean
    }

    private class DialogButtonListener(
        private val listener: AuthDialogListener?,
        private val dismissOnPositive: Boolean,
        private val jumpUrl: String?,
        private val authCode: Int,
    ) : CommonDialog.OnDialogClickListener {
        override fun onPositiveClick(dialog: Dialog) {
            if (listener != null) {
                if (listener.onPositive(dialog)) {
                    return
                }
            }

            // Dismissal comes before routing, so with dismissOnPositive false the dialog stays
            // showing while routing proceeds.
            if (dismissOnPositive){
                dialog.dismiss()
            }


            when {
                // A non-blank jumpUrl wins over the code: 10005 with jumpUrl set routes to
                // jumpUrl, not /setting/phoneAuth.
                jumpUrl.isNotBlank() -> {
                    AppRouter.routeUrl(jumpUrl)
                }

                else -> {

                    // Codes without a branch, such as 10012, route nowhere, so the click only
                    // dismisses when that is enabled.
                    when (authCode) {
                        10005 -> {

                            AppRouter.routeUrl("/setting/phoneAuth")

                        }

                        10006 -> {

                            AppRouter.routeUrl("/setting/idAuth?id_only=1")

                        }
                        10007 -> {

                            AppRouter.routeUrl("/setting/idAuth")

                        }
                        10010 -> {

                            AppRouter.routeUrl("/setting/authCenter?id_only=1")

                        }
                        10009 -> {

                            AppRouter.routeUrl("/setting/authCenter")

                        }
                        10008 -> {
                            AppRouter.routeUrl("/setting/avatarAuth")
                        }
                    }
                }
            }
        }

        override fun onNegativeClick(dialog: Dialog) {
            if (listener != null) {
                if (listener.onNegative(dialog)) {
                    return
                }
            }

            // Cancel dismisses unless the listener handled it, whatever dismissOnPositive is.
            dialog.dismiss()
        }

    }

    /**
     * Holds the last non-null data from a successful call and is never cleared, so a later failure
     * leaves the older data in place.
     */
    private var cachedRewardInfo: GetAuthRewardInfoResp? = null

    /**
     * If a cache exists, the callback fires with it first, and without refresh no request is made.
     * With refresh it may fire a second time with fresh data. A failure or null data never
     * triggers the callback.
     */
    suspend fun getAuthRewordInfo(refresh: Boolean = false, callback:(GetAuthRewardInfoResp)->Unit) {

        if (cachedRewardInfo != null){
            callback(cachedRewardInfo!!)
            if (!refresh){
                return
            }
        }

        when(val resp =  getUserRepo().getAuthRewardInfo()){
            is ApiResult.ApiSuccess ->{
                if (resp.data.data != null){
                    cachedRewardInfo = resp.data.data
                    callback(resp.data.data!!)
                }
            }
            else -> {
                // 异常不处理
            }
        }

    }



    /**
     * Built on the first getUserRepo call and reused for every later request.
     */
    private val userRepoLazy = lazy {
        UserRepositories()
    }

    /**
     * Accepts 10012, which has neither a title nor a route in this object.
     */
    fun isAuthCode(authCode: Int): Boolean {

        return when (authCode) {
            // 是否需要进行实名认证
            10005, 10006, 10007,
            10008, 10009, 10010,
            10012 -> true

            else -> false

        }

    }

    /**
     * Codes without a case here, such as 10009, 10010 and 10012, get an empty title.
     */
    fun getAuthDialogTitle(authCode: Int): String {
        return when (authCode) {
            10005 -> ResourceUtils.getString(R.string.auth_dialog_title_phone_auth) // 手机号未允过
            10006, 10007 -> ResourceUtils.getString(
                R.string.auth_dialog_title_id_auth
            )
            10008 -> ResourceUtils.getString(R.string.auth_dialog_title_avatar_auth) // 头像未通过
            else -> ""
        }
    }

    fun showAuthDialog(
        context: Context,
        title: String,
        message: String,
        authCode: Int,
        positiveText: String? = null,
        negativeText: String? = null,
        jumpUrl: String? = null,
        dismissOnPositive: Boolean = true,
        listener: AuthDialogListener? = null,
    ) {

        // Only null falls back to the string resources, so text passed in as empty stays empty.
        val positive =  positiveText ?: ResourceUtils.getString(R.string.goto_auth)
        val negative = negativeText ?: ResourceUtils.getString(R.string.dialog_button_cancel)

        // Each call makes a new dialog, and its listener captures this call's jumpUrl, authCode
        // and dismiss setting.
        CommonDialog(
            context, CommonDialogConfig(
                title = title,
                message = message,
                negativeButton = negative,
                positiveButton = positive
            ),
            DialogButtonListener(listener, dismissOnPositive,jumpUrl,authCode),
            "AuthDialog"
        ).show()
    }


    private fun getUserRepo() = userRepoLazy.value


}
