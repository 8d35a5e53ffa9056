/*
 * Wraps the dashboard_activity layout as one object holding its LinearLayout root, a
 * JBRecyclerView and two JBTextView children. inflate creates the tree without attaching it, adds
 * it to parent only when asked, and delegates to bind. bind either returns a fully populated
 * binding or throws a NullPointerException naming the first absent child ID.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;

public final class DashboardActivityBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final JBRecyclerView mRv;

  @NonNull
  public final JBTextView tvCopy;

  @NonNull
  public final JBTextView tvInfo;

  public DashboardActivityBinding(@NonNull LinearLayout rootView, @NonNull JBRecyclerView mRv,
      @NonNull JBTextView tvCopy, @NonNull JBTextView tvInfo) {
    this.rootView = rootView;
    this.mRv = mRv;
    this.tvCopy = tvCopy;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent shapes the root's layout parameters without
    // adding it. The later addView does the attach, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.mRv;
      // Lookups run in the order mRv, tvCopy, tvInfo, so if both mRv and tvInfo are absent the
      // exception names mRv.
      JBRecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      JBTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      JBTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new DashboardActivityBinding((LinearLayout) rootView, mRv, tvCopy, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
