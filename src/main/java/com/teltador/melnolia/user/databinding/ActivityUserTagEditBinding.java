/*
 * Binds the activity_user_tag_edit layout to typed fields: a ScrollView root holding two
 * FlexboxLayouts, a LinearLayout and a JBTextView. inflate creates the view unattached, adds it to
 * viewGroup on request, and passes it to bind. bind searches the four ids in a fixed order and
 * throws on the first one that is absent.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserTagEditBinding {
    public final ScrollView root;

    public final FlexboxLayout layoutSelectedTagList;

    public final FlexboxLayout layoutTagList;

    public final LinearLayout mMainLayout;

    public final JBTextView tvBtnRefresh;

    public ActivityUserTagEditBinding(ScrollView scrollView, FlexboxLayout flexboxLayout,
            FlexboxLayout flexboxLayout2, LinearLayout linearLayout, JBTextView jBTextView) {
        this.root = scrollView;
        this.layoutSelectedTagList = flexboxLayout;
        this.layoutTagList = flexboxLayout2;
        this.mMainLayout = linearLayout;
        this.tvBtnRefresh = jBTextView;
    }

    /**
     * i is reassigned before each lookup, so the thrown message names the id searched when the
     * first null came back. If layoutTagList is missing, the later ids are never looked up.
     */
    public static ActivityUserTagEditBinding bind(View view) {
        int i = R.id.layoutSelectedTagList;
        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, i);
        if (flexboxLayout != null) {
            i = R.id.layoutTagList;
            FlexboxLayout flexboxLayout2 = (FlexboxLayout) ViewBindings.findChildViewById(view, i);
            if (flexboxLayout2 != null) {
                // The field mMainLayout is bound from the id mMainLayout, not from an id named
                // mMainLayout.
                i = R.id.mMainLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.tvBtnRefresh;
                    JBTextView jBTextView = (JBTextView) ViewBindings.findChildViewById(view, i);
                    if (jBTextView != null) {
                        // The root is cast to ScrollView only here, so a layout with a different
                        // root type fails with ClassCastException rather than the
                        // NullPointerException below.
                        return new ActivityUserTagEditBinding((ScrollView) view, flexboxLayout, flexboxLayout2, linearLayout, jBTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityUserTagEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflated unattached so bind receives the ScrollView itself. viewGroup is used for
        // addView only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_user_tag_edit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind follows addView, so a failed bind leaves the new view attached to viewGroup.
        return bind(inflate);
    }

    public ScrollView getRoot() {
        return this.root;
    }
}
