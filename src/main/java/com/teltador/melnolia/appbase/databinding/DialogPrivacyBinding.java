/*
 * Binds the dialog_privacy layout, a ConstraintLayout root holding a title, a message and agree
 * and disagree buttons, to typed fields. inflate builds the layout and hands its root to bind.
 * bind resolves the four ids in order and constructs the holder only if every one is present.
 * Otherwise it throws an exception naming the first id that was missing.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPrivacyBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBTextView tvBtnAgree;

  @NonNull
  public final JBTextView tvBtnDisagree;

  @NonNull
  public final JBTextView tvMessage;

  @NonNull
  public final JBTextView tvTitle;

  public DialogPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull JBTextView tvBtnAgree,
      @NonNull JBTextView tvBtnDisagree, @NonNull JBTextView tvMessage,
      @NonNull JBTextView tvTitle) {
    this.rootView = rootView;
    this.tvBtnAgree = tvBtnAgree;
    this.tvBtnDisagree = tvBtnDisagree;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only provides layout params. Attaching happens via addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Checks tvBtnAgree, tvBtnDisagree, tvMessage and tvTitle in that order; the first null breaks
    // out with id set to that view's id.
    missingId: {
      id = R.id.tvBtnAgree;
      JBTextView tvBtnAgree = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAgree == null) {
        break missingId;
      }

      id = R.id.tvBtnDisagree;
      JBTextView tvBtnDisagree = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDisagree == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      JBTextView tvMessage = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView tvTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a non-ConstraintLayout root throws
      // ClassCastException, not the missing-view exception.
      return new DialogPrivacyBinding((ConstraintLayout) rootView, tvBtnAgree, tvBtnDisagree,
          tvMessage, tvTitle);
    }
    // Example: if only tvMessage is missing, id equals R.id.tvMessage here, and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
