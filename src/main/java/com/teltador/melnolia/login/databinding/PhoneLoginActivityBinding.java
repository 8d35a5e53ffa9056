/*
 * Holds typed references to the phone_login_activity layout. Its ConstraintLayout root contains
 * phone-number and code EditTexts, two JBImageViews, three LinearLayout rows, a
 * LoginAgreementLayout, a GetSmsVerificationButton and five JBTextViews. inflate creates the
 * layout without attaching it, adds it to parent on request and hands the root to bind. bind
 * resolves fourteen child ids in a fixed order and builds the binding only when all are found, so
 * every field of an instance made by bind is non-null. The first missing id instead produces a
 * NullPointerException carrying its resource name.
 */
package com.teltador.melnolia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.login.R;
import com.teltador.melnolia.login.phonelogin.widget.GetSmsVerificationButton;
import com.teltador.melnolia.login.widget.LoginAgreementLayout;

import androidx.viewbinding.ViewBindings;

public final class PhoneLoginActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final EditText etPhoneNumInput;

  @NonNull
  public final JBImageView ivBtnBack;

  @NonNull
  public final JBImageView ivWechatIcon;

  @NonNull
  public final LinearLayout layoutCustomService;

  @NonNull
  public final LinearLayout layoutPhoneInput;

  @NonNull
  public final LinearLayout layoutVerificationCodeInput;

  @NonNull
  public final LoginAgreementLayout loginAgreementLayout;

  @NonNull
  public final JBTextView tvAccountLogin;

  @NonNull
  public final GetSmsVerificationButton tvBtnGetVerificationCode;

  @NonNull
  public final JBTextView tvBtnLogin;

  @NonNull
  public final JBTextView tvCodeInputLabel;

  @NonNull
  public final JBTextView tvPhoneInputLabel;

  @NonNull
  public final JBTextView tvTitle;

  /**
   * Takes the references as given with no validation; bind is where presence and types are
   * established.
   */
  public PhoneLoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCodeInput, @NonNull EditText etPhoneNumInput,
      @NonNull JBImageView ivBtnBack, @NonNull JBImageView ivWechatIcon,
      @NonNull LinearLayout layoutCustomService, @NonNull LinearLayout layoutPhoneInput,
      @NonNull LinearLayout layoutVerificationCodeInput,
      @NonNull LoginAgreementLayout loginAgreementLayout, @NonNull JBTextView tvAccountLogin,
      @NonNull GetSmsVerificationButton tvBtnGetVerificationCode, @NonNull JBTextView tvBtnLogin,
      @NonNull JBTextView tvCodeInputLabel, @NonNull JBTextView tvPhoneInputLabel,
      @NonNull JBTextView tvTitle) {
    this.rootView = rootView;
    this.etCodeInput = etCodeInput;
    this.etPhoneNumInput = etPhoneNumInput;
    this.ivBtnBack = ivBtnBack;
    this.ivWechatIcon = ivWechatIcon;
    this.layoutCustomService = layoutCustomService;
    this.layoutPhoneInput = layoutPhoneInput;
    this.layoutVerificationCodeInput = layoutVerificationCodeInput;
    this.loginAgreementLayout = loginAgreementLayout;
    this.tvAccountLogin = tvAccountLogin;
    this.tvBtnGetVerificationCode = tvBtnGetVerificationCode;
    this.tvBtnLogin = tvBtnLogin;
    this.tvCodeInputLabel = tvCodeInputLabel;
    this.tvPhoneInputLabel = tvPhoneInputLabel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false yields the layout's own root, with parent used at most for layout
    // parameters.
    View root = inflater.inflate(R.layout.phone_login_activity, parent, false);
    // Attaching is a separate step, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root passed to bind is the new layout, so lookups cannot pick up views elsewhere in
    // parent.
    return bind(root);
  }

  @NonNull
  public static PhoneLoginActivityBinding bind(@NonNull View rootView) {
    // Each step overwrites id before searching, so on failure it names exactly the lookup that
    // returned null.
    int id;
    // All null checks break to the same exit after this block; reaching the return inside means
    // all fourteen lookups succeeded.
    missingId: {
      id = R.id.etCodeInput;
      EditText etCodeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.etPhoneNumInput;
      EditText etPhoneNumInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumInput == null) {
        break missingId;
      }

      id = R.id.ivBtnBack;
      JBImageView ivBtnBack = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.ivWechatIcon;
      JBImageView ivWechatIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWechatIcon == null) {
        break missingId;
      }

      id = R.id.layoutCustomService;
      LinearLayout layoutCustomService = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomService == null) {
        break missingId;
      }

      id = R.id.layoutPhoneInput;
      LinearLayout layoutPhoneInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneInput == null) {
        break missingId;
      }

      id = R.id.layoutVerificationCodeInput;
      LinearLayout layoutVerificationCodeInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVerificationCodeInput == null) {
        break missingId;
      }

      id = R.id.loginAgreementLayout;
      LoginAgreementLayout loginAgreementLayout = (LoginAgreementLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementLayout == null) {
        break missingId;
      }

      id = R.id.tvAccountLogin;
      JBTextView tvAccountLogin = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogin == null) {
        break missingId;
      }

      id = R.id.tvBtnGetVerificationCode;
      // The lookup result is cast straight to GetSmsVerificationButton, so a different view class
      // under this id throws ClassCastException.
      GetSmsVerificationButton tvBtnGetVerificationCode = (GetSmsVerificationButton) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvBtnLogin;
      JBTextView tvBtnLogin = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLogin == null) {
        break missingId;
      }

      id = R.id.tvCodeInputLabel;
      JBTextView tvCodeInputLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeInputLabel == null) {
        break missingId;
      }

      id = R.id.tvPhoneInputLabel;
      JBTextView tvPhoneInputLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneInputLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView tvTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout here means a root of another type is reported only
      // after the child checks.
      return new PhoneLoginActivityBinding((ConstraintLayout) rootView, etCodeInput, etPhoneNumInput,
          ivBtnBack, ivWechatIcon, layoutCustomService, layoutPhoneInput,
          layoutVerificationCodeInput, loginAgreementLayout, tvAccountLogin,
          tvBtnGetVerificationCode, tvBtnLogin, tvCodeInputLabel, tvPhoneInputLabel, tvTitle);
    }
    // getResourceName maps the int id back to its name; a missing etCodeInput, for instance, gives
    // a message ending in id/etCodeInput.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is used for every missing view, so callers can tell them apart only
    // by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
