/*
 * Binds the views of the user_list_fragment layout to typed fields. A caller either calls inflate,
 * which builds the view tree and passes it to bind, or calls bind on a tree that is already
 * inflated. bind looks up each required child by id and throws on the first one missing, and the
 * constructor only stores what bind found. The root must be a ConstraintLayout, and it is stored
 * as both rootView and containerLayout.
 */
package com.teltador.melnolia.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.RecyclerViewAtViewPager2;
import com.teltador.melnolia.appbase.widget.ListEmptyStatusLayout;
import com.teltador.melnolia.recommend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class UserListFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ListEmptyStatusLayout emptyStatusLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  /**
   * Nothing is checked here, so a caller that bypasses bind must pass non-null views from the same
   * tree.
   */
  public UserListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListEmptyStatusLayout emptyStatusLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerViewAtViewPager2 recyclerView) {
    this.rootView = rootView;
    this.emptyStatusLayout = emptyStatusLayout;
    this.containerLayout = containerLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while the add happens below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.user_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the latest lookup, so a break leaves the first missing view's id for the
    // message after the block. Lookups after that point are skipped.
    missingId: {
      id = R.id.layoutEmptyStatus;
      ListEmptyStatusLayout emptyStatusLayout = (ListEmptyStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyStatusLayout == null) {
        break missingId;
      }

      // containerLayout and rootView are the same object. A root of any other type fails here with
      // ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.layoutSrl;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.mRv;
      RecyclerViewAtViewPager2 recyclerView = (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new UserListFragmentBinding((ConstraintLayout) rootView, emptyStatusLayout,
          containerLayout, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
