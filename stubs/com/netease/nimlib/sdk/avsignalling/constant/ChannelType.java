// Stand-in for the NetEase IM SDK (not served by any registry): signalling channel kinds
package com.netease.nimlib.sdk.avsignalling.constant;

public enum ChannelType {
    AUDIO, VIDEO
}
