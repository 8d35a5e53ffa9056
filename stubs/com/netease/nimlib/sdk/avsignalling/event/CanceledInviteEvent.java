// Stand-in for the NetEase IM SDK (not served by any registry): the inviter cancelled
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class CanceledInviteEvent extends ChannelCommonEvent {
    private final String toAccount;
    private final String requestId;

    public CanceledInviteEvent(ChannelBaseInfo info, String fromAccountId, String toAccount, String requestId, String customInfo) {
        super(info, fromAccountId, customInfo, SignallingEventType.CANCEL_INVITE);
        this.toAccount = toAccount;
        this.requestId = requestId;
    }

    public String getToAccount() {
        return toAccount;
    }

    public String getRequestId() {
        return requestId;
    }
}
