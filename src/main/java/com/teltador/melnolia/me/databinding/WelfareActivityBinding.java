/*
 * Wraps the FrameLayout root of the welfare_activity layout; bind looks up no children, so it does
 * nothing but cast the root.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.me.R;

public final class WelfareActivityBinding {
  public final FrameLayout rootView;

  public WelfareActivityBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public static WelfareActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welfare_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelfareActivityBinding bind(View rootView) {
    // A view that is not a FrameLayout throws ClassCastException; a null view passes the cast and
    // is stored as the root.
    return new WelfareActivityBinding((FrameLayout) rootView);
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
