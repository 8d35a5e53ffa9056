/*
 * Binds the fragment_moment_list layout to its FrameLayout root, empty-state view, moments list
 * and refresh layout. The inflate overloads read the layout detached, add it to parent when asked
 * and call bind. bind looks up emptyView, moments and refreshLayout in that order and throws with
 * the resource name of the first one it cannot find.
 */
package com.teltador.melnolia.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltador.melnolia.appbase.widget.ListEmptyStatusLayout;
import com.teltador.melnolia.moment.R;

public final class FragmentMomentListBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ListEmptyStatusLayout comes from the appbase widget package, and the layout must declare it
   * under emptyView for the typed lookup to succeed.
   */
  @NonNull
  public final ListEmptyStatusLayout emptyView;

  @NonNull
  public final RecyclerView moments;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMomentListBinding(@NonNull FrameLayout rootView, @NonNull ListEmptyStatusLayout emptyView, @NonNull RecyclerView moments, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.moments = moments;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false, so the root gets no container layout
    // params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      ListEmptyStatusLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.moments;
      RecyclerView moments = ViewBindings.findChildViewById(rootView, id);
      if (moments == null) {
        break missingId;
      }

      // refreshLayout is checked last, so its absence is reported only once emptyView and moments
      // were both found.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentMomentListBinding((FrameLayout) rootView, emptyView, moments, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
