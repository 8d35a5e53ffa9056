/*
 * Binds the fragment's top-level FrameLayout together with its main layout, scroller and status
 * view. Unlike the merged layouts in the other bindings, inflate creates a separate root view,
 * optionally adds it to a parent, and binds against that root. getRoot exposes the FrameLayout for
 * the host to return as its content view.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.teltador.melnolia.me.R;
import com.teltador.melnolia.me.home.widget.MeMainLayout;
import com.teltador.melnolia.me.home.widget.MeScrollerView;

public final class MeFragmentBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MeMainLayout layoutMain;

  @NonNull
  public final MeScrollerView scrollerView;

  @NonNull
  public final View vStatus;

  public MeFragmentBinding(@NonNull FrameLayout rootView, @NonNull MeMainLayout layoutMain,
      @NonNull MeScrollerView scrollerView, @NonNull View vStatus) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.scrollerView = scrollerView;
    this.vStatus = vStatus;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params, but leaves
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.me_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutMain;
      MeMainLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // The field is called scrollerView, but the layout id it is looked up by is sv.
      id = R.id.sv;
      MeScrollerView scrollerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollerView == null) {
        break missingId;
      }

      id = R.id.vStatus;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout; any other root class throws
      // ClassCastException here, after all three child lookups have succeeded.
      return new MeFragmentBinding((FrameLayout) rootView, layoutMain, scrollerView, vStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
