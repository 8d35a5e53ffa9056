/*
 * Acts as a hold-to-talk button that drives a WeChatVoiceView. A press vibrates, shows that view,
 * starts recording and swaps the label. Vertical drags past a threshold are passed on, and release
 * or cancel hides the view, stops recording and restores the label. setWeChatVoiceView must be
 * called before any touch or setRecordCallback, since voiceView is used without a null check.
 */
package com.teltador.melnolia.message.chat.widget.chatvoice;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.teltador.baseui.widget.JBTextView;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;

public class WeChatVoiceTextView extends JBTextView {
    public String logTag = "WeChatVoiceTextView";
    public WeChatVoiceView voiceView;
    public float startY = 0.0F;

    public WeChatVoiceTextView(Context context) {
        super(context);
    }

    public WeChatVoiceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeChatVoiceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The base class still sees every event, but its result is ignored and true is returned,
        // so this view keeps receiving the rest of the gesture.
        super.dispatchTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrate(getContext());
                voiceView.setVisibility(VISIBLE);
                voiceView.startRecord();
                setText("松开结束");
                // Raw screen y is stored so the drag distance does not depend on where this view
                // sits.
                startY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only vertical travel counts: with startY 1500, raw y 1495 is ignored and 1488 is
                // forwarded.
                if (Math.abs(event.getRawY() - startY) > 10) {
                    voiceView.handleTouchMove(event);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                voiceView.getCurrentType();
                voiceView.setVisibility(GONE);
                voiceView.stopRecord();
                setText("按住说话");
                break;
            default:
                break;
        }
        return true;
    }

    public void finishRecording(int type) {
        // The finish type is reported before the view is hidden and recording stops.
        voiceView.onRecordFinish(type);
        voiceView.setVisibility(GONE);
        voiceView.stopRecord();
    }

    public void setListener(listener.VoiceEventListener listener) {

    }

    /**
     * 设置震动
     */
    public final void vibrate(Context context) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // No delay, then one 100 ms pulse; repeat index -1 plays the pattern once.
        vib.vibrate(new long[]{0, 100}, -1);
    }

    public void setRecordCallback(IAudioRecordCallback callback) {
        voiceView.setRecordCallback(callback);
    }

    public void setWeChatVoiceView(WeChatVoiceView voiceView) {
        this.voiceView = voiceView;
    }
}
