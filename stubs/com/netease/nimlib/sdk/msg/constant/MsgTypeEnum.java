// Stand-in for the NetEase IM SDK (not served by any registry): message kinds
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, image, audio, video, custom
}
