// Stand-in for the pre-AndroidX support library class SmartRefreshLayout 2.x (io.github.scwang90:refresh-layout-kernel, built without jetifier) refers to; only its type is checked (the app's lists are AndroidX RecyclerViews).
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public abstract boolean fling(int velocityX, int velocityY);
}
