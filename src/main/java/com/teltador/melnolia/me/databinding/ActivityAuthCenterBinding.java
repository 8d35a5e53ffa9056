/*
 * Gives typed access to the activity_auth_center layout: a LinearLayout root, a description text
 * view, five AuthCenterItemView entries and one divider. inflate inflates detached, optionally
 * adds the result to parent and then calls bind. bind fetches the seven children by id in
 * declaration order. It throws a NullPointerException carrying the resource name of the first one
 * missing, so a returned binding never holds a null field.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;
import com.teltador.melnolia.me.auth.AuthCenterItemView;

import androidx.viewbinding.ViewBindings;

public final class ActivityAuthCenterBinding {
  public final LinearLayout rootView;

  public final JBTextView tvDesc;

  public final AuthCenterItemView vAvatarAuth;

  public final AuthCenterItemView vBankCardBind;

  public final AuthCenterItemView vIdAuth;

  public final AuthCenterItemView vIdAuth2;

  /**
   * Held as a plain View, so any view type with this id satisfies the binding.
   */
  public final View vIdAuth2Divider;

  public final AuthCenterItemView vPhoneAuthentication;

  public ActivityAuthCenterBinding(LinearLayout rootView, JBTextView tvDesc,
      AuthCenterItemView vAvatarAuth, AuthCenterItemView vBankCardBind,
      AuthCenterItemView vIdAuth, AuthCenterItemView vIdAuth2,
      View vIdAuth2Divider, AuthCenterItemView vPhoneAuthentication) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.vAvatarAuth = vAvatarAuth;
    this.vBankCardBind = vBankCardBind;
    this.vIdAuth = vIdAuth;
    this.vIdAuth2 = vIdAuth2;
    this.vIdAuth2Divider = vIdAuth2Divider;
    this.vPhoneAuthentication = vPhoneAuthentication;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAuthCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call yields the layout root; when attachToParent is true
    // the root is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAuthCenterBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvDesc;
      JBTextView tvDesc = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.vAvatarAuth;
      AuthCenterItemView vAvatarAuth = (AuthCenterItemView) ViewBindings.findChildViewById(rootView, id);
      if (vAvatarAuth == null) {
        break missingId;
      }

      id = R.id.vBankCardBind;
      AuthCenterItemView vBankCardBind = (AuthCenterItemView) ViewBindings.findChildViewById(rootView, id);
      if (vBankCardBind == null) {
        break missingId;
      }

      id = R.id.vIdAuth;
      AuthCenterItemView vIdAuth = (AuthCenterItemView) ViewBindings.findChildViewById(rootView, id);
      if (vIdAuth == null) {
        break missingId;
      }

      id = R.id.vIdAuth2;
      AuthCenterItemView vIdAuth2 = (AuthCenterItemView) ViewBindings.findChildViewById(rootView, id);
      if (vIdAuth2 == null) {
        break missingId;
      }

      id = R.id.vIdAuth2Divider;
      // No cast is needed because the field type is View; only absence fails.
      View vIdAuth2Divider = ViewBindings.findChildViewById(rootView, id);
      if (vIdAuth2Divider == null) {
        break missingId;
      }

      id = R.id.vPhoneAuthentication;
      AuthCenterItemView vPhoneAuthentication = (AuthCenterItemView) ViewBindings.findChildViewById(rootView, id);
      if (vPhoneAuthentication == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, the root type this binding requires.
      return new ActivityAuthCenterBinding((LinearLayout) rootView, tvDesc, vAvatarAuth,
          vBankCardBind, vIdAuth, vIdAuth2, vIdAuth2Divider, vPhoneAuthentication);
    }
    // id still holds the lookup that failed; for example, if only vPhoneAuthentication is absent,
    // the six earlier finds succeed and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
