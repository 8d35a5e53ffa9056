/*
 * Holds typed references to the views of the bind_bank_card_activity layout: a LinearLayout root,
 * two EditText inputs and two JBTextView children. inflate builds the view tree without attaching
 * it, adds it to a parent only on request, then hands it to bind. bind resolves each child by ID
 * and either returns a fully populated instance or throws naming the first ID it could not find.
 * After construction an instance only exposes its final fields and getRoot.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;

public final class BindBankCardActivityBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etCardNumInput;

  @NonNull
  public final EditText etNameInput;

  @NonNull
  public final JBTextView tvBtnBind;

  @NonNull
  public final JBTextView tvDesc;

  public BindBankCardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCardNumInput, @NonNull EditText etNameInput,
      @NonNull JBTextView tvBtnBind, @NonNull JBTextView tvDesc) {
    this.rootView = rootView;
    this.etCardNumInput = etCardNumInput;
    this.etNameInput = etNameInput;
    this.tvBtnBind = tvBtnBind;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so a non-null parent only supplies layout parameters for the
   * root. The explicit addView does the attaching, which means parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static BindBankCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bind_bank_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindBankCardActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.etCardNumInput;
      EditText etCardNumInput = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumInput == null) {
        break missingId;
      }

      id = R.id.etNameInput;
      EditText etNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etNameInput == null) {
        break missingId;
      }

      id = R.id.tvBtnBind;
      JBTextView tvBtnBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBind == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      JBTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type fails here with
      // ClassCastException, and only after all four children were found.
      return new BindBankCardActivityBinding((LinearLayout) rootView, etCardNumInput, etNameInput,
          tvBtnBind, tvDesc);
    }
    // Reached only through a break, while id still holds the ID of the failed lookup; the name
    // comes back in package:type/entry form and goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
