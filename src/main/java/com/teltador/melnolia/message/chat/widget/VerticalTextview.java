/*
 * Rotates a list of strings through a TextSwitcher one line at a time, driven by a Handler message
 * that shows the next text and reposts itself. Callers must call setTextStillTime to create the
 * handler, because startAnimation and stopAnimation do nothing without it. They must also call
 * setAnimTime to install the view factory and the out animation. setTextStyle only affects the
 * views if it is called before setAnimTime.
 */
package com.teltador.melnolia.message.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public long animTime;
    public float textSize = 16;
    public int padding = 5;
    public int textColor = Color.BLACK;
    /**
     * 0x3 while the rotation is started, 0x2 once it is stopped or detached; startAnimation checks
     * it to avoid posting a second tick chain.
     */
    public int animState = 0x2;
    /**
     * Stays -1 until the first text is shown, then grows without bound and is taken modulo the
     * list size, so with 3 texts an index of 4 shows and reports position 1.
     */
    public int currentIndex = -1;
    public ArrayList<String> textList;
    public Context context;
    public ItemClickListener onItemClickListener;
    public Handler handler;

    public VerticalTextview(Context context) {
        this(context, null);
        this.context = context;
    }

    public void setTextStyle(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
    }

    public void startAnimation() {
        // Without the state check, a second call would queue another message 0, and since each
        // chain reschedules itself the rate would double.
        if (handler != null && animState != 0x3) {
            animState = 0x3;
            handler.sendEmptyMessage(0);
        }
    }

    public void stopAnimation() {
        if (handler != null) {
            animState = 0x2;
            // Message 1 removes the pending message 0, which ends the chain.
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public View makeView() {
        TextView t = new TextView(context);
        t.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(textSize);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && textList.size() > 0 && currentIndex != -1) {
                    onItemClickListener.onItemClick(currentIndex % textList.size());
                }
            }
        });
        return t;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Clears every pending message and marks the view stopped so that startAnimation can
            // restart it after the view is attached again.
            handler.removeCallbacksAndMessages(null);
            animState = 0x2;
        }
    }

    public void setAnimTime(long time) {
        animTime = time;
        // setFactory creates the switcher's views right away, using the current textSize, padding
        // and textColor.
        setFactory(this);
        Animation mInAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -animTime);
        mInAnimation.setDuration(animTime);
        mInAnimation.setInterpolator(new AccelerateInterpolator());
        setOutAnimation(mInAnimation);
    }

    public void setTextList(ArrayList<String> textList) {
        // Copies into the view's own list; resetting the index makes the next tick show the first
        // entry again.
        this.textList.clear();
        this.textList.addAll(textList);
        currentIndex = -1;
    }

    public void setTextStillTime(final long time) {
        // message 0 shows the next text and reschedules itself, message 1 stops the rotation
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (textList.size() > 0) {
                            currentIndex++;
                            setText(textList.get(currentIndex % textList.size()));
                        }
                        // The in animation is installed only after the first setText, so the first
                        // text appears without sliding and later ones slide in.
                        if (currentIndex == 0) {
                            Animation mInAnimation = new TranslateAnimation(0.0F, 0.0F, animTime, 0.0F);
                            mInAnimation.setDuration(animTime);
                            mInAnimation.setInterpolator(new AccelerateInterpolator());
                            setInAnimation(mInAnimation);
                        }
                        // With a single text the tick shows it once and stops; with an empty list
                        // nothing is shown and the index stays -1.
                        if (textList.size() > 1) {
                            handler.sendEmptyMessageDelayed(0, time);
                        }
                        break;
                    case 1:
                        handler.removeMessages(0);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textList = new ArrayList<>();
    }

    public interface ItemClickListener {

        void onItemClick(int position);
    }
}
