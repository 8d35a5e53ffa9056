/*
 * Binds the activity_invitation_code layout, whose only required child is an EditText under a
 * LinearLayout root; inflate builds the tree, and bind throws a NullPointerException naming
 * etContentInput if that view is absent.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityInvitationCodeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContentInput;

  /**
   * bind reaches this only after the etContentInput lookup is non-null.
   */
  public ActivityInvitationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContentInput) {
    this.rootView = rootView;
    this.etContentInput = etContentInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invitation_code, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationCodeBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.etContentInput;
      EditText etContentInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContentInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityInvitationCodeBinding((LinearLayout) rootView, etContentInput);
    }
    // Reached only through the break, when id still holds R.id.etContentInput, which becomes its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
