// Stand-in for the NetEase NERTC SDK (com.netease.lava); no registry serves it.
package com.netease.lava.nertc.sdk;

/**
 * This declares fewer callbacks than the SDK's interface, which also reports mute changes and
 * reconnects.
 */
public interface NERtcCallback {
    void onJoinChannel(int result, long channelId, long elapsed, long uid);

    void onLeaveChannel(int result);

    void onUserJoined(long uid);

    void onUserLeave(long uid, int reason);

    void onUserAudioStart(long uid);

    void onUserAudioStop(long uid);

    void onUserVideoStart(long uid, int maxProfile);

    void onUserVideoStop(long uid);

    void onDisconnect(int reason);

    void onClientRoleChange(int oldRole, int newRole);

    void onError(int code);
}
