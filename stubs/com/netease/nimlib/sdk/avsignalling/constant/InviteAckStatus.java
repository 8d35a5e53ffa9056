// Stand-in for the NetEase IM SDK (not served by any registry): answer to an invite
package com.netease.nimlib.sdk.avsignalling.constant;

public enum InviteAckStatus {
    ACCEPT, REJECT
}
