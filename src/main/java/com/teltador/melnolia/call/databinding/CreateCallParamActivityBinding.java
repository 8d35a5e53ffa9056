/*
 * Binds create_call_param_activity, whose layout has no id-bound children, so the binding holds
 * only its ConstraintLayout root.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.melnolia.call.R;

public final class CreateCallParamActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CreateCallParamActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCallParamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.create_call_param_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCallParamActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked here. A root of another type
    // fails later, at the cast, with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CreateCallParamActivityBinding((ConstraintLayout) rootView);
  }
}
