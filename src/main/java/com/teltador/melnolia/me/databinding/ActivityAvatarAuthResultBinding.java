/*
 * Gives typed access to the views of the activity_avatar_auth_result layout. inflate builds the
 * view tree and passes its root to bind, which finds each required descendant by ID, casts it to
 * its widget type and hands all of them to the constructor. The fields are final, so a binding
 * keeps the same view references for its whole life. bind throws a NullPointerException naming the
 * first absent ID instead of returning a partly filled binding.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAvatarAuthResultBinding {
  /**
   * The very view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView ivAuthResult;

  @NonNull
  public final RoundedImageView ivCurrAvatar;

  @NonNull
  public final RoundedImageView ivNewAvatar;

  @NonNull
  public final LinearLayout layoutRealPeople;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final JBTextView tvAuthReason;

  @NonNull
  public final JBTextView tvAuthResult;

  @NonNull
  public final JBTextView tvBtnAuth;

  @NonNull
  public final JBTextView tvCurrAvatarLabel;

  @NonNull
  public final JBTextView tvNewAvatarLabel;

  public ActivityAvatarAuthResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBImageView ivAuthResult, @NonNull RoundedImageView ivCurrAvatar,
      @NonNull RoundedImageView ivNewAvatar, @NonNull LinearLayout layoutRealPeople,
      @NonNull LinearLayout layoutResult, @NonNull JBTextView tvAuthReason,
      @NonNull JBTextView tvAuthResult, @NonNull JBTextView tvBtnAuth,
      @NonNull JBTextView tvCurrAvatarLabel, @NonNull JBTextView tvNewAvatarLabel) {
    this.rootView = rootView;
    this.ivAuthResult = ivAuthResult;
    this.ivCurrAvatar = ivCurrAvatar;
    this.ivNewAvatar = ivNewAvatar;
    this.layoutRealPeople = layoutRealPeople;
    this.layoutResult = layoutResult;
    this.tvAuthReason = tvAuthReason;
    this.tvAuthResult = tvAuthResult;
    this.tvBtnAuth = tvBtnAuth;
    this.tvCurrAvatarLabel = tvCurrAvatarLabel;
    this.tvNewAvatarLabel = tvNewAvatarLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false lets the inflater derive the root's layout params from
    // parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.activity_avatar_auth_result, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarAuthResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // id always holds the ID of the latest lookup, so after a break it names the view that was
    // absent; if several are absent, the earliest in this order is reported.
    missingId: {
      id = R.id.ivAuthResult;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when no view matches.
      JBImageView ivAuthResult = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAuthResult == null) {
        break missingId;
      }

      id = R.id.ivCurrAvatar;
      RoundedImageView ivCurrAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCurrAvatar == null) {
        break missingId;
      }

      id = R.id.ivNewAvatar;
      RoundedImageView ivNewAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewAvatar == null) {
        break missingId;
      }

      id = R.id.layoutRealPeople;
      LinearLayout layoutRealPeople = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRealPeople == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.tvAuthReason;
      JBTextView tvAuthReason = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthReason == null) {
        break missingId;
      }

      id = R.id.tvAuthResult;
      JBTextView tvAuthResult = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthResult == null) {
        break missingId;
      }

      id = R.id.tvBtnAuth;
      JBTextView tvBtnAuth = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAuth == null) {
        break missingId;
      }

      id = R.id.tvCurrAvatarLabel;
      JBTextView tvCurrAvatarLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrAvatarLabel == null) {
        break missingId;
      }

      id = R.id.tvNewAvatarLabel;
      JBTextView tvNewAvatarLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewAvatarLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new ActivityAvatarAuthResultBinding((ConstraintLayout) rootView, ivAuthResult,
          ivCurrAvatar, ivNewAvatar, layoutRealPeople, layoutResult, tvAuthReason, tvAuthResult,
          tvBtnAuth, tvCurrAvatarLabel, tvNewAvatarLabel);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so an absent tvBtnAuth gives a message ending in id/tvBtnAuth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
