/*
 * Keeps one shared MainRedPointData and routes badge updates into it, both from the direct setters
 * and from AppRedPointEvent messages.
 */
package app.redpoint

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.message.pojo.AppRedPointEvent
import com.teltador.melnolia.appbase.biz.redpoint.MainRedPointData

/** Owns the main tabs' red point counts. */
object MainRedPointManager {
    @JvmStatic val redPointData = MainRedPointData()

    @JvmStatic
    fun refreshBadges(tag: String) {
        FMLog.debug("MainRedPointManager", "refreshBadges $tag")
        // Whatever the tag, this only fires the message-tab change event; the tag is just logged.
        redPointData.notifyKvoEvent(MainRedPointData.KVO_MESSAGE_TAB)
    }

    @JvmStatic fun setAppUpgradeUnread(flag: Int) = redPointData.updateAppUpgrade(flag)
    @JvmStatic fun setVisitMeUnread(count: Int) = redPointData.updateVisitMe(count)
    @JvmStatic fun setNewFansNum(count: Int) = redPointData.updateNewFansNum(count)
    @JvmStatic fun setManualCustomerServiceUnread(count: Int) = redPointData.updateManualCustomerServiceUnread(count)

    @JvmStatic
    fun onRedPointEvent(event: AppRedPointEvent) {
        // Event types other than moment and relationship are ignored; relationship counts go to
        // the same new-fans counter that setNewFansNum writes.
        when (event.type) {
            AppRedPointEvent.TYPE_MOMENT -> redPointData.updateMomentNotification(event.num)
            AppRedPointEvent.TYPE_RELATIONSHIP -> redPointData.updateNewFansNum(event.num)
        }
    }
}
