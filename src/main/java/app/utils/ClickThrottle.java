/*
 * Detects repeated clicks within 1.5 seconds using one timestamp shared by all callers.
 */
package app.utils;

public final class ClickThrottle {
    public static long lastClickTime;
    public static final ClickThrottle instance = new ClickThrottle();

    public final boolean isRapidClick() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - lastClickTime;
        // Only accepted clicks update lastClickTime, so a burst is timed from its first click. A
        // zero or negative gap counts as not rapid.
        if (0 < elapsed && elapsed < 1500) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }
}
