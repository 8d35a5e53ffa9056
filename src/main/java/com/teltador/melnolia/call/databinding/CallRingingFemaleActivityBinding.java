/*
 * Binds call_ringing_female_activity with the same two-stub structure as the other ringing
 * activity bindings: a ConstraintLayout root, a calling ViewStub and a ringing ViewStub. bind
 * resolves vsCalling before vsRinging and throws a NullPointerException naming whichever one it
 * finds missing first.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class CallRingingFemaleActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both fields are ViewStubs, not inflated content, so a caller still has to inflate each stub to
   * get its views.
   */
  @NonNull
  public final ViewStub callingStub;

  @NonNull
  public final ViewStub ringingStub;

  public CallRingingFemaleActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub callingStub, @NonNull ViewStub ringingStub) {
    this.rootView = rootView;
    this.callingStub = callingStub;
    this.ringingStub = ringingStub;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallRingingFemaleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. addView is called only when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.call_ringing_female_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallRingingFemaleActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vsCalling;
      ViewStub callingStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (callingStub == null) {
        break missingId;
      }

      id = R.id.vsRinging;
      ViewStub ringingStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (ringingStub == null) {
        break missingId;
      }

      // The root is cast without a type check, so the layout's top element must be a
      // ConstraintLayout.
      return new CallRingingFemaleActivityBinding((ConstraintLayout) rootView, callingStub,
          ringingStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
