/*
 * Binds call_ringing_dialog_activity, which has the same shape as the plain ringing screen: a
 * ConstraintLayout root with a calling ViewStub and a ringing ViewStub. inflate creates the view
 * tree and passes it to bind, which resolves both stubs and throws a NullPointerException naming
 * the first id it cannot find.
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

public final class CallRingingDialogActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewStub callingStub;

  @NonNull
  public final ViewStub ringingStub;

  public CallRingingDialogActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static CallRingingDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters here. The view is attached
    // afterwards, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.call_ringing_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallRingingDialogActivityBinding bind(@NonNull View rootView) {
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

      // The cast assumes the layout's top element is a ConstraintLayout. Any other type fails with
      // a ClassCastException instead of the missing-id error.
      return new CallRingingDialogActivityBinding((ConstraintLayout) rootView, callingStub,
          ringingStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
