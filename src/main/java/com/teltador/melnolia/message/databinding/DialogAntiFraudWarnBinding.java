/*
 * Binds the dialog_anti_fraud_warn layout: a RelativeLayout root with a JBImageView icon and two
 * plain View children, vClose and vDetail. inflate creates the tree, bind checks the three IDs in
 * order, and getRoot returns the RelativeLayout root.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAntiFraudWarnBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final JBImageView ivIcon;

  @NonNull
  public final View vClose;

  @NonNull
  public final View vDetail;

  public DialogAntiFraudWarnBinding(@NonNull RelativeLayout rootView,
      @NonNull JBImageView ivIcon, @NonNull View vClose, @NonNull View vDetail) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.vClose = vClose;
    this.vDetail = vDetail;
  }

  /**
   * Returns the root stored by the constructor, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAntiFraudWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the result; attaching below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_anti_fraud_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntiFraudWarnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      JBImageView ivIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // vClose and vDetail are held as plain View, so no cast is applied and any view type with
      // these IDs is accepted.
      id = R.id.vClose;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vDetail;
      View vDetail = ViewBindings.findChildViewById(rootView, id);
      if (vDetail == null) {
        break missingId;
      }

      // Reached only when the icon and both views are present; the root must be a RelativeLayout
      // or the cast throws.
      return new DialogAntiFraudWarnBinding((RelativeLayout) rootView, ivIcon, vClose, vDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
