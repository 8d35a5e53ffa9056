package app.im

import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent

/** Receives call signalling events (online = received live, not from the offline queue); implement either hook. */
interface SignallingObserver {
    fun onSignallingEvent(online: Boolean, event: ChannelCommonEvent) = onNotification(online, event)
    fun onNotification(online: Boolean, event: ChannelCommonEvent) {}
}
