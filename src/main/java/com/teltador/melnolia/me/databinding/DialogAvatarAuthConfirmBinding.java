/*
 * Binds the dialog_avatar_auth_confirm layout: a LinearLayout root holding an avatar, a close
 * icon, a message text, two button texts and a divider view. inflate builds the tree without
 * attaching it, adds it to parent on request and passes it to bind. bind looks up six children by
 * ID and exposes the root under two fields, rootView and rootLayout. It returns a populated
 * binding or throws naming the first child ID it could not find.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.me.R;

public final class DialogAvatarAuthConfirmBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final JBImageView ivBtnClose;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final JBTextView tvMessage;

  @NonNull
  public final JBTextView tvNegativeButton;

  @NonNull
  public final JBTextView tvPositiveButton;

  @NonNull
  public final View vBtnDivider;

  public DialogAvatarAuthConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull JBImageView ivBtnClose,
      @NonNull LinearLayout rootLayout, @NonNull JBTextView tvMessage,
      @NonNull JBTextView tvNegativeButton, @NonNull JBTextView tvPositiveButton,
      @NonNull View vBtnDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBtnClose = ivBtnClose;
    this.rootLayout = rootLayout;
    this.tvMessage = tvMessage;
    this.tvNegativeButton = tvNegativeButton;
    this.tvPositiveButton = tvPositiveButton;
    this.vBtnDivider = vBtnDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarAuthConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout parameters without adding the view;
    // the addView call attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_avatar_auth_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarAuthConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBtnClose;
      JBImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      // rootLayout is not looked up: it is rootView itself cast to LinearLayout, so it can never
      // take the missing-ID path, and the binding ends up holding the same object in rootView and
      // rootLayout. The cast also means a root of another type fails here, before tvMessage is
      // searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvMessage;
      JBTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNegativeButton;
      JBTextView tvNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeButton == null) {
        break missingId;
      }

      id = R.id.tvPositiveButton;
      JBTextView tvPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveButton == null) {
        break missingId;
      }

      id = R.id.vBtnDivider;
      // vBtnDivider is typed as plain View, so a view of any class under this ID satisfies the
      // lookup.
      View vBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBtnDivider == null) {
        break missingId;
      }

      return new DialogAvatarAuthConfirmBinding((LinearLayout) rootView, ivAvatar, ivBtnClose,
          rootLayout, tvMessage, tvNegativeButton, tvPositiveButton, vBtnDivider);
    }
    // Reached only after a break, with id naming whichever of ivAvatar, ivBtnClose, tvMessage,
    // tvNegativeButton, tvPositiveButton or vBtnDivider failed first, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
