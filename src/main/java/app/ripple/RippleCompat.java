/*
 * Static entry points for ripple backgrounds, hotspot bounds, outline clipping and text direction.
 * All but setInsetBounds and setRippleColor delegate to RippleCompatApi21.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import app.drawable.DrawableHelper;
import app.shape.OutlineShape;

// Drawable 水波纹效果兼容代理
public class RippleCompat {

    /**
     * Shrinks the hotspot on all four sides by an eighth of the width, even vertically, and
     * integer division truncates. Example: bounds 0,0,80,40 give a diff of 10, so the hotspot is
     * 10,10,70,30.
     */
    public static void setInsetBounds(Drawable drawable, int left, int top, int right, int bottom) {
        // 四边统一内缩宽度的 1/8
        int widthDiff = (right - left) / 8;
        DrawableHelper.setHotspotBounds(drawable, left + widthDiff, top + widthDiff, right - widthDiff, bottom - widthDiff);
    }

    public static Drawable createRippleDrawable(ColorStateList colorStateList) {
        return RippleCompatApi21.createRippleDrawable(colorStateList);
    }

    public static boolean isHardwareAccelerated(View paramView) {
        return RippleCompatApi21.isHardwareAccelerated(paramView);
    }

    public static boolean shouldDelayChildPressedState(ViewParent parent) {
        return RippleCompatApi21.shouldDelayChildPressedState2(parent);
    }

    public static void setBackground(View view, Drawable drawable) {
        RippleCompatApi21.setBackground(view, drawable);
    }

    public static void setClipOutline(View paramView, OutlineShape drawing) {
        RippleCompatApi21.setClipOutline(paramView, drawing);
    }

    /**
     * drawable must be a RippleDrawable, such as one from createRippleDrawable; any other type
     * makes the cast throw ClassCastException.
     */
    public static void setRippleColor(Drawable drawable, ColorStateList colorStateList) {
        ((RippleDrawable) drawable).setColor(colorStateList);
    }

    public static void setTextDirection(TextView textView, int textDirection) {
        RippleCompatApi21.setTextDirection(textView, textDirection);
    }


}
