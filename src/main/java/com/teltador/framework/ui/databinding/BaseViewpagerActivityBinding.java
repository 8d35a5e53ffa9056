/*
 * Holds typed references to a ConstraintLayout root and to its tab strip, divider and ViewPager2
 * children. inflate builds the view tree and then hands it to bind. bind looks up each child by id
 * and either returns a filled instance or throws, naming the first id it could not find. All
 * fields are final and set only by the constructor.
 */
package com.teltador.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.teltador.framework.ui.R;

import androidx.viewbinding.ViewBindings;

public final class BaseViewpagerActivityBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the one cast root for both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayoutAlias;
    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final View vDivider;

    @NonNull
    public final ViewPager2 viewPager;

    public BaseViewpagerActivityBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout rootLayoutAlias,
                                        @NonNull LinearLayout tabLayout, @NonNull View vDivider,
                                        @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.rootLayoutAlias = rootLayoutAlias;
        this.tabLayout = tabLayout;
        this.vDivider = vDivider;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the inflater can use parent for layout params without
     * adding the view, then adds the view itself when attachToParent is true. That branch calls
     * parent.addView directly, so it needs a non-null parent.
     */
    @NonNull
    public static BaseViewpagerActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_viewpager_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the id before its lookup, so breaking out of the labelled block leaves id
     * on the missing child. For example, if tab_layout is found but v_divider is not, the message
     * reports v_divider's resource name and view_pager is never searched.
     */
    @NonNull
    public static BaseViewpagerActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Throws ClassCastException if rootView is not a ConstraintLayout, and the child casts
            // below fail the same way for a mistyped child.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tab_layout;
            LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new BaseViewpagerActivityBinding((ConstraintLayout) rootView, rootLayout, tabLayout, vDivider, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
