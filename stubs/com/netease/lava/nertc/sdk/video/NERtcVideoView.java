// Stand-in for the NetEase NERTC SDK (com.netease.lava); no registry serves it.
package com.netease.lava.nertc.sdk.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.netease.lava.api.IVideoRender;

public class NERtcVideoView extends FrameLayout implements IVideoRender {
    public final SurfaceView mVideoView;

    public NERtcVideoView(Context context) {
        this(context, null);
    }

    public NERtcVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NERtcVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mVideoView = new SurfaceView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.DKGRAY);
    }

    /**
     * The scaling type is ignored, and clearImage below clears nothing, because this view never
     * draws frames; only its dark grey background shows.
     */
    @Override
    public void setScalingType(ScalingType type) {
    }

    public void setZOrderMediaOverlay(boolean overlay) {
        mVideoView.setZOrderMediaOverlay(overlay);
    }

    public void clearImage() {
    }
}
