// Stand-in for the NetEase NERTC SDK (com.netease.lava); no registry serves it.
package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.api.IVideoRender;
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;

/** A local engine with no media: joining and leaving answer through the callback on the main thread. */
public class NERtcEx {
    private static final NERtcEx INSTANCE = new NERtcEx();
    private static final int ERR_NOT_INITIALIZED = 30005;
    private final Handler main = new Handler(Looper.getMainLooper());
    private NERtcCallback callback;
    private String channel;

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    /**
     * Only the callback is kept; the context, appKey and option are ignored and no engine is set
     * up.
     */
    public void init(Context context, String appKey, NERtcCallback callback, NERtcOption option) {
        this.callback = callback;
    }

    public void release() {
        callback = null;
        channel = null;
    }

    public int joinChannel(String token, String channelName, long uid) {
        NERtcCallback cb = callback;
        if (cb == null) {
            return ERR_NOT_INITIALIZED;
        }
        channel = channelName;
        // The SDK reports the id that its server assigns. Here the id comes from the name's hash
        // with the sign bit cleared, so one name always gives the same non-negative id, and a null
        // name gives 0.
        long channelId = channelName == null ? 0 : channelName.hashCode() & 0x7fffffffL;
        main.post(() -> cb.onJoinChannel(0, channelId, 0, uid));
        return 0;
    }

    public int leaveChannel() {
        NERtcCallback cb = callback;
        if (cb == null || channel == null) {
            return ERR_NOT_INITIALIZED;
        }
        channel = null;
        main.post(() -> cb.onLeaveChannel(0));
        return 0;
    }

    /** Called by the other stand-ins (or a test) when the remote side enters this channel. */
    public void remoteUserJoined(long uid) {
        NERtcCallback cb = callback;
        if (cb == null || channel == null) {
            return;
        }
        main.post(() -> {
            cb.onUserJoined(uid);
            if (cb instanceof NERtcCallbackEx) {
                ((NERtcCallbackEx) cb).onUserJoined(uid, new NERtcUserJoinExtraInfo());
            }
        });
    }

    /** Called by the other stand-ins (or a test) when the remote side leaves this channel. */
    public void remoteUserLeft(long uid, int reason) {
        NERtcCallback cb = callback;
        if (cb == null || channel == null) {
            return;
        }
        main.post(() -> {
            cb.onUserLeave(uid, reason);
            if (cb instanceof NERtcCallbackEx) {
                ((NERtcCallbackEx) cb).onUserLeave(uid, reason, new NERtcUserLeaveExtraInfo());
            }
        });
    }

    /**
     * From here on every call ignores its arguments and returns 0 or nothing. No audio or video is
     * captured, rendered, subscribed or measured, and no stats or frame callback ever fires,
     * unlike the SDK.
     */
    public void setParameters(NERtcParameters parameters) {
    }

    public int setLocalVideoConfig(NERtcVideoConfig config) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setupLocalVideoCanvas(IVideoRender render) {
        return 0;
    }

    public int setupRemoteVideoCanvas(IVideoRender render, long uid) {
        return 0;
    }

    public int startVideoPreview() {
        return 0;
    }

    public int stopVideoPreview() {
        return 0;
    }

    public int enableLocalAudio(boolean enable) {
        return 0;
    }

    public int enableLocalVideo(boolean enable) {
        return 0;
    }

    public int setSpeakerphoneOn(boolean enable) {
        return 0;
    }

    public int switchCameraWithPosition(int position) {
        return 0;
    }

    public int subscribeRemoteVideoStream(long uid, NERtcRemoteVideoStreamType type, boolean subscribe) {
        return 0;
    }

    public void setStatsObserver(NERtcStatsObserver observer) {
    }

    public void setVideoCallback(NERtcVideoCallback callback, boolean textureWithI420) {
    }
}
