/*
 * Decides per touch event whether the list takes a gesture from its children. Down and secondary
 * pointer-down events store which pointer to follow and where it started. Each move measures that
 * pointer's distance from the start before deferring to JBRecyclerView.
 */
package com.teltador.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;

public class BetterRecyclerView extends JBRecyclerView {
  /**
   * The pointer that move events follow; it is reset on each down and replaced by the newest
   * secondary pointer.
   */
  public int activePointerId = 0;
  
  /**
   * Start position of the followed pointer, rounded by adding 0.5 and truncating; moves never
   * update it, so distances are measured from the press point.
   */
  public int lastTouchX;
  
  public int lastTouchY;
  
  public int touchSlop;
  
  public BetterRecyclerView(Context context) {
    this(context, null);
  }
  
  // Intercepts a move only once it passes the touch slop along an axis the layout manager can scroll.
  @Override
  public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    int i = MotionEventCompat.getActionMasked(motionEvent);
    int j = MotionEventCompat.getActionIndex(motionEvent);
    if (i != MotionEvent.ACTION_DOWN) {
      boolean intercept;
      if (i != MotionEvent.ACTION_MOVE) {
        if (i == MotionEvent.ACTION_POINTER_DOWN) {
          this.activePointerId = motionEvent.getPointerId(j);
          this.lastTouchX = (int)(motionEvent.getX(j) + 0.5F);
          this.lastTouchY = (int)(motionEvent.getY(j) + 0.5F);
        } 
        return super.onInterceptTouchEvent(motionEvent);
      } 
      i = motionEvent.findPointerIndex(this.activePointerId);
      if (i < 0)
        return false; 
      int x = (int)(motionEvent.getX(i) + 0.5F);
      int y = (int)(motionEvent.getY(i) + 0.5F);
      // While dragging this method never intercepts a move.
      if (getScrollState() != SCROLL_STATE_DRAGGING) {
        // Example with a horizontal-only layout manager and slop 8: dx 10 and dy 20 pass the slop,
        // but |dy| exceeds |dx|, so nothing is intercepted and the vertical drag stays with the
        // child.
        i = x - this.lastTouchX;
        j = y - this.lastTouchY;
        if (getLayoutManager().canScrollHorizontally()) {
          if (Math.abs(i) > this.touchSlop && (
            getLayoutManager().canScrollVertically() || Math.abs(i) > Math.abs(j))) {
            intercept = true;
          } else {
            intercept = false;
          } 
        } else {
          intercept = false;
        } 
        if (getLayoutManager().canScrollVertically() && Math.abs(j) > this.touchSlop && (
          getLayoutManager().canScrollHorizontally() || Math.abs(j) > Math.abs(i)))
          intercept = true; 
      } else {
        intercept = false;
      } 
      // The && skips the superclass call for moves that fail the test, so only qualifying moves
      // reach it, and the superclass still has the final say.
      return intercept && super.onInterceptTouchEvent(motionEvent);
    } 
    this.activePointerId = motionEvent.getPointerId(0);
    this.lastTouchX = (int)(motionEvent.getX() + 0.5F);
    this.lastTouchY = (int)(motionEvent.getY() + 0.5F);
    return super.onInterceptTouchEvent(motionEvent);
  }
  
  public BetterRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  public BetterRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }
}
