/*
 * Inflates the backpack_activity layout and binds its FrameLayout root with a SlidingTabLayout and
 * a ViewPager2. inflate builds the tree and calls bind. bind finds tabLayout and then vp, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class BackpackActivityBinding {
  public final FrameLayout rootView;

  public final SlidingTabLayout tabLayout;

  public final ViewPager2 vp;

  public BackpackActivityBinding(FrameLayout rootView,
      SlidingTabLayout tabLayout, ViewPager2 vp) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static BackpackActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the root is added to parent only by the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.backpack_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BackpackActivityBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Both children are non-null by this point. The root is cast to FrameLayout, which throws
      // ClassCastException for any other root type.
      return new BackpackActivityBinding((FrameLayout) rootView, tabLayout, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
