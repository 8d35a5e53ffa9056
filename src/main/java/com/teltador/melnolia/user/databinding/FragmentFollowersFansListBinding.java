/*
 * Inflates the fragment_followers_fans_list layout and binds its ConstraintLayout root with an
 * empty-state view, a SmartRefreshLayout and a RecyclerViewAtViewPager2. inflate creates the tree
 * and calls bind. bind looks up layoutEmpty, layoutSrl and rv in that order, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.RecyclerViewAtViewPager2;
import com.teltador.melnolia.appbase.widget.MelnoLiaEmptyView;
import com.teltador.melnolia.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentFollowersFansListBinding {
  public final ConstraintLayout rootView;

  public final MelnoLiaEmptyView layoutEmpty;

  public final SmartRefreshLayout layoutSrl;

  public final RecyclerViewAtViewPager2 rv;

  public FragmentFollowersFansListBinding(ConstraintLayout rootView,
      MelnoLiaEmptyView layoutEmpty, SmartRefreshLayout layoutSrl,
      RecyclerViewAtViewPager2 rv) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutSrl = layoutSrl;
    this.rv = rv;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFollowersFansListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but attached only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_followers_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFollowersFansListBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches under rootView by id. The three views are found independently,
      // whatever their nesting in the layout.
      id = R.id.layoutEmpty;
      MelnoLiaEmptyView layoutEmpty = (MelnoLiaEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutSrl;
      SmartRefreshLayout layoutSrl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSrl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerViewAtViewPager2 rv = (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException after all
      // three lookups succeed.
      return new FragmentFollowersFansListBinding((ConstraintLayout) rootView, layoutEmpty,
          layoutSrl, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
