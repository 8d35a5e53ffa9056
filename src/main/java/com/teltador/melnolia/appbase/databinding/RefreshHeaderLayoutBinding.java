package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

/**
 * Wraps the single ProgressBar of refresh_header_layout, rooted at the parent it was inflated
 * into.
 */
public final class RefreshHeaderLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  public RefreshHeaderLayoutBinding(@NonNull View rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static RefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.refresh_header_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    // The layout id is pb, while the field is named progressBar.
    int id = R.id.pb;
    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
    // With only one view there is no labeled block; the missing id is reported directly.
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RefreshHeaderLayoutBinding(rootView, progressBar);
  }
}
