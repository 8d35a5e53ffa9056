// Stand-in for the NetEase IM SDK (not served by any registry): filter whose true answer drops an incoming message
package com.netease.nimlib.sdk.msg.model;

public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
