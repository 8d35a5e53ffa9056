/*
 * Binds the join_call_activity layout, whose ConstraintLayout root holds a single ViewStub.
 * inflate creates the tree detached and optionally adds it to parent; bind then finds the stub by
 * id or throws, naming the missing id.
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

public final class JoinCallActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewStub vsCalling;

  public JoinCallActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub vsCalling) {
    this.rootView = rootView;
    this.vsCalling = vsCalling;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinCallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.join_call_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinCallActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vsCalling;
      ViewStub vsCalling = ViewBindings.findChildViewById(rootView, id);
      if (vsCalling == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails with
      // ClassCastException.
      return new JoinCallActivityBinding((ConstraintLayout) rootView, vsCalling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
