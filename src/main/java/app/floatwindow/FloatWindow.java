package app.floatwindow;

/** A place that shows FloatWindow2 views over the app at a position and size. */
public interface FloatWindow {
    void addView(FloatWindow2 view, int x, int y, int width, int height);

    void removeView(FloatWindow2 view);

    void updateView(FloatWindow2 view, int x, int y, int width, int height);
}
