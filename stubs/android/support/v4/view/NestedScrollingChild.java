// Stand-in for the pre-AndroidX support library class SmartRefreshLayout 2.x (io.github.scwang90:refresh-layout-kernel, built without jetifier) refers to; only its type is checked.
package android.support.v4.view;

public interface NestedScrollingChild {
}
