// Stand-in for the pre-AndroidX support library class SmartRefreshLayout 2.x (io.github.scwang90:refresh-layout-kernel, built without jetifier) refers to; forwards to AndroidX.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
