/*
 * Gives typed access to a CheckBox, a plain View and a JBTextView from the layout_login_agreement
 * layout. inflate adds the layout's views straight into parent and then binds parent itself.
 * rootView is therefore the container that received them, not a root of the layout's own, and
 * there is no getRoot. bind checks the three ids in order and throws NullPointerException naming
 * the first missing one.
 */
package com.teltador.melnolia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.login.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutLoginAgreementBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final View cbAgreementRange;

  @NonNull
  public final JBTextView tvUserAgreementPrivacy;

  public LayoutLoginAgreementBinding(@NonNull View rootView, @NonNull CheckBox cbAgreement,
      @NonNull View cbAgreementRange, @NonNull JBTextView tvUserAgreementPrivacy) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.cbAgreementRange = cbAgreementRange;
    this.tvUserAgreementPrivacy = tvUserAgreementPrivacy;
  }

  @NonNull
  public static LayoutLoginAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a named NullPointerException before parent is used as both
    // inflation target and binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the views to parent; its return value is not needed
    // because parent is bound next.
    inflater.inflate(R.layout.layout_login_agreement, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoginAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbAgreement;
      CheckBox cbAgreement = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cbAgreementRange;
      // No cast here, so any view type carrying this id is accepted.
      View cbAgreementRange = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreementRange == null) {
        break missingId;
      }

      id = R.id.tvUserAgreementPrivacy;
      JBTextView tvUserAgreementPrivacy = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreementPrivacy == null) {
        break missingId;
      }

      return new LayoutLoginAgreementBinding(rootView, cbAgreement, cbAgreementRange,
          tvUserAgreementPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
