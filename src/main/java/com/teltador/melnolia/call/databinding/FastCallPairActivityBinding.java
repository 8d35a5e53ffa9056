/*
 * Binds fast_call_pair_activity, a ConstraintLayout screen with an avatar, back, music and setting
 * buttons, a radar image, start-pair and wait-pair button rows, a cancel button, and pair-price
 * and tag texts. inflate builds the layout and hands its root to bind. bind finds ten children by
 * id in declaration order and uses the root itself for contentLayout. The first missing id ends
 * bind with a NullPointerException naming it.
 */
package com.teltador.melnolia.call.databinding;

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
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class FastCallPairActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final JBImageView backButton;

  @NonNull
  public final JBImageView musicButton;

  @NonNull
  public final JBImageView settingButton;

  @NonNull
  public final JBImageView radarImage;

  @NonNull
  public final LinearLayout startPairLayout;

  @NonNull
  public final LinearLayout waitPairLayout;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both, so any
   * change made through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final JBTextView cancelButton;

  @NonNull
  public final JBTextView pairPriceText;

  @NonNull
  public final JBTextView tagText;

  public FastCallPairActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull JBImageView backButton,
      @NonNull JBImageView musicButton, @NonNull JBImageView settingButton,
      @NonNull JBImageView radarImage, @NonNull LinearLayout startPairLayout,
      @NonNull LinearLayout waitPairLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull JBTextView cancelButton, @NonNull JBTextView pairPriceText,
      @NonNull JBTextView tagText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.musicButton = musicButton;
    this.settingButton = settingButton;
    this.radarImage = radarImage;
    this.startPairLayout = startPairLayout;
    this.waitPairLayout = waitPairLayout;
    this.contentLayout = contentLayout;
    this.cancelButton = cancelButton;
    this.pairPriceText = pairPriceText;
    this.tagText = tagText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastCallPairActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters. The root joins parent
    // through addView when attachToParent is true, so a null parent must be paired with false.
    View root = inflater.inflate(R.layout.fast_call_pair_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastCallPairActivityBinding bind(@NonNull View rootView) {
    int id;
    // If ivBtnMusic were missing, for example, the break happens with id set to R.id.ivBtnMusic,
    // and the seven lookups after it never run.
    missingId: {
      id = R.id.ivAvatar;
      // The avatar must be a RoundedImageView. A view of another type under this id throws a
      // ClassCastException rather than the missing-id error.
      RoundedImageView avatarImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivBtnBack;
      JBImageView backButton = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivBtnMusic;
      JBImageView musicButton = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (musicButton == null) {
        break missingId;
      }

      id = R.id.ivBtnSetting;
      JBImageView settingButton = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.ivRadar;
      JBImageView radarImage = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (radarImage == null) {
        break missingId;
      }

      id = R.id.layoutBtnStartPair;
      LinearLayout startPairLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (startPairLayout == null) {
        break missingId;
      }

      id = R.id.layoutBtnWaitPair;
      LinearLayout waitPairLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (waitPairLayout == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root cast just above throws a ClassCastException if the root is not a
      // ConstraintLayout. That happens after the first seven lookups succeed and before these last
      // three run.
      id = R.id.tvBtnCancel;
      JBTextView cancelButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvPairPrice;
      JBTextView pairPriceText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (pairPriceText == null) {
        break missingId;
      }

      id = R.id.tvTag;
      JBTextView tagText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Argument order must match the constructor: the first parameter fills rootView and the
      // ninth fills contentLayout, and both receive the same root here.
      return new FastCallPairActivityBinding(contentLayout, avatarImage, backButton,
          musicButton, settingButton, radarImage, startPairLayout, waitPairLayout, contentLayout,
          cancelButton, pairPriceText, tagText);
    }
    // Turns the id saved at the break into its resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
