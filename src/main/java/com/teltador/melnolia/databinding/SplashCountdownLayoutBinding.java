/*
 * Gives typed access to the splash countdown's skip text view. inflate fills the caller's parent,
 * and bind then looks the button up under it, failing with the id's resource name if it is absent.
 */
package com.teltador.melnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltador.melnolia.R;

/**
 * Binding for splash_countdown_layout, a merge layout inflated into its parent, which is the root.
 */
public final class SplashCountdownLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView skipButton;

  private SplashCountdownLayoutBinding(@NonNull View rootView, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time as well, because @NonNull does not stop a Java caller from passing null;
    // the message names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.splash_countdown_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SplashCountdownLayoutBinding bind(@NonNull View rootView) {
    // The one required view; when it is not found, the exception carries its resource name.
    int id = R.id.skipButton;
    TextView skipButton = ViewBindings.findChildViewById(rootView, id);
    if (skipButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SplashCountdownLayoutBinding(rootView, skipButton);
  }
}
