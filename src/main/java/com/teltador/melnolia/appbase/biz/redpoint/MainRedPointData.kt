package com.teltador.melnolia.appbase.biz.redpoint

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.baseutil.log.FMLog
import app.kvo.BaseKvo

class MainRedPointData : BaseKvo() {
    companion object {
        const val TAG = "MainRedPointData"

        const val KVO_MESSAGE_UNREAD = "kvo_message_unread"
        const val KVO_NEW_FANS_NUM = "kvo_new_fans_num"
        const val KVO_VISIT_ME = "kvo_visit_me_unread"
        const val KVO_MOMENT_NOTIFICATION = "kvo_moment_notification"
        const val KVO_APP_UPGRADE = "kvo_app_upgrade"
        const val KVO_CUSTOMER_SERVICE_UNREAD = "kvo_customer_service_unread"
        const val KVO_MESSAGE_TAB = "kvo_message_tab"
        const val KVO_MOMENT_TAB = "kvo_moment_tab"
        const val KVO_ME_TAB = "kvo_me_tab"
    }

    @KvoFieldAnnotation(name = KVO_MESSAGE_UNREAD)
    var messageUnread: Int = 0

    @KvoFieldAnnotation(name = KVO_VISIT_ME)
    var visitMe: Int = 0

    @KvoFieldAnnotation(name = KVO_NEW_FANS_NUM)
    var newFansNum: Int = 0

    @KvoFieldAnnotation(name = KVO_MOMENT_NOTIFICATION)
    var momentNotification: Int = 0

    /**
     * App 升级
     */
    @KvoFieldAnnotation(name = KVO_APP_UPGRADE)
    var appUpgrade: Int = 0

    /**
     * 人工客服是否有回复
     */
    @KvoFieldAnnotation(name = KVO_CUSTOMER_SERVICE_UNREAD)
    var manualCustomerServiceUnread: Int = 0

    /**
     * Plain assignments fire no KVO events, and appUpgrade is not reset.
     */
    fun clear() {
        messageUnread = 0
        visitMe = 0
        newFansNum = 0
        momentNotification = 0
        manualCustomerServiceUnread = 0
    }

    fun updateAppUpgrade(flag: Int) {
        FMLog.instance.debug(TAG, "updateAppUpgrade $flag")
        setValue(KVO_APP_UPGRADE, flag)
        // After the field changes, the tab event tells observers to recompute the tab badge.
        notifyKvoEvent(KVO_ME_TAB)
    }

    fun updateManualCustomerServiceUnread(flag: Int) {
        setValue(KVO_CUSTOMER_SERVICE_UNREAD, flag)
        notifyKvoEvent(KVO_ME_TAB)
    }

    fun updateMessageUnread(num: Int) {
        setValue(KVO_MESSAGE_UNREAD, num)
        notifyKvoEvent(KVO_MESSAGE_TAB)
    }

    fun updateMomentNotification(flag: Int) {
        setValue(KVO_MOMENT_NOTIFICATION, flag)
        notifyKvoEvent(KVO_MOMENT_TAB)
    }

    /**
     * New fans notify both the message and the me tab.
     */
    fun updateNewFansNum(flag: Int) {
        setValue(KVO_NEW_FANS_NUM, flag)
        notifyKvoEvent(KVO_MESSAGE_TAB)
        notifyKvoEvent(KVO_ME_TAB)
    }

    fun updateVisitMe(flag: Int) {
        setValue(KVO_VISIT_ME, flag)
        notifyKvoEvent(KVO_MESSAGE_TAB)
    }

    /**
     * Tab fields hold no state here; they give each tab event name an annotated field.
     */
    @KvoFieldAnnotation(name = KVO_MESSAGE_TAB)
    var mMessageTab = Any()

    /**
     * Returns -1 while an upgrade or a customer-service reply is pending, otherwise 0; other
     * counts are ignored.
     */
    fun getMeTabRedPoint(): Int {
        if (appUpgrade > 0 || manualCustomerServiceUnread > 0) {
            return -1
        }
        return 0
    }

    @KvoFieldAnnotation(name = KVO_MOMENT_TAB)
    var mMomentTab = Any()

    /**
     * The moment tab shows the raw notification count.
     */
    fun getMomentTabRedPoint(): Int {
        return momentNotification
    }

    @KvoFieldAnnotation(name = KVO_ME_TAB)
    var mMeTab = Any()
}
