// Stand-in for the NetEase IM SDK (not served by any registry): a member left the channel
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class UserLeaveEvent extends ChannelCommonEvent {
    public UserLeaveEvent(ChannelBaseInfo info, String fromAccountId, String customInfo) {
        super(info, fromAccountId, customInfo, SignallingEventType.LEAVE);
    }
}
