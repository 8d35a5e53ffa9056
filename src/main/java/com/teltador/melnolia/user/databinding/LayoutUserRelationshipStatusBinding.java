/*
 * Binds a merge-style layout with one required JBTextView, looked up by R.id.tvBtnContent and
 * exposed as contentButton. inflate adds the inflated views to the given parent and binds that
 * parent, so parent must be non-null and becomes rootView.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserRelationshipStatusBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBTextView contentButton;

  public LayoutUserRelationshipStatusBinding(@NonNull View rootView,
      @NonNull JBTextView contentButton) {
    this.rootView = rootView;
    this.contentButton = contentButton;
  }

  @CheckResult
  @NonNull
  public static LayoutUserRelationshipStatusBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.tvBtnContent;
            // The cast assumes the view with this id is a JBTextView; any other type fails here
            // with a ClassCastException rather than later, when the field is used.
            JBTextView contentButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (contentButton == null) {
                break missingId;
            }

            return new LayoutUserRelationshipStatusBinding(rootView, contentButton);
        }
        // Only reached after a break; id holds the lookup that failed, and getResourceName turns
        // it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @CheckResult
  @NonNull
  public static LayoutUserRelationshipStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_user_relationship_status, parent);
    return bind(parent);
  }
}
