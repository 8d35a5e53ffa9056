/*
 * Posts any object on the default EventBus; a TrackableEvent is then also reported with a map
 * whose first entry is its event name.
 */
package app.event

import org.greenrobot.eventbus.EventBus
import java.util.LinkedHashMap

/**
 * 事件发布比如会进行一些普通统计
 */
object EventPoster {

    fun post(event: Any) {
        postEvent(event)
        if (event is TrackableEvent) {
            val map = LinkedHashMap<String, Any>()
            map["event"] = event.eventName
            event.report(map)
        }
    }

    private fun postEvent(event: Any) {
        EventBus.getDefault().post(event)
    }
}
