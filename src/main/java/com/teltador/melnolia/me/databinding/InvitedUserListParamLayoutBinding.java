/*
 * Binds two JBTextView children, tvLabel and tvValue, from invited_user_list_param_layout inside
 * an existing parent. inflate adds the layout's views straight into parent and binds parent, so
 * rootView is that parent and no getRoot is offered. bind returns the binding or throws naming the
 * first missing ID.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;

public final class InvitedUserListParamLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBTextView tvLabel;

  @NonNull
  public final JBTextView tvValue;

  public InvitedUserListParamLayoutBinding(@NonNull View rootView, @NonNull JBTextView tvLabel,
      @NonNull JBTextView tvValue) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @NonNull
  public static InvitedUserListParamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the @NonNull annotation is not enforced at run time, and
    // without a parent there is nothing to inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the label and value views become
    // children of parent.
    inflater.inflate(R.layout.invited_user_list_param_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static InvitedUserListParamLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.tvLabel;
      JBTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      JBTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // rootView stays an uncast View, so any parent type works, and both text views must be
      // present under parent.
      return new InvitedUserListParamLayoutBinding(rootView, tvLabel, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
