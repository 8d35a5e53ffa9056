/*
 * Holds the ConstraintLayout root and the URL text view of a web view screen. The one-argument
 * inflate inflates the layout without a parent, while inflateAndAttach can add the root to a
 * parent first; both bind the new root, and bind throws naming tvUrl if it is missing.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class WebviewActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUrl;

  public WebviewActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the new root detached, and its layout parameters are
    // not taken from any parent.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure always names tvUrl.
      id = R.id.tvUrl;
      TextView tvUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new WebviewActivityBinding((ConstraintLayout) rootView, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WebviewActivityBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.webview_activity, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
