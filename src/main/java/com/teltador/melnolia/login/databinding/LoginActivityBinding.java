/*
 * Holds the login_activity layout's ConstraintLayout root together with a LoginLayout and two
 * JBTextViews. inflate builds the layout detached, adds it to parent only when asked, and passes
 * its root to bind. bind looks the three children up in order and fails with a
 * NullPointerException naming the first one missing.
 */
package com.teltador.melnolia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.login.LoginLayout;
import com.teltador.melnolia.login.R;

import androidx.viewbinding.ViewBindings;

public final class LoginActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoginLayout loginLayout;

  @NonNull
  public final JBTextView tvCustomService;

  @NonNull
  public final JBTextView tvDevBtn;

  public LoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginLayout loginLayout, @NonNull JBTextView tvCustomService,
      @NonNull JBTextView tvDevBtn) {
    this.rootView = rootView;
    this.loginLayout = loginLayout;
    this.tvCustomService = tvCustomService;
    this.tvDevBtn = tvDevBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root; parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loginLayout;
      LoginLayout loginLayout = (LoginLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.tvCustomService;
      JBTextView tvCustomService = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomService == null) {
        break missingId;
      }

      id = R.id.tvDevBtn;
      JBTextView tvDevBtn = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDevBtn == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; the cast happens after all child lookups
      // succeed.
      return new LoginActivityBinding((ConstraintLayout) rootView, loginLayout, tvCustomService,
          tvDevBtn);
    }
    // id still holds the failed lookup's id here, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
