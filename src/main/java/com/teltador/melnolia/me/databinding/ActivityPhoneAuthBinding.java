/*
 * Binds the ten views of activity_phone_auth, including the custom JBImageView and
 * GetSmsVerificationButton types. inflate builds the tree and passes its root to bind, which
 * resolves each id in field order and constructs the binding only if none is missing. getRoot
 * returns the LinearLayout root for the caller to display.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.me.R;
import com.teltador.melnolia.me.phoneauth.widget.GetSmsVerificationButton;

public final class ActivityPhoneAuthBinding {
  public final LinearLayout rootView;

  public final JBImageView backButton;

  public final TextView titleText;

  public final TextView tipText;

  public final LinearLayout layoutInputPhone;

  public final EditText phoneInput;

  public final GetSmsVerificationButton sendCodeButton;

  public final EditText codeInput;

  public final TextView submitButton;

  public final LinearLayout agreementArea;

  public final CheckBox checkBox;

  /**
   * Stores the resolved views as given. bind supplies them in field order after checking each one
   * for null.
   */
  public ActivityPhoneAuthBinding(LinearLayout rootView, JBImageView backButton, TextView titleText, TextView tipText, LinearLayout layoutInputPhone, EditText phoneInput, GetSmsVerificationButton sendCodeButton, EditText codeInput, TextView submitButton, LinearLayout agreementArea, CheckBox checkBox) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.tipText = tipText;
    this.layoutInputPhone = layoutInputPhone;
    this.phoneInput = phoneInput;
    this.sendCodeButton = sendCodeButton;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.agreementArea = agreementArea;
    this.checkBox = checkBox;
  }

  /**
   * Inflates without attaching so layout parameters come from parent, then calls addView only when
   * attachToParent is true. A null parent is usable only when attachToParent is false.
   */
  public static ActivityPhoneAuthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPhoneAuthBinding bind(View rootView) {
    int id;
    // Each lookup first records its id, so the break below leaves id set to the first view that
    // could not be found.
    missingId: {
      id = R.id.backButton;
      // The generic lookup is cast to the declared variable type. If a view with this id exists
      // but is not a JBImageView, the result is a ClassCastException rather than the missing-view
      // path.
      JBImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.layoutInputPhone;
      LinearLayout layoutInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPhone == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.sendCodeButton;
      // The same type rule applies: the view must be a GetSmsVerificationButton or a subclass of
      // it.
      GetSmsVerificationButton sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.agreementArea;
      LinearLayout agreementArea = ViewBindings.findChildViewById(rootView, id);
      if (agreementArea == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Reached only when all ten views were found. A root that is not a LinearLayout fails at
      // this cast.
      return new ActivityPhoneAuthBinding((LinearLayout) rootView, backButton, titleText, tipText, layoutInputPhone, phoneInput, sendCodeButton, codeInput, submitButton, agreementArea, checkBox);
    }
    // For example, if checkBox is missing, nine lookups succeed and the message names
    // R.id.checkBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root that bind received.
   */
  public LinearLayout getRoot() {
    return rootView;
  }
}
