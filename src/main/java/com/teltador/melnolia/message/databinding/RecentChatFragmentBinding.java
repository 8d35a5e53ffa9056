/*
 * Binds a pull-to-refresh screen whose top view is a SmartRefreshLayout containing one list view.
 * bind casts the given view to SmartRefreshLayout and looks the list up under it by R.id.mRv. If
 * the list is absent it throws a NullPointerException with that id's resource name. inflate builds
 * the layout unattached, optionally adds it to parent, and binds the new top view.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.RecyclerViewAtViewPager2;
import com.teltador.melnolia.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class RecentChatFragmentBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  public RecentChatFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerViewAtViewPager2 recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentChatFragmentBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a top view of another class fails with
    // ClassCastException before the list is checked.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // The list is found by R.id.mRv and stored in the field named recyclerView.
    int id = R.id.mRv;
    RecyclerViewAtViewPager2 recyclerView =
        (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RecentChatFragmentBinding(refreshLayout, refreshLayout, recyclerView);
  }

  @NonNull
  public static RecentChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, because it is only used for layout params while attachment is off.
    View root = inflater.inflate(R.layout.recent_chat_fragment, parent, false);
    // parent is dereferenced when this flag is true, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
