/*
 * Holds typed references to the nine child views of the user_list_beauty_vh layout and its
 * ConstraintLayout root. inflate builds the layout without attaching it, adds it to parent only
 * when attachToParent is true, and delegates to bind. bind looks each child up by id in a fixed
 * order and stops at the first null, throwing a NullPointerException that names that view. Only
 * when all nine are found does it construct the binding, so no field of a returned instance is
 * null.
 */
package com.teltador.melnolia.recommend.databinding;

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
import com.teltador.melnolia.recommend.R;
import com.luck.picture.lib.widget.RoundCornerRelativeLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder of ten final view references, each set once by the constructor.
 */
public final class UserListBeautyVhBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView ivBtnGreeting;

  @NonNull
  public final JBImageView ivGif;

  @NonNull
  public final RoundCornerRelativeLayout layoutGif;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final JBTextView tvInfo;

  @NonNull
  public final JBTextView tvLocation;

  @NonNull
  public final JBTextView tvName;

  @NonNull
  public final JBTextView tvOnline;

  /**
   * Assigns the references without checking them; only bind guarantees they are non-null.
   */
  public UserListBeautyVhBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBImageView ivBtnGreeting, @NonNull JBImageView ivGif,
      @NonNull RoundCornerRelativeLayout layoutGif, @NonNull LinearLayout layoutLocation,
      @NonNull RoundedImageView rivAvatar, @NonNull JBTextView tvInfo,
      @NonNull JBTextView tvLocation, @NonNull JBTextView tvName, @NonNull JBTextView tvOnline) {
    this.rootView = rootView;
    this.ivBtnGreeting = ivBtnGreeting;
    this.ivGif = ivGif;
    this.layoutGif = layoutGif;
    this.layoutLocation = layoutLocation;
    this.rivAvatar = rivAvatar;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent with a null parent fails in addView with a NullPointerException.
   */
  @NonNull
  public static UserListBeautyVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params for
    // parent, while leaving the attach step to the code below.
    View root = inflater.inflate(R.layout.user_list_beauty_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListBeautyVhBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out here with id set to the failing view, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.ivBtnGreeting;
      JBImageView ivBtnGreeting = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnGreeting == null) {
        break missingId;
      }

      id = R.id.ivGif;
      JBImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.layoutGif;
      RoundCornerRelativeLayout layoutGif = ViewBindings.findChildViewById(rootView, id);
      if (layoutGif == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      // Example: with ivBtnGreeting through layoutLocation present and rivAvatar absent, id stays
      // R.id.rivAvatar, tvInfo onward is never searched, and the message names rivAvatar.
      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      JBTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      JBTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      JBTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      JBTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new UserListBeautyVhBinding((ConstraintLayout) rootView, ivBtnGreeting, ivGif,
          layoutGif, layoutLocation, rivAvatar, tvInfo, tvLocation, tvName, tvOnline);
    }
    // getResourceName turns the id into a readable name for the message; an unnamed id would make
    // it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
