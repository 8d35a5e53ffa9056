/*
 * Extends SlidingTabLayout without adding any behavior. The three constructors pass their
 * arguments unchanged to the matching superclass constructors, so the view can be built from code
 * or from XML layouts.
 */
package com.teltador.melnolia.appbase.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

public class JBSlidingTabLayout extends SlidingTabLayout {
    public JBSlidingTabLayout(Context context) {
        super(context);
    }

    public JBSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JBSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
