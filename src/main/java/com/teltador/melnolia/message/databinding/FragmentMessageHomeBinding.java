/*
 * Binds the fragment_message_home layout, holding its ConstraintLayout root, three JBImageViews, a
 * JBSlidingTabLayout and a ViewPager2 as final fields. inflate builds the tree from XML and passes
 * its root to bind, which resolves the five children by ID in field order and only then calls the
 * constructor. A missing child stops binding with a NullPointerException naming its resource, so a
 * returned instance never holds a null view.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.appbase.widget.tab.JBSlidingTabLayout;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMessageHomeBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final JBImageView ivBtnBatchSayHi;

    @NonNull
    public final JBImageView ivDelete;

    @NonNull
    public final JBImageView ivMenu;

    @NonNull
    public final JBSlidingTabLayout tabLayout;

    /**
     * Filled from the child with ID vp, not an ID matching this field name, so a missing pager is
     * reported under the name vp.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentMessageHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull JBImageView ivBtnBatchSayHi, @NonNull JBImageView ivDelete,
            @NonNull JBImageView ivMenu, @NonNull JBSlidingTabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivBtnBatchSayHi = ivBtnBatchSayHi;
        this.ivDelete = ivDelete;
        this.ivMenu = ivMenu;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the new root, not the parent; attaching is
        // done in the next step.
        View root = inflater.inflate(R.layout.fragment_message_home, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageHomeBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // Because id changes before each lookup, a break leaves it holding the first missing
        // child's ID in the order ivBtnBatchSayHi, ivDelete, ivMenu, tabLayout, vp; a view of the
        // wrong class throws ClassCastException at its cast instead.
        missingId: {
            id = R.id.ivBtnBatchSayHi;
            JBImageView ivBtnBatchSayHi = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBtnBatchSayHi == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            JBImageView ivDelete = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivMenu;
            JBImageView ivMenu = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            JBSlidingTabLayout tabLayout = (JBSlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new FragmentMessageHomeBinding((ConstraintLayout) rootView, ivBtnBatchSayHi,
                    ivDelete, ivMenu, tabLayout, viewPager);
        }
        // getResourceName gives the package:type/entry form for the message and throws
        // Resources.NotFoundException for an ID these resources do not contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
