/*
 * Wraps the activity_user_moment_list layout, which has no child views bound by id, so the binding
 * holds only its FrameLayout root. inflate reads the layout detached, attaches it to parent on
 * request and passes the root to bind.
 */
package com.teltador.melnolia.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.moment.R;

public final class ActivityUserMomentListBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityUserMomentListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMomentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_moment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMomentListBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is bind's only validation, and the cast below
    // still requires a FrameLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityUserMomentListBinding((FrameLayout) rootView);
  }
}
