/*
 * Draws a filled band across the full screen width whose top edge is a cubic curve, and reuses
 * that shape as a touch hit region. The constructor reads the type attribute. onAttachedToWindow
 * calls initArc, which picks height and paint from that attribute, and the first onDraw builds the
 * path and region. Both drawing and isTouchInside therefore rely on the view having been attached
 * first.
 */
package com.teltador.melnolia.message.chat.widget.chatvoice;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.teltador.melnolia.message.R;

import app.display.ScreenUtil;

public class WeChatVoiceBottomArc extends View {
    public final int defaultArcHeight = 20;

    public int arcHeight;

    public int width;
    public Paint paint;
    public Path arcPath;
    /**
     * Set after the first draw so the path and region are built once; later draws only repaint the
     * stored path.
     */
    public boolean regionReady = false;
    public Region touchRegion;

    public String type;

    public WeChatVoiceBottomArc(Context context) {
        this(context, null);
    }

    public WeChatVoiceBottomArc(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeChatVoiceBottomArc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WeChatVoiceBottomArc);
        try {
            type = ta.getString(R.styleable.WeChatVoiceBottomArc_type);
        } finally {
            ta.recycle();
        }
    }

    /**
     * Width and arcHeight must be assigned before the gradient paint is made, because the shader's
     * start and end points are computed from them.
     */
    public final void initArc() {
        boolean light = isLightTheme();
        arcHeight = getContext().getResources()
                .getDimensionPixelSize(light ? R.dimen.arc_height_light : R.dimen.arc_height_dark);
        width = ScreenUtil.getScreenWidth();
        arcPath = new Path();
        if (light) {
            setupGradientPaint();
        } else {
            setupSolidPaint();
        }
    }

    public final void setupSolidPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xff4c4c4c);
        paint.setStyle(Paint.Style.FILL);
    }

    public final void setupGradientPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xffccc7cc);
        paint.setStyle(Paint.Style.FILL);

        // Vertical gradient at mid-width, from the darker grey at the top to the lighter grey at
        // arcHeight; CLAMP keeps the end colours beyond that span.
        LinearGradient shader = new LinearGradient(width / 2, 0, width / 2, arcHeight,
                0xff999999, 0xffe6e6e6, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    public final boolean isLightTheme() {
        return "light".equals(type);
    }

    /** Converts a raw screen y to view-local y, assuming the view sits at the bottom of the screen. */
    public boolean isTouchInside(float x, float y) {
        // Example: on a 2000 px screen with a 40 px view, raw y 1980 becomes 20. Before the region
        // exists, every point counts as inside.
        y -= ScreenUtil.getScreenHeight() - getHeight();
        return touchRegion == null || touchRegion.contains((int) x, (int) y);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initArc();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!regionReady) {
            arcPath.moveTo(0, arcHeight / 2);
            // With width 1080 and arcHeight 40, the curve runs from (0,20) to (1080,20) with both
            // control points at y 0, so its midpoint peaks at y 5, not 0.
            arcPath.cubicTo(width / 4, 0, 3 * width / 4, 0, width, arcHeight / 2);
            arcPath.lineTo(width, arcHeight);
            arcPath.lineTo(0, arcHeight);
            arcPath.lineTo(0, arcHeight / 2);
            arcPath.close();

            RectF rectF = new RectF();
            arcPath.computeBounds(rectF, true);
            touchRegion = new Region();
            // The path's own bounds serve as the clip, so setPath keeps the whole shape.
            Region region = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
            touchRegion.setPath(arcPath, region);
            regionReady = true;
        }
        canvas.drawPath(arcPath, paint);
    }
}
