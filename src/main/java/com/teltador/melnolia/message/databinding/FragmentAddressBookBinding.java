/*
 * Binds the fragment_address_book layout, holding its ConstraintLayout root, a
 * NestedScrollableHost, a CommonTabLayout tab strip and a ViewPager2 as final fields. inflate
 * builds the tree and passes it to bind, which resolves the three children by ID in field order
 * before constructing the instance, so no field is null. A missing child ends with a
 * NullPointerException carrying that child's resource name.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teltador.baseui.widget.NestedScrollableHost;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAddressBookBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollableHost layoutHost;

    @NonNull
    public final CommonTabLayout tabLayout;

    /**
     * Filled from the child with ID vp, not an ID named after this field, so a missing pager is
     * reported under the name vp.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentAddressBookBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollableHost layoutHost, @NonNull CommonTabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.layoutHost = layoutHost;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the new root, not the parent, reaches bind; a true
        // attachToParent with a null parent throws NullPointerException in addView.
        View root = inflater.inflate(R.layout.fragment_address_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddressBookBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing child; a
        // child of the wrong class throws ClassCastException at its cast instead.
        missingId: {
            id = R.id.layoutHost;
            NestedScrollableHost layoutHost = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
            if (layoutHost == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            CommonTabLayout tabLayout = (CommonTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three children were found; the root must be a ConstraintLayout
            // for this cast to succeed.
            return new FragmentAddressBookBinding((ConstraintLayout) rootView, layoutHost, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
