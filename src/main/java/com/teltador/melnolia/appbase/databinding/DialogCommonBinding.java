/*
 * Binds the dialog_common layout, a FrameLayout root holding a title, a message, two buttons and a
 * divider, to typed fields. inflate creates the root and hands it to bind. bind casts the root
 * first, then resolves the five child ids in order, and throws an exception naming the first one
 * that is missing. The root is exposed both as rootView and as root.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCommonBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView, because bind passes one reference for both parameters.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final JBTextView tvMessage;

  @NonNull
  public final JBTextView tvNegativeButton;

  @NonNull
  public final JBTextView tvPositiveButton;

  @NonNull
  public final JBTextView tvTitle;

  /**
   * Typed as plain View because bind keeps whatever view the divider id resolves to, without a
   * cast.
   */
  @NonNull
  public final View vBtnDivider;

  public DialogCommonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull JBTextView tvMessage, @NonNull JBTextView tvNegativeButton,
      @NonNull JBTextView tvPositiveButton, @NonNull JBTextView tvTitle, @NonNull View vBtnDivider) {
    this.rootView = rootView;
    this.root = root;
    this.tvMessage = tvMessage;
    this.tvNegativeButton = tvNegativeButton;
    this.tvPositiveButton = tvPositiveButton;
    this.tvTitle = tvTitle;
    this.vBtnDivider = vBtnDivider;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a non-FrameLayout root throws
      // ClassCastException rather than the missing-view exception.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvMessage;
      JBTextView tvMessage = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      id = R.id.vBtnDivider;
      // The result is not cast, so any view type that carries this id satisfies the lookup.
      View vBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBtnDivider == null) {
        break missingId;
      }

      return new DialogCommonBinding(root, root, tvMessage, tvNegativeButton,
          tvPositiveButton, tvTitle, vBtnDivider);
    }
    // Example: when tvTitle is absent but the three earlier views exist, id equals R.id.tvTitle
    // here, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
