/*
 * Binds the views of a layout that is inflated straight into a parent supplied by the caller, so
 * that parent becomes the binding's root. inflate adds the layout's views to parent and then calls
 * bind on parent. bind looks up six children by id and throws for the first one absent.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class AppDialogLayoutBinding {
  /**
   * Typed as plain View because it is whatever parent the layout was inflated into, not a view
   * created by the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final JBTextView tvMessage;

  @NonNull
  public final JBTextView tvNegativeButton;

  @NonNull
  public final JBTextView tvPositiveButton;

  @NonNull
  public final JBTextView tvTitle;

  @NonNull
  public final View vBtnDivider;

  public AppDialogLayoutBinding(@NonNull View rootView, @NonNull LinearLayout layoutContent,
      @NonNull JBTextView tvMessage, @NonNull JBTextView tvNegativeButton,
      @NonNull JBTextView tvPositiveButton, @NonNull JBTextView tvTitle,
      @NonNull View vBtnDivider) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvMessage = tvMessage;
    this.tvNegativeButton = tvNegativeButton;
    this.tvPositiveButton = tvPositiveButton;
    this.tvTitle = tvTitle;
    this.vBtnDivider = vBtnDivider;
  }

  @NonNull
  public static AppDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block a null at runtime. This check fails early with a message
    // naming the parameter instead of letting a null reach the inflater and bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind run
    // against parent rather than a separate root.
    inflater.inflate(R.layout.app_dialog_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AppDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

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
      View vBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBtnDivider == null) {
        break missingId;
      }

      // rootView is passed as-is with no cast, so any View is accepted, including a parent that
      // already held other children.
      return new AppDialogLayoutBinding(rootView, layoutContent, tvMessage, tvNegativeButton,
          tvPositiveButton, tvTitle, vBtnDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
