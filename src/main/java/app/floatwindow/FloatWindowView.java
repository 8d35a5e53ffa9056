package app.floatwindow;

import android.view.View;

/** A view shown in a FloatWindow, with its own position and size. */
public interface FloatWindowView {
    WindowInfo getWindowInfo();

    View getView();

    int getFloatWindowId();
}
