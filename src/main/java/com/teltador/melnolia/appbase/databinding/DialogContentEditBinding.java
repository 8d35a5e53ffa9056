/*
 * Binds the dialog_content_edit layout, a FrameLayout root holding a title, a text input with its
 * container, an index label and two buttons, to typed fields. inflate creates the layout and
 * passes its root to bind. bind resolves six child ids in a fixed order and constructs the holder
 * only if all six exist. Otherwise it throws an exception naming the first id that was not found.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class DialogContentEditBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The text input field; its id is the first one looked up, so it is the one reported when
   * several required views are absent at once.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final JBTextView tvInputIndex;

  @NonNull
  public final JBTextView tvNegativeButton;

  @NonNull
  public final JBTextView tvPositiveButton;

  @NonNull
  public final JBTextView tvTitle;

  public DialogContentEditBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etInput, @NonNull LinearLayout layoutInput,
      @NonNull JBTextView tvInputIndex, @NonNull JBTextView tvNegativeButton,
      @NonNull JBTextView tvPositiveButton, @NonNull JBTextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layoutInput = layoutInput;
    this.tvInputIndex = tvInputIndex;
    this.tvNegativeButton = tvNegativeButton;
    this.tvPositiveButton = tvPositiveButton;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params, then attaches by hand;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_content_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentEditBinding bind(@NonNull View rootView) {
    int id;
    // The order is etInput, layoutInput, tvInputIndex, tvNegativeButton, tvPositiveButton,
    // tvTitle. For example, a layout lacking both tvInputIndex and tvTitle breaks at tvInputIndex,
    // and tvTitle is never checked.
    missingId: {
      id = R.id.etInput;
      EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      LinearLayout layoutInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tvInputIndex;
      JBTextView tvInputIndex = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputIndex == null) {
        break missingId;
      }

      id = R.id.tvNegativeButton;
      JBTextView tvNegativeButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeButton == null) {
        break missingId;
      }

      id = R.id.tvPositiveButton;
      JBTextView tvPositiveButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView tvTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs after all six lookups, so a non-FrameLayout root throws
      // ClassCastException only when every child was found.
      return new DialogContentEditBinding((FrameLayout) rootView, etInput, layoutInput,
          tvInputIndex, tvNegativeButton, tvPositiveButton, tvTitle);
    }
    // id holds the lookup that failed, and getResourceName turns it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
