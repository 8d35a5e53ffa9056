// Stand-in for the NetEase IM SDK (not served by any registry): the invitee accepted or rejected
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class InviteAckEvent extends ChannelCommonEvent {
    private final InviteAckStatus ackStatus;

    public InviteAckEvent(ChannelBaseInfo info, String fromAccountId, InviteAckStatus ackStatus, String customInfo) {
        super(info, fromAccountId, customInfo, ackStatus == InviteAckStatus.ACCEPT ? SignallingEventType.ACCEPT : SignallingEventType.REJECT);
        this.ackStatus = ackStatus;
    }

    public InviteAckStatus getAckStatus() {
        return ackStatus;
    }
}
