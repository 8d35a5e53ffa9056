/*
 * Gives typed access to the layout_login views: a logo JBImageView, a LoginWxLoginButton, a
 * LinearLayout, a LoginAgreementLayout and a JBTextView. inflate attaches the layout's contents
 * directly to parent and then binds parent, so the binding's rootView is the caller's container,
 * not an inflated root. bind resolves the five ids in order and returns a binding only when all
 * are present.
 */
package com.teltador.melnolia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.login.R;
import com.teltador.melnolia.login.widget.LoginAgreementLayout;
import com.teltador.melnolia.login.widget.LoginWxLoginButton;

import androidx.viewbinding.ViewBindings;

public final class LayoutLoginBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivLogo;

  @NonNull
  public final LoginWxLoginButton layoutBtnWxLogin;

  @NonNull
  public final LinearLayout layoutWechatLogin;

  @NonNull
  public final LoginAgreementLayout loginAgreement;

  @NonNull
  public final JBTextView tvPhoneLogin;

  public LayoutLoginBinding(@NonNull View rootView, @NonNull JBImageView ivLogo,
      @NonNull LoginWxLoginButton layoutBtnWxLogin, @NonNull LinearLayout layoutWechatLogin,
      @NonNull LoginAgreementLayout loginAgreement, @NonNull JBTextView tvPhoneLogin) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutBtnWxLogin = layoutBtnWxLogin;
    this.layoutWechatLogin = layoutWechatLogin;
    this.loginAgreement = loginAgreement;
    this.tvPhoneLogin = tvPhoneLogin;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be omitted here: the views are attached to it and it becomes rootView.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to parent immediately, so unlike the activity bindings there
    // is no attach flag.
    inflater.inflate(R.layout.layout_login, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the code after this block can report which view was
    // absent.
    missingId: {
      id = R.id.ivLogo;
      JBImageView ivLogo = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutBtnWxLogin;
      // Custom widget types are cast directly, so a view with this id but of a different class
      // throws ClassCastException.
      LoginWxLoginButton layoutBtnWxLogin = (LoginWxLoginButton) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnWxLogin == null) {
        break missingId;
      }

      id = R.id.layoutWechatLogin;
      LinearLayout layoutWechatLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatLogin == null) {
        break missingId;
      }

      id = R.id.loginAgreement;
      LoginAgreementLayout loginAgreement = (LoginAgreementLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = R.id.tvPhoneLogin;
      JBTextView tvPhoneLogin = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      return new LayoutLoginBinding(rootView, ivLogo, layoutBtnWxLogin, layoutWechatLogin,
          loginAgreement, tvPhoneLogin);
    }
    // The resource name, such as one ending in id/ivLogo, is appended to the message, and
    // NullPointerException is thrown for any missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
