/*
 * Answers scroll questions either by forwarding them to nextFilter or by asking ScrollTouchHelper
 * with the stored touch point.
 */
package app.touch;

import android.graphics.PointF;
import android.view.View;

import scroll.ScrollFilter;

import gesture.ScrollTouchHelper;

public class ViewTouchFilter implements ScrollFilter {
    public boolean allowScroll = true;
    public PointF touchPoint;
    // when set, decisions are delegated to this filter
    public ScrollFilter nextFilter;

    /**
     * Only the downward check passes allowScroll. The upward check uses just the view and touch
     * point.
     */
    @Override
    public boolean canScrollDown(View view) {
        // When a next filter is set, allowScroll and touchPoint are ignored.
        if (nextFilter != null) {
            return nextFilter.canScrollDown(view);
        }

        return ScrollTouchHelper.canScrollDown(view, touchPoint, allowScroll);
    }

    @Override
    public boolean canScrollUp(View view) {
        if (nextFilter != null) {
            return nextFilter.canScrollUp(view);
        }

        return ScrollTouchHelper.canScrollUp(view, touchPoint);
    }
}
