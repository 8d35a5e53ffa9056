/*
 * Binds the activity_feedback layout: inflate builds the tree, and bind finds the two EditText
 * inputs and the submit text view inside the LinearLayout root before building the binding. A
 * missing view stops bind with a NullPointerException naming its ID.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContentInput;

  @NonNull
  public final EditText etPhoneInput;

  @NonNull
  public final JBTextView tvBtnSubmit;

  /**
   * Keeps the references unchecked; the non-null guarantee comes from bind, which reaches this
   * call only after all three lookups succeed.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContentInput, @NonNull EditText etPhoneInput,
      @NonNull JBTextView tvBtnSubmit) {
    this.rootView = rootView;
    this.etContentInput = etContentInput;
    this.etPhoneInput = etPhoneInput;
    this.tvBtnSubmit = tvBtnSubmit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, parent only supplies layout params; the addView below does any attaching,
    // and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.etContentInput;
      EditText etContentInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContentInput == null) {
        break missingId;
      }

      id = R.id.etPhoneInput;
      EditText etPhoneInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneInput == null) {
        break missingId;
      }

      id = R.id.tvBtnSubmit;
      // Lookups run in the order etContentInput, etPhoneInput, tvBtnSubmit, so if both inputs are
      // absent only etContentInput is reported.
      JBTextView tvBtnSubmit = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etContentInput, etPhoneInput,
          tvBtnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
