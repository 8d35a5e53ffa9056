// Stand-in for the NetEase IM SDK (not served by any registry): a member joined the channel
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class UserJoinEvent extends ChannelCommonEvent {
    public UserJoinEvent(ChannelBaseInfo info, String fromAccountId, String customInfo) {
        super(info, fromAccountId, customInfo, SignallingEventType.JOIN);
    }
}
