// Stand-in for the NetEase IM SDK (not served by any registry): signalling channel
package com.netease.nimlib.sdk.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import java.io.Serializable;

public class ChannelBaseInfo implements Serializable {
    private final String channelId;
    private final ChannelType type;

    public ChannelBaseInfo(String channelId, ChannelType type) {
        this.channelId = channelId;
        this.type = type;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public String toString() {
        return "ChannelBaseInfo(" + channelId + ", " + type + ")";
    }
}
