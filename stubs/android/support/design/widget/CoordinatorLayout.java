// Stand-in for the pre-AndroidX support library class SmartRefreshLayout 2.x (io.github.scwang90:refresh-layout-kernel, built without jetifier) refers to; only its type is checked.
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
