/*
 * Holds the LinearLayout root of the welvo_mex_pwd_setting_activity layout with its title text, a
 * VerificationCodeInput and a confirm text. bind finds the three children by id in that order and
 * builds the holder only if all exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.me.R;
import com.teltador.melnolia.me.accountsecurity.welvomex.VerificationCodeInput;

public final class WelvoMexPwdSettingActivityBinding {
  public final LinearLayout rootView;

  public final TextView tvTitle;

  public final VerificationCodeInput codeInput;

  public final TextView btnConfirm;

  public WelvoMexPwdSettingActivityBinding(LinearLayout rootView, TextView tvTitle, VerificationCodeInput codeInput, TextView btnConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.codeInput = codeInput;
    this.btnConfirm = btnConfirm;
  }

  public static WelvoMexPwdSettingActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.welvo_mex_pwd_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelvoMexPwdSettingActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.codeInput;
      // The generic lookup is cast at this assignment, so the layout must use
      // VerificationCodeInput under R.id.codeInput; a view of another class throws
      // ClassCastException, not the missing-id error.
      VerificationCodeInput codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new WelvoMexPwdSettingActivityBinding((LinearLayout) rootView, tvTitle, codeInput, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
