/*
 * Maps the activity_avatar_auth layout onto typed fields: a ConstraintLayout root, an avatar
 * image, a guide image, a plain TextView and three JBTextView texts. inflate inflates detached,
 * attaches to parent only when asked, and passes the root to bind. bind resolves the six ids in
 * the order the fields are declared. It aborts at the first missing one with a
 * NullPointerException that names its resource.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAvatarAuthBinding {
  public final ConstraintLayout rootView;

  public final RoundedImageView ivAvatar;

  public final JBImageView ivGuide;

  /**
   * Typed as a framework TextView rather than JBTextView, so bind casts it to that class.
   */
  public final TextView tvAuthMaxCountTips;

  public final JBTextView tvBtnAuth;

  public final JBTextView tvGenderModifyTips;

  public final JBTextView tvSamePeopleTips;

  public ActivityAvatarAuthBinding(ConstraintLayout rootView,
      RoundedImageView ivAvatar, JBImageView ivGuide,
      TextView tvAuthMaxCountTips, JBTextView tvBtnAuth,
      JBTextView tvGenderModifyTips, JBTextView tvSamePeopleTips) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGuide = ivGuide;
    this.tvAuthMaxCountTips = tvAuthMaxCountTips;
    this.tvBtnAuth = tvBtnAuth;
    this.tvGenderModifyTips = tvGenderModifyTips;
    this.tvSamePeopleTips = tvSamePeopleTips;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAvatarAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root; adding it to parent manually keeps that
    // return value, and parent may only be null when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_avatar_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAvatarAuthBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // Later lookups are skipped once one fails, so at most one missing id is reported per call.
      RoundedImageView ivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      JBImageView ivGuide = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tvAuthMaxCountTips;
      TextView tvAuthMaxCountTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthMaxCountTips == null) {
        break missingId;
      }

      id = R.id.tvBtnAuth;
      JBTextView tvBtnAuth = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAuth == null) {
        break missingId;
      }

      id = R.id.tvGenderModifyTips;
      JBTextView tvGenderModifyTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenderModifyTips == null) {
        break missingId;
      }

      id = R.id.tvSamePeopleTips;
      JBTextView tvSamePeopleTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSamePeopleTips == null) {
        break missingId;
      }

      // All six views were found; the root is cast to ConstraintLayout.
      return new ActivityAvatarAuthBinding((ConstraintLayout) rootView, ivAvatar, ivGuide,
          tvAuthMaxCountTips, tvBtnAuth, tvGenderModifyTips, tvSamePeopleTips);
    }
    // getResourceName gives the package-qualified name; if ivGuide is missing after ivAvatar was
    // found, the message names ivGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
