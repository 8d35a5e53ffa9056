/*
 * Holds typed references to the password_login_activity layout. Its ConstraintLayout root contains
 * account and password EditTexts, two JBImageViews, three LinearLayout rows, a
 * LoginAgreementLayout and four JBTextViews. inflate creates the layout detached, optionally adds
 * it to parent and passes the new root to bind. bind searches for each child by id in a fixed
 * order and returns a fully populated binding only if every search succeeds. Otherwise it throws a
 * NullPointerException that names the first absent view.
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
import com.teltador.melnolia.login.widget.LoginAgreementLayout;

import androidx.viewbinding.ViewBindings;

public final class PasswordLoginActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccountInput;

  @NonNull
  public final EditText etPasswordInput;

  @NonNull
  public final JBImageView ivBtnBack;

  @NonNull
  public final JBImageView ivWechatIcon;

  @NonNull
  public final LinearLayout layoutCustomService;

  @NonNull
  public final LinearLayout layoutPasswordInput;

  @NonNull
  public final LinearLayout layoutPhoneInput;

  @NonNull
  public final LoginAgreementLayout loginAgreementLayout;

  @NonNull
  public final JBTextView tvAccountInputLabel;

  @NonNull
  public final JBTextView tvBtnLogin;

  @NonNull
  public final JBTextView tvPasswordInputLabel;

  @NonNull
  public final JBTextView tvTitle;

  /**
   * Assigns the references without checking them; when reached through bind they are already known
   * to be non-null.
   */
  public PasswordLoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAccountInput, @NonNull EditText etPasswordInput,
      @NonNull JBImageView ivBtnBack, @NonNull JBImageView ivWechatIcon,
      @NonNull LinearLayout layoutCustomService, @NonNull LinearLayout layoutPasswordInput,
      @NonNull LinearLayout layoutPhoneInput, @NonNull LoginAgreementLayout loginAgreementLayout,
      @NonNull JBTextView tvAccountInputLabel, @NonNull JBTextView tvBtnLogin,
      @NonNull JBTextView tvPasswordInputLabel, @NonNull JBTextView tvTitle) {
    this.rootView = rootView;
    this.etAccountInput = etAccountInput;
    this.etPasswordInput = etPasswordInput;
    this.ivBtnBack = ivBtnBack;
    this.ivWechatIcon = ivWechatIcon;
    this.layoutCustomService = layoutCustomService;
    this.layoutPasswordInput = layoutPasswordInput;
    this.layoutPhoneInput = layoutPhoneInput;
    this.loginAgreementLayout = loginAgreementLayout;
    this.tvAccountInputLabel = tvAccountInputLabel;
    this.tvBtnLogin = tvBtnLogin;
    this.tvPasswordInputLabel = tvPasswordInputLabel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout's root instead of parent, leaving the attach decision to
    // the next step.
    View root = inflater.inflate(R.layout.password_login_activity, parent, false);
    // A null parent with attachToParent true would fail on addView, so callers asking to attach
    // must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root keeps every lookup inside this layout.
    return bind(root);
  }

  @NonNull
  public static PasswordLoginActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, id identifies the view that was missing once control leaves the
    // block below.
    int id;
    // Breaking out of this block is the only route to the error path; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.etAccountInput;
      EditText etAccountInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAccountInput == null) {
        break missingId;
      }

      id = R.id.etPasswordInput;
      EditText etPasswordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPasswordInput == null) {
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

      id = R.id.layoutPasswordInput;
      LinearLayout layoutPasswordInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordInput == null) {
        break missingId;
      }

      id = R.id.layoutPhoneInput;
      LinearLayout layoutPhoneInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneInput == null) {
        break missingId;
      }

      id = R.id.loginAgreementLayout;
      // A view with this id that is not a LoginAgreementLayout fails the cast with
      // ClassCastException rather than the missing-view error.
      LoginAgreementLayout loginAgreementLayout = (LoginAgreementLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementLayout == null) {
        break missingId;
      }

      id = R.id.tvAccountInputLabel;
      JBTextView tvAccountInputLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInputLabel == null) {
        break missingId;
      }

      id = R.id.tvBtnLogin;
      JBTextView tvBtnLogin = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLogin == null) {
        break missingId;
      }

      id = R.id.tvPasswordInputLabel;
      JBTextView tvPasswordInputLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordInputLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView tvTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so a root of another type is caught only
      // after all twelve child lookups pass.
      return new PasswordLoginActivityBinding((ConstraintLayout) rootView, etAccountInput,
          etPasswordInput, ivBtnBack, ivWechatIcon, layoutCustomService, layoutPasswordInput,
          layoutPhoneInput, loginAgreementLayout, tvAccountInputLabel, tvBtnLogin,
          tvPasswordInputLabel, tvTitle);
    }
    // For example, a layout without tvTitle produces a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
