package app.floatwindow;

/** A place that shows FloatWindowView views over the app at a position and size. */
public interface FloatWindow {
    void addView(FloatWindowView view, int x, int y, int width, int height);

    void removeView(FloatWindowView view);

    void updateView(FloatWindowView view, int x, int y, int width, int height);
}
