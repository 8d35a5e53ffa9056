package app.utils;

public final class ClickThrottle {
    public static long lastClickTime;
    public static final ClickThrottle instance = new ClickThrottle();

    public final boolean isRapidClick() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - lastClickTime;
        // Under 1500 ms since the last accepted click is rapid; rejected clicks don't restart the
        // window.
        if (0 < j && j < 1500) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }
}
