/*
 * Holds typed references to the views of the activity_register layout. Its root is a ScrollView
 * containing a nickname EditText, female and male rows with check-tag images, a RoundedImageView
 * and several JBTextViews. inflate builds the layout detached, optionally adds it to a parent, and
 * hands its root to bind. bind looks up each child by resource id in a fixed order and stops at
 * the first one that is absent, so it only produces a binding once every field has been found. A
 * missing view surfaces as a NullPointerException naming its resource.
 */
package com.teltador.melnolia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.login.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRegisterBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText etNicknameInput;

  @NonNull
  public final JBImageView ivFemaleCheckTag;

  @NonNull
  public final JBImageView ivMaleCheckTag;

  @NonNull
  public final LinearLayout layoutFemale;

  @NonNull
  public final LinearLayout layoutMale;

  @NonNull
  public final LinearLayout layoutNicknameInput;

  @NonNull
  public final LinearLayout layoutSex;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final JBTextView tvAge;

  @NonNull
  public final JBTextView tvBtnComplete;

  @NonNull
  public final JBTextView tvBtnFemale;

  @NonNull
  public final JBTextView tvBtnMale;

  @NonNull
  public final JBTextView tvBtnRandom;

  @NonNull
  public final JBTextView tvGenderModifyTips;

  /**
   * Stores each reference exactly as passed, with no checks of its own; the views that bind passes
   * in have already been found non-null and cast to these types.
   */
  public ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull EditText etNicknameInput,
      @NonNull JBImageView ivFemaleCheckTag, @NonNull JBImageView ivMaleCheckTag,
      @NonNull LinearLayout layoutFemale, @NonNull LinearLayout layoutMale,
      @NonNull LinearLayout layoutNicknameInput, @NonNull LinearLayout layoutSex,
      @NonNull RoundedImageView rivAvatar, @NonNull JBTextView tvAge,
      @NonNull JBTextView tvBtnComplete, @NonNull JBTextView tvBtnFemale,
      @NonNull JBTextView tvBtnMale, @NonNull JBTextView tvBtnRandom,
      @NonNull JBTextView tvGenderModifyTips) {
    this.rootView = rootView;
    this.etNicknameInput = etNicknameInput;
    this.ivFemaleCheckTag = ivFemaleCheckTag;
    this.ivMaleCheckTag = ivMaleCheckTag;
    this.layoutFemale = layoutFemale;
    this.layoutMale = layoutMale;
    this.layoutNicknameInput = layoutNicknameInput;
    this.layoutSex = layoutSex;
    this.rivAvatar = rivAvatar;
    this.tvAge = tvAge;
    this.tvBtnComplete = tvBtnComplete;
    this.tvBtnFemale = tvBtnFemale;
    this.tvBtnMale = tvBtnMale;
    this.tvBtnRandom = tvBtnRandom;
    this.tvGenderModifyTips = tvGenderModifyTips;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view while still letting parent
    // supply its layout parameters.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // parent is nullable in the signature, yet with attachToParent true it must be non-null
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the freshly inflated root, so all lookups run inside this layout rather than the
    // wider parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it still holds the id of the view that
    // could not be found.
    int id;
    // The labelled block is the single failure exit: a null lookup breaks to the code after it,
    // while success returns from inside.
    missingId: {
      id = R.id.etNicknameInput;
      // A view found under this id but of another class fails the cast with ClassCastException
      // instead of reaching the missing-view message.
      EditText etNicknameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNicknameInput == null) {
        break missingId;
      }

      id = R.id.ivFemaleCheckTag;
      JBImageView ivFemaleCheckTag = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleCheckTag == null) {
        break missingId;
      }

      id = R.id.ivMaleCheckTag;
      JBImageView ivMaleCheckTag = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMaleCheckTag == null) {
        break missingId;
      }

      id = R.id.layoutFemale;
      LinearLayout layoutFemale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFemale == null) {
        break missingId;
      }

      id = R.id.layoutMale;
      LinearLayout layoutMale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMale == null) {
        break missingId;
      }

      id = R.id.layoutNicknameInput;
      LinearLayout layoutNicknameInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNicknameInput == null) {
        break missingId;
      }

      id = R.id.layoutSex;
      LinearLayout layoutSex = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAge;
      JBTextView tvAge = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvBtnComplete;
      JBTextView tvBtnComplete = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnComplete == null) {
        break missingId;
      }

      id = R.id.tvBtnFemale;
      JBTextView tvBtnFemale = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnFemale == null) {
        break missingId;
      }

      id = R.id.tvBtnMale;
      JBTextView tvBtnMale = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnMale == null) {
        break missingId;
      }

      id = R.id.tvBtnRandom;
      JBTextView tvBtnRandom = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRandom == null) {
        break missingId;
      }

      id = R.id.tvGenderModifyTips;
      JBTextView tvGenderModifyTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenderModifyTips == null) {
        break missingId;
      }

      // The root itself is cast to ScrollView only here, after every child lookup has passed.
      return new ActivityRegisterBinding((ScrollView) rootView, etNicknameInput, ivFemaleCheckTag,
          ivMaleCheckTag, layoutFemale, layoutMale, layoutNicknameInput, layoutSex, rivAvatar,
          tvAge, tvBtnComplete, tvBtnFemale, tvBtnMale, tvBtnRandom, tvGenderModifyTips);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tvAge, for
    // example, yields a message ending in id/tvAge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
