/*
 * Inflates the fragment_relationship layout and binds its ConstraintLayout root with a
 * CommonTabLayout and a ViewPager2. inflate builds the tree and calls bind. bind finds tabLayout
 * and then vp, and throws a NullPointerException naming the first id that is missing.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRelationshipBinding {
  public final ConstraintLayout rootView;

  public final CommonTabLayout tabLayout;

  public final ViewPager2 vp;

  public FragmentRelationshipBinding(ConstraintLayout rootView,
      CommonTabLayout tabLayout, ViewPager2 vp) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRelationshipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false, so the root reaches parent only through the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRelationshipBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tabLayout;
      // A view with this id of a tab class other than CommonTabLayout fails at this cast with
      // ClassCastException.
      CommonTabLayout tabLayout = (CommonTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Both children are non-null here; the root is cast to ConstraintLayout, which fails for any
      // other root type.
      return new FragmentRelationshipBinding((ConstraintLayout) rootView, tabLayout, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
