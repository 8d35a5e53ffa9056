/*
 * Thin wrappers over View and RippleDrawable methods from API 21. TargetApi only quiets lint, so
 * callers must themselves run on API 21 or newer.
 */
package app.ripple;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.widget.TextView;

import app.shape.OutlineShape;

// Api21 平台的水波纹效果相关方法
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RippleCompatApi21 {

    /**
     * Walks up the parent chain and returns true at the first ViewGroup that delays its children's
     * pressed state. It returns false on reaching null or a parent that is not a ViewGroup.
     */
    public static boolean shouldDelayChildPressedState2(ViewParent paramViewParent) {
        while (true) {
            if ((paramViewParent != null) && ((paramViewParent instanceof ViewGroup))) {
                boolean shouldDelay = ((ViewGroup) paramViewParent).shouldDelayChildPressedState();
                if (!shouldDelay) {
                    paramViewParent = paramViewParent.getParent();
                    continue;
                }
                return true;
            }
            return false;
        }
    }


    /**
     * Ripple with the given color and neither a content layer nor a mask.
     */
    public static Drawable createRippleDrawable(ColorStateList colorStateList) {
        return new RippleDrawable(colorStateList, null, null);
    }

    public static boolean isHardwareAccelerated(View paramView) {
        return paramView.isHardwareAccelerated();
    }

    public static void setBackground(View paramView, Drawable paramDrawable) {
        paramView.setBackground(paramDrawable);
    }

    /**
     * The provider reads paramDrawing's path each time the view asks for its outline. The path
     * must be convex for setConvexPath.
     */
    public static void setClipOutline(View paramView, final OutlineShape paramDrawing) {
        paramView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View paramAnonymousView, Outline paramAnonymousOutline) {
                paramAnonymousOutline.setConvexPath(paramDrawing.getPath());
            }
        });
    }

    public static void setTextDirection(TextView textView, int textDirection) {
        textView.setTextDirection(textDirection);
    }

}
