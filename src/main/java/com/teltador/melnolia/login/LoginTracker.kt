/*
 * Posts login analytics events through StatisticsUtil. Each report method posts its plain event,
 * and before that posts a "First"-prefixed twin when AppEnvironment says this is the first launch
 * of the same day, so such launches record both. Events that carry a reason or error code pass it
 * as the label. The two dispatchers at the top map a login-way string to the matching reporter.
 * The activity flag picks the phone-page WeChat event over the standalone WeChat one.
 */
package com.teltador.melnolia.login

import app.config4.AppEnvironment
import app.statistics.StatisticsUtil

object LoginTracker {

    fun reportLoginEvent(loginWay: String?, activity: Boolean) {
        // The "wechat" way maps to a cancel event here, not a success, while "quick" and "sms" map
        // to success events. Any other value, null included, matches no branch and posts nothing.
        when (loginWay) {
            "quick" -> reportQuickLoginSuccess()
            "wechat" -> if (activity) reportPhoneWechatLoginCancel() else reportWechatLoginCancel()
            "sms" -> reportPhoneSmsLoginSuccess()
        }
    }

    fun reportLoginError(loginWay: String?, code: String, activity: Boolean) {
        // Same mapping for failures, with code posted as the event label. For example, ("wechat",
        // "timeout", true) posts LoginPhoneWXLoginFail labelled "timeout", plus its First twin on
        // a same-day first launch.
        when (loginWay) {
            "quick" -> reportQuickLoginFail(code)
            "wechat" -> if (activity) reportPhoneWechatLoginFail(code) else reportWechatLoginFail(code)
            "sms" -> reportPhoneSmsLoginFail(code)
        }
    }

    fun reportPhoneLoginPageShow() {
        // Checked on every call, so the First event depends on the launch state at the moment of
        // reporting, not when the page opened.
        if (AppEnvironment.instance.isFirstLaunchSameDay()) {
            StatisticsUtil.postEvent("FirstLoginPhoneLoginPageShow")
        }
        StatisticsUtil.postEvent("LoginPhoneLoginPageShow")
    }

    fun reportPhoneLoginClick() {
        if (AppEnvironment.instance.isFirstLaunchSameDay()) {
            StatisticsUtil.postEvent("FirstLoginPhoneLoginBtnClick")
        }
        StatisticsUtil.postEvent("LoginPhoneLoginBtnClick")
    }

    fun reportPhoneWechatLoginClick() {
        if (AppEnvironment.instance.isFirstLaunchSameDay()) {
            StatisticsUtil.postEvent("FirstLoginPhoneWXLoginBtnClick")
        }
        StatisticsUtil.postEvent("LoginPhoneWXLoginBtnClick")
    }

    fun reportPhoneWechatLoginCancel() {
        if (AppEnvironment.instance.isFirstLaunchSameDay()) {
            StatisticsUtil.postEvent("FirstLoginPhoneWXLoginCancel")
        }
        StatisticsUtil.postEvent("LoginPhoneWXLoginCancel")
    }

    fun reportPhoneWechatLoginFail(e: String) {
        if (AppEnvironment.instance.isFirstLaunchSameDay()) {
            StatisticsUtil.postEventWithLabel("FirstLoginPhoneWXLoginFail", e)
        }
        StatisticsUtil.postEventWithLabel("LoginPhoneWXLoginFail", e)
    }

    fun reportWechatLoginClick() {
        if (AppEnvironment.instance.isFirstLaunchSameDay()) {
            StatisticsUtil.postEvent("FirstLoginWXLoginBtnClick")
        }
        StatisticsUtil.postEvent("LoginWXLoginBtnClick")
    }

    fun reportWechatPageShow() {
        if (AppEnvironment.instance.isFirstLaunchSameDay()) {
            StatisticsUtil.postEvent("FirstLoginWXPageShow")
        }
        StatisticsUtil.postEvent("LoginWXPageShow")
    }

    fun reportWechatLoginCancel() {
        if (AppEnvironment.instance.isFirstLaunchSameDay()) {
            StatisticsUtil.postEvent("FirstLoginWXLoginCancel")
        }
        StatisticsUtil.postEvent("LoginWXLoginCancel")
    }

    fun reportWechatLoginFail(reason: String) {
        if (AppEnvironment.instance.isFirstLaunchSameDay()) {
            StatisticsUtil.postEventWithLabel("FirstLoginWXLoginFail", reason.toString())
        }
        StatisticsUtil.postEventWithLabel("LoginWXLoginFail", reason.toString())
    }

    fun reportQuickLoginSuccess() {
        if (AppEnvironment.instance.isFirstLaunchSameDay()) {
            StatisticsUtil.postEvent("FirstLoginQuickLoginSuccess")
        }
        StatisticsUtil.postEvent("LoginQuickLoginSuccess")
    }

    fun reportQuickLoginFail(reason: String) {
        if (AppEnvironment.instance.isFirstLaunchSameDay()) {
            StatisticsUtil.postEventWithLabel("FirstLoginQuickLoginFail", reason)
        }
        StatisticsUtil.postEventWithLabel("LoginQuickLoginFail", reason)
    }

    fun reportPhoneSmsLoginSuccess() {
        if (AppEnvironment.instance.isFirstLaunchSameDay()) {
            StatisticsUtil.postEvent("FirstLoginPhoneSMSLoginSuccess")
        }
        StatisticsUtil.postEvent("LoginPhoneSMSLoginSuccess")
    }

    fun reportPhoneSmsLoginFail(reason: String) {
        if (AppEnvironment.instance.isFirstLaunchSameDay()) {
            StatisticsUtil.postEventWithLabel("FirstLoginPhoneSMSLoginFail", reason)
        }
        StatisticsUtil.postEventWithLabel("LoginPhoneSMSLoginFail", reason)
    }
}
