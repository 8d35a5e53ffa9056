package app.im

import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent

/** Receives call signalling events (online = received live, not from the offline queue); implement either hook. */
interface SignallingObserver {
    fun onSignallingEvent(isDown: Boolean, event: ChannelCommonEvent) = onNotification(isDown, event)
    fun onNotification(online: Boolean, event: ChannelCommonEvent) {}
}
