/*
 * Binds the splash screen, whose FrameLayout root contains a single required countdown layout.
 * inflate creates the root without attaching it, optionally adds it to the parent, and hands it to
 * bind. bind finds the countdown layout by id or throws naming the missing id.
 */
package com.teltador.melnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltador.melnolia.R;
import com.teltador.melnolia.splash.SplashCountdownLayout;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SplashCountdownLayout countdownLayout;

  private SplashActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SplashCountdownLayout countdownLayout) {
    this.rootView = rootView;
    this.countdownLayout = countdownLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; addView below does the attaching, so the returned view is
    // the new root.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id = R.id.countdownLayout;
    SplashCountdownLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
    if (countdownLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a FrameLayout, or this cast throws.
    return new SplashActivityBinding((FrameLayout) rootView, countdownLayout);
  }
}
