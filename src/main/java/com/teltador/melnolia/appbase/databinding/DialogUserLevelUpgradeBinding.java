/*
 * Binds the dialog_user_level_upgrade layout, a ConstraintLayout root with a level icon, a title,
 * a subtitle and a confirm button, to typed fields. inflate builds the layout and hands its root
 * to bind. bind looks up the child ids in order, casting the root after the first lookup, and
 * throws an exception naming the first id missing. The root is exposed both as rootView and as
 * rootLayout.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class DialogUserLevelUpgradeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView ivLevelIcon;

  /**
   * Same object as rootView; bind passes its single cast root for both constructor parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final JBTextView tvBtnConfirm;

  @NonNull
  public final JBTextView tvSubtitle;

  @NonNull
  public final JBTextView tvTitle;

  public DialogUserLevelUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBImageView ivLevelIcon, @NonNull ConstraintLayout rootLayout,
      @NonNull JBTextView tvBtnConfirm, @NonNull JBTextView tvSubtitle,
      @NonNull JBTextView tvTitle) {
    this.rootView = rootView;
    this.ivLevelIcon = ivLevelIcon;
    this.rootLayout = rootLayout;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only provides layout params, then attaches by hand;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_level_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserLevelUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLevelIcon;
      JBImageView ivLevelIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      // The root is cast after ivLevelIcon is found, so a non-ConstraintLayout root throws
      // ClassCastException only when that first lookup succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvBtnConfirm;
      JBTextView tvBtnConfirm = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      JBTextView tvSubtitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView tvTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters, so getRoot and rootLayout
      // return the same view.
      return new DialogUserLevelUpgradeBinding(rootLayout, ivLevelIcon,
          rootLayout, tvBtnConfirm, tvSubtitle, tvTitle);
    }
    // Example: a missing tvSubtitle leaves id equal to R.id.tvSubtitle, and its full resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
