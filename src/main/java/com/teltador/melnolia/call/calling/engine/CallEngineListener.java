/*
 * Receives call engine events: timer text, beauty and first-video readiness, room creation failure
 * and RTC join results, remote join, leave, reject, busy and cancel, invite and answer timeouts,
 * and remote audio or video toggles. Each method has an empty default body, so an implementer
 * overrides only the events it uses.
 */
package com.teltador.melnolia.call.calling.engine;

/**
 * onTimerTick receives the formatted call time once a second.
 */
public interface CallEngineListener {
	default void onTimerTick(String displayTime) {}

	default void setTimeFormat(String text) {}

	default void onBeautyReady() {}

	default void onFirstVideoDataReceived(long uid) {}

	default void onCreateRoomFailed(int errCode, String errInfo) {}

	default void onCallStart() {}

	default void onRemoteReject() {}

	default void onInviteTimeout() {}

	default void onAnswerTimeout() {}

	default void onRemoteLeave(long uid, int reason) {}

	default void onRemoteCancelInvite() {}

	default void onRemoteBusy() {}

	default void onRemoteJoined(long uid) {}

	default void onRtcDisconnect(int errCode) {}

	default void onRemoteAudioStatusChange(long uid, boolean enable) {}

	default void onRemoteVideoStatusChange(long uid, boolean enable) {}

	default void onSelfEnterRtcRoomSuccess() {}

	default void onSelfEnterRtcRoomResult(int result, String errorReason) {}
}
