/*
 * Shows a spinning indicator with an optional text tip over its own area, and hides both together.
 * The constructor inflates the progress layout into this view and keeps the indicator and tip
 * views, which the show and hide methods then toggle.
 */
package com.teltador.framework.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltador.framework.ui.R;
import com.wang.avi.AVLoadingIndicatorView;

public class FMLoadingLayout extends RelativeLayout {
    public AVLoadingIndicatorView indicatorView;
    public TextView tipsView;
    /**
     * Defaults to true, so the layout takes clicks as soon as it is built and stops taps from
     * reaching views behind it while it is visible.
     */
    public boolean clickable = true;

    public FMLoadingLayout(Context context) {
        this(context, null);
    }

    public FMLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.stateful_layout_progress, this);
        indicatorView = findViewById(R.id.loading_indicator_view);
        tipsView = findViewById(R.id.loading_tv);
        indicatorView.setIndicator("BallSpinFadeLoaderIndicator");
        setLoadingClickable(clickable);
    }


    /**
     * 纯rotate不显示文字
     */
    public void showPlainLoading() {
        showLoading(null);
    }

    public void showLoading(String msg) {
        setVisibility(View.VISIBLE);

        // Null and empty messages both hide the tip, which is how showPlainLoading gets a spinner
        // with no text.
        if (TextUtils.isEmpty(msg)) {
            tipsView.setVisibility(GONE);
        } else {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(msg);
        }

        indicatorView.show();
    }

    /**
     * Stops the indicator before hiding the layout itself.
     */
    public void hideLoading() {
        indicatorView.hide();
        setVisibility(View.GONE);
    }

    public void setLoadingClickable(boolean clickable) {
        this.clickable = clickable;
        setClickable(clickable);
    }
}
