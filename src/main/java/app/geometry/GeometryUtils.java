/*
 * Static float helpers for distance, interpolation and maxima; maxRectCornerDistance joins
 * distance and max4 to find the farthest rectangle corner.
 */
package app.geometry;

public final class GeometryUtils {
    /**
     * Example: point (0,0) and rect 3,4,6,8 give corner distances 5, about 7.21, 10 and about
     * 8.54, so the result is 10.
     */
    public static float maxRectCornerDistance(float targetX, float targetY, float rectLeft, float rectTop, float rectRight, float rectBottom) {
        return max4(
                distance(targetX, targetY, rectLeft, rectTop),
                distance(targetX, targetY, rectRight, rectTop),
                distance(targetX, targetY, rectRight, rectBottom),
                distance(targetX, targetY, rectLeft, rectBottom)
        );
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static boolean sumReaches(float addend1, float target, float addend2) {
        return addend1 + addend2 >= target;
    }

    /**
     * Progress 0 gives start and 1 gives end. Example: 10 to 20 at 0.25 gives 12.5.
     */
    public static float lerp(float start, float end, float progress) {
        return start * (1f - progress) + end * progress;
    }

    /**
     * On ties the returned value is still the maximum.
     */
    public static float max4(float v1, float v2, float v3, float v4) {
        if (v1 > v2 && v1 > v3 && v1 > v4) {
            return v1;
        }
        if (v2 > v3 && v2 > v4) {
            return v2;
        }
        return v3 > v4 ? v3 : v4;
    }
}
