/*
 * A hold-to-talk overlay. startRecord resets the mode to send and begins AAC recording.
 * handleTouchMove switches between send and cancel as the finger moves. stopRecord completes the
 * recording and cancels it when the mode is TYPE_CANCEL. Results reach the caller only through the
 * IAudioRecordCallback set beforehand.
 */
package com.teltador.melnolia.message.chat.widget.chatvoice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.teltador.melnolia.message.R;

public class WeChatVoiceView extends FrameLayout {
    public static final int TYPE_SEND = 0;
    public static final int TYPE_CANCEL = 1;
    private static final int MAX_SECONDS = 60;

    private final TextView tipText;
    private IAudioRecordCallback recordCallback;
    private AudioRecorder recorder;
    private int currentType = TYPE_SEND;

    public WeChatVoiceView(Context context) {
        this(context, null);
    }

    public WeChatVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipText = new TextView(context);
        addView(tipText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setRecordCallback(IAudioRecordCallback callback) {
        recordCallback = callback;
    }

    public void startRecord() {
        currentType = TYPE_SEND;
        tipText.setText(R.string.chat_voice_slide_up_cancel);
        // Without a callback the tip text and mode still reset, but no recording starts.
        if (recordCallback == null) return;
        // The recorder is made once and keeps the callback it was built with; a later
        // setRecordCallback does not reach it.
        if (recorder == null) {
            recorder = new AudioRecorder(getContext(), RecordType.AAC, MAX_SECONDS, recordCallback);
        }
        recorder.startRecord();
    }

    public void handleTouchMove(MotionEvent event) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The mode is cancel while the raw touch Y is above this view's bottom edge on screen.
        // Example: with a view top of 1000 and a height of 400, a touch at 1200 cancels and one at
        // 1450 sends.
        currentType = event.getRawY() < location[1] + getHeight() ? TYPE_CANCEL : TYPE_SEND;
        tipText.setText(currentType == TYPE_CANCEL ? R.string.chat_voice_release_cancel : R.string.chat_voice_slide_up_cancel);
    }

    public int getCurrentType() {
        return currentType;
    }

    public void onRecordFinish(int type) {
        // Any value other than TYPE_CANCEL is stored as TYPE_SEND.
        currentType = type == TYPE_CANCEL ? TYPE_CANCEL : TYPE_SEND;
    }

    public void stopRecord() {
        if (recorder != null) {
            recorder.completeRecord(currentType == TYPE_CANCEL);
        }
    }
}
