/*
 * Binds the call_ringing_activity layout, a ConstraintLayout root holding two ViewStubs, one for
 * the calling view and one for the ringing view. inflate builds the layout and hands it to bind,
 * which finds each stub by id. The caller gets either a complete binding or a NullPointerException
 * naming the first missing id.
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

public final class CallRingingActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewStub callingStub;

  @NonNull
  public final ViewStub ringingStub;

  public CallRingingActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static CallRingingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind always receives the layout's own root. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.call_ringing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallRingingActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the resource that was not
    // found, and the code after the block reports it.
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

      return new CallRingingActivityBinding((ConstraintLayout) rootView, callingStub, ringingStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
