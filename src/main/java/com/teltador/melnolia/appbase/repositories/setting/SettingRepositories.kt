/*
 * Wraps the app's settings network calls (pricing, say-hi greetings, password setup and
 * help-center info) as suspend functions that each return an ApiResult. Every method switches to
 * Dispatchers.IO, gets the SettingApi service from the NetCenter singleton and makes one call
 * inside a NetCenter wrapper. It then logs the outcome through FMLog under the tag
 * "SettingRepositories" and returns the result unchanged. Pricing and say-hi calls use safeApiCall
 * with an explicit payload type, while password and help-center calls use safePbApiCall with the
 * type inferred. The class holds no state, so the calls are independent and can run in any order.
 */
package com.teltador.melnolia.appbase.repositories.setting

import app.api2.SettingApi
import app.api2.setPassword
import app.api2.resetPassword
import app.api2.checkHasSetPassword
import app.api2.getHelpCenterInfo
import app.pricing.PriceClassItem
import app.pricing.PriceInfo
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiConfig
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiSettingItem
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zalrelor.base.api.userguide.CheckHasSetPasswordReq
import net.zalrelor.base.api.userguide.ResetPasswordReq
import net.zalrelor.base.api.userguide.ResetPasswordRsp
import net.zalrelor.base.api.userguide.SetPasswordReq
import net.zalrelor.base.api.userguide.SetPasswordRsp

/**
 * 设置相关接口
 */
class SettingRepositories {

    // setting_price
    suspend fun getUserPriceInfo() = withContext(Dispatchers.IO) {
        // The type argument fixes the payload type. For Any, addSayHiSetting's declared return
        // shows the wrapped result is ApiResult<JBResponse<Any>>.
        NetCenter.instance.safeApiCall<PriceInfo> {
            NetCenter.instance.getService(SettingApi::class.java).getPriceInfo()
        }.also {
            // also runs the log as a side effect and hands the same ApiResult back, so logging
            // never changes what callers receive.
            FMLog.instance.info("SettingRepositories", "getUserPriceInfo result=$it")
        }
    }

    // setting_price
    /**
     * @param type 用户价格id
     * @param price 价格
     */
    suspend fun setUserPrice(id: String?, type: Int, price: Int) = withContext(Dispatchers.IO) {
        NetCenter.instance.safeApiCall<Any> {
            // All three arguments go to the service unchanged. id is nullable and is passed
            // through without any check.
            NetCenter.instance.getService(SettingApi::class.java).setUserPrice(id, type, price)
        }.also {
            FMLog.instance.info("SettingRepositories", "setUserPrice id=$id, type=$type, price=$price, result=$it")
        }
    }

    // setting_price
    /**
     * @param type 房间类型 0 单人 1 多人
     */
    suspend fun getPriceSettingsList(
        type: Int
    ) = withContext(Dispatchers.IO) {
        NetCenter.instance.safeApiCall<List<PriceClassItem>> {
            // type is not validated here, so any Int reaches the server.
            NetCenter.instance.getService(SettingApi::class.java).getPriceSettingsList(type)
        }.also {
            FMLog.instance.info("SettingRepositories", "getPriceSettingsList type=$type, result=$it")
        }
    }

    // setting_sayhi
    /**
     * @param type 0=锁屏， 1=解锁
     * @param content sayHi内容，根据不同媒体类型，此参数的含义不同：
     * 当媒体类型为文字时，内容为具体文字内容；
     * 当媒体类型为图片时，内容为图片的 资源id；
     * 当媒体类型为语音时，内容为语音 的资源id
     * @param imgWidth 图片宽度单位 px
     * @param imgHeight 图片高度单位px
     * @param duration 语音例如播放时长单位ms
     */
    suspend fun addSayHiSetting(type: Int, content: String?, imgWidth: Int,
                                imgHeight: Int, duration: Int):ApiResult<JBResponse<Any>> {
        // This is the only pricing or say-hi method with a spelled-out return type. The others
        // leave it inferred from the withContext block.
        return withContext(Dispatchers.IO) {
            NetCenter.instance.safeApiCall<Any> {
                NetCenter.instance.getService(SettingApi::class.java).addSayHiSetting(
                    type, content, imgWidth, imgHeight, duration)
            }.also {
                // The log includes the raw content value, meaning the full text for text greetings
                // or the resource id for media.
                FMLog.instance.info("SettingRepositories", "addSayHiSetting type=$type, content=$content, " +
                        "width=$imgWidth, height=$imgHeight, duration=$duration result=$it")
            }
        }
    }

    // setting_sayhi
    suspend fun deleteSayHiSetting(
        id: Long
    )  = withContext(Dispatchers.IO) {
        NetCenter.instance.safeApiCall<Any> {
            // This repository method is named deleteSayHiSetting but maps to the service's
            // delSayHiSetting.
            NetCenter.instance.getService(SettingApi::class.java).delSayHiSetting(id)
        }.also {
            FMLog.instance.info("SettingRepositories", "deleteSayHiSetting id=$id, result=$it")
        }
    }

    // setting_sayhi
    /**
     * @param type 0=锁屏， 1=解锁
     */
    suspend fun getSayHiSettingsByType(
        type: Int
    ) = withContext(Dispatchers.IO) {
        NetCenter.instance.safeApiCall<List<SayHiSettingItem>> {
            NetCenter.instance.getService(SettingApi::class.java).getSayHiSettingsByType(type)
        }.also {
            FMLog.instance.info("SettingRepositories", "getSayHiSettingsByType type=$type, result=$it")
        }
    }

    // setting_sayhi
    suspend fun getSayHiSettings(
    ) = withContext(Dispatchers.IO) {
        // Unlike getSayHiSettingsByType, this takes no type filter and yields SayHiConfig entries
        // rather than SayHiSettingItem.
        NetCenter.instance.safeApiCall<List<SayHiConfig>> {
            NetCenter.instance.getService(SettingApi::class.java).getSayHiSettingsInfo()
        }.also {
            FMLog.instance.info("SettingRepositories", "getSayHiSettings result=$it")
        }
    }

    suspend fun setPassword(password: String): ApiResult<SetPasswordRsp> =
        withContext(Dispatchers.IO) {
            // The request is built inside the lambda, so its construction runs within the wrapped
            // call.
            NetCenter.instance.safePbApiCall {
                val req = SetPasswordReq(password)
                NetCenter.instance.getService(SettingApi::class.java).setPassword(req)
            }.also {
                // Only the result is logged. The password argument is not interpolated into the
                // message.
                FMLog.instance.info("SettingRepositories", "setPassword result=$it")
            }
        }

    suspend fun resetPassword(
        oldPassword: String,
        newPassword: String
    ): ApiResult<ResetPasswordRsp> =
        withContext(Dispatchers.IO) {
            NetCenter.instance.safePbApiCall {
                // Arguments are positional, so oldPassword must come before newPassword.
                val req = ResetPasswordReq(oldPassword, newPassword)
                NetCenter.instance.getService(SettingApi::class.java).resetPassword(req)
            }.also {
                FMLog.instance.info("SettingRepositories", "resetPassword result=$it")
            }
        }

    suspend fun checkHasSetPassword() = withContext(Dispatchers.IO) {
        NetCenter.instance.safePbApiCall {
            // A fresh, argument-less CheckHasSetPasswordReq is created on every call.
            NetCenter.instance.getService(SettingApi::class.java)
                .checkHasSetPassword(CheckHasSetPasswordReq())
        }.also {
            FMLog.instance.info("SettingRepositories", "checkHasSetPassword result=$it")
        }
    }

    suspend fun getHelpCenterInfo() = withContext(Dispatchers.IO) {
        // This is the only safePbApiCall here that passes no request object to the service.
        NetCenter.instance.safePbApiCall {
            NetCenter.instance.getService(SettingApi::class.java).getHelpCenterInfo()
        }.also {
            FMLog.instance.info("SettingRepositories", "getHelpCenterInfo result=$it")
        }
    }

    /**
     * The companion object is empty, so there is no shared or static state.
     */
    companion object {
    }
}
