/*
 * Binds the invited_user_list_fragment layout: a ConstraintLayout root with a download
 * FrameLayout, an empty-state view, a SmartRefreshLayout, a RecyclerViewAtViewPager2 and a
 * download JBTextView. inflate builds the tree detached, adds it to parent on request and hands it
 * to bind. bind resolves the five children in a fixed order and returns a populated binding, or
 * throws a NullPointerException naming the first absent ID.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.RecyclerViewAtViewPager2;
import com.teltador.melnolia.appbase.widget.MelnoLiaEmptyView;
import com.teltador.melnolia.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class InvitedUserListFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutDownload;

  @NonNull
  public final MelnoLiaEmptyView layoutEmpty;

  @NonNull
  public final SmartRefreshLayout layoutSrl;

  @NonNull
  public final RecyclerViewAtViewPager2 rv;

  @NonNull
  public final JBTextView tvButtonDownload;

  public InvitedUserListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutDownload, @NonNull MelnoLiaEmptyView layoutEmpty,
      @NonNull SmartRefreshLayout layoutSrl, @NonNull RecyclerViewAtViewPager2 rv,
      @NonNull JBTextView tvButtonDownload) {
    this.rootView = rootView;
    this.layoutDownload = layoutDownload;
    this.layoutEmpty = layoutEmpty;
    this.layoutSrl = layoutSrl;
    this.rv = rv;
    this.tvButtonDownload = tvButtonDownload;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitedUserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means a non-null parent supplies layout parameters only; addView then
    // attaches, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.invited_user_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitedUserListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.layoutDownload;
      FrameLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      // layoutEmpty is typed as MelnoLiaEmptyView. The layout must use exactly that class or a
      // subclass under this ID.
      MelnoLiaEmptyView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutSrl;
      SmartRefreshLayout layoutSrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrl == null) {
        break missingId;
      }

      id = R.id.rv;
      // rv is typed as RecyclerViewAtViewPager2, so a view of any other class under R.id.rv throws
      // ClassCastException at this assignment instead of being reported as missing.
      RecyclerViewAtViewPager2 rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvButtonDownload;
      JBTextView tvButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonDownload == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child lookup has succeeded.
      return new InvitedUserListFragmentBinding((ConstraintLayout) rootView, layoutDownload,
          layoutEmpty, layoutSrl, rv, tvButtonDownload);
    }
    // id holds the last ID tried, so with the order layoutDownload, layoutEmpty, layoutSrl, rv,
    // tvButtonDownload, the earliest absent one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
