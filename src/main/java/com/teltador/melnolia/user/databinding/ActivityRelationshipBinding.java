/*
 * Gives typed access to the five required child views of the activity_relationship layout and to
 * its ConstraintLayout root. inflate builds the layout without attaching it, adds it to viewGroup
 * only when asked, and then passes it to bind. bind looks up each child by id. It either returns a
 * binding that holds all of them or throws, naming the first id it could not find.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRelationshipBinding {
    public final ConstraintLayout root;

    public final JBImageView ivBtnBack;

    public final SlidingTabLayout tabLayout;

    public final TextView tvFreeChatTips;

    public final View vUnderLine;

    public final ViewPager2 viewPager;

    public ActivityRelationshipBinding(ConstraintLayout constraintLayout, JBImageView jBImageView,
            SlidingTabLayout slidingTabLayout, TextView textView, View view, ViewPager2 viewPager2) {
        this.root = constraintLayout;
        this.ivBtnBack = jBImageView;
        this.tabLayout = slidingTabLayout;
        this.tvFreeChatTips = textView;
        this.vUnderLine = view;
        this.viewPager = viewPager2;
    }

    /**
     * i always holds the id most recently searched, so the exception names the lookup that failed.
     * For example, if tvFreeChatTips exists but v_under_line does not, the message names
     * v_under_line.
     */
    public static ActivityRelationshipBinding bind(View view) {
        View view2;
        int i = R.id.ivBtnBack;
        JBImageView jBImageView = (JBImageView) ViewBindings.findChildViewById(view, i);
        if (jBImageView != null) {
            i = R.id.tabLayout;
            SlidingTabLayout slidingTabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(view, i);
            if (slidingTabLayout != null) {
                i = R.id.tvFreeChatTips;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                // Because && short-circuits, the v_under_line lookup and the reassignment of i run
                // only when textView is non-null, so a missing tvFreeChatTips is still the id
                // reported.
                if (textView != null && (view2 = ViewBindings.findChildViewById(view, (i = R.id.v_under_line))) != null) {
                    // The viewPager field is filled from the id vp, not from an id named
                    // viewPager.
                    i = R.id.vp;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                    if (viewPager2 != null) {
                        return new ActivityRelationshipBinding((ConstraintLayout) view, jBImageView, slidingTabLayout, textView, view2, viewPager2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityRelationshipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root that bind casts.
        // viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_relationship, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so if bind throws, the inflated view stays attached to
        // viewGroup.
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
