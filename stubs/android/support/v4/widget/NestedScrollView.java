// Stand-in for the pre-AndroidX support library class SmartRefreshLayout 2.x (io.github.scwang90:refresh-layout-kernel, built without jetifier) refers to; only its type is checked (the app's scroll views are AndroidX ones).
package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}
