/*
 * Inflates the permission_request_dialog layout and exposes its ConstraintLayout root, two nested
 * ConstraintLayouts, six text views and a divider view as final fields. inflate builds the view
 * tree unattached, optionally adds it to parent, and hands the new root to bind. bind walks eight
 * required IDs in a fixed order and fails fast with a NullPointerException that names the first ID
 * not found. Otherwise it passes all references plus the root to the constructor.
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

public final class PermissionRequestDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutDialog;

  /**
   * Holds the same object as rootView; bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final JBTextView tvDialogMessage;

  @NonNull
  public final JBTextView tvDialogTitle;

  @NonNull
  public final JBTextView tvNegativeButton;

  @NonNull
  public final JBTextView tvPermissionMessage;

  @NonNull
  public final JBTextView tvPermissionTitle;

  @NonNull
  public final JBTextView tvPositiveButton;

  /**
   * Typed as plain View, so any view class with ID vBtnDivider is accepted without a cast.
   */
  @NonNull
  public final View vBtnDivider;

  public PermissionRequestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutDialog,
      @NonNull ConstraintLayout root, @NonNull JBTextView tvDialogMessage,
      @NonNull JBTextView tvDialogTitle, @NonNull JBTextView tvNegativeButton,
      @NonNull JBTextView tvPermissionMessage, @NonNull JBTextView tvPermissionTitle,
      @NonNull JBTextView tvPositiveButton, @NonNull View vBtnDivider) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutDialog = layoutDialog;
    this.root = root;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.tvNegativeButton = tvNegativeButton;
    this.tvPermissionMessage = tvPermissionMessage;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvPositiveButton = tvPositiveButton;
    this.vBtnDivider = vBtnDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params; the add to it happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.permission_request_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionRequestDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the throw after this block reports exactly the lookup
    // that broke out. If tvNegativeButton is missing, the later IDs are never searched and the
    // message ends in id/tvNegativeButton.
    missingId: {
      id = R.id.layoutContent;
      ConstraintLayout layoutContent =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      // This cast needs no lookup and cannot break out of the block. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvDialogMessage;
      JBTextView tvDialogMessage = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      JBTextView tvDialogTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvNegativeButton;
      JBTextView tvNegativeButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeButton == null) {
        break missingId;
      }

      id = R.id.tvPermissionMessage;
      JBTextView tvPermissionMessage = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionMessage == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      JBTextView tvPermissionTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvPositiveButton;
      JBTextView tvPositiveButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveButton == null) {
        break missingId;
      }

      id = R.id.vBtnDivider;
      View vBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBtnDivider == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so the rootView and root fields refer to
      // one object.
      return new PermissionRequestDialogBinding((ConstraintLayout) rootView, layoutContent,
          layoutDialog, root, tvDialogMessage, tvDialogTitle, tvNegativeButton, tvPermissionMessage,
          tvPermissionTitle, tvPositiveButton, vBtnDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
