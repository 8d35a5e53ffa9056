/*
 * Holds typed references to the ten child views of the user_list_discount_vh layout and its
 * ConstraintLayout root. inflate builds the layout detached, adds it to parent only when
 * attachToParent is true, and hands the root to bind. bind looks the children up by id in a fixed
 * order and throws a NullPointerException naming the first one that is missing. A binding is
 * constructed only after all ten are found, so none of its fields is null.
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
 * Immutable holder: eleven final view references, each assigned once in the constructor.
 */
public final class UserListDiscountVhBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView ivCoinIcon;

  @NonNull
  public final JBImageView ivGif;

  @NonNull
  public final JBImageView ivVideoCallTag;

  @NonNull
  public final RoundCornerRelativeLayout layoutGif;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final JBTextView tvLocation;

  @NonNull
  public final JBTextView tvName;

  @NonNull
  public final JBTextView tvOnline;

  @NonNull
  public final JBTextView tvPrice;

  /**
   * Stores the references as given with no checks; bind is what ensures each one was found.
   */
  public UserListDiscountVhBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBImageView ivCoinIcon, @NonNull JBImageView ivGif,
      @NonNull JBImageView ivVideoCallTag, @NonNull RoundCornerRelativeLayout layoutGif,
      @NonNull LinearLayout layoutLocation, @NonNull RoundedImageView rivAvatar,
      @NonNull JBTextView tvLocation, @NonNull JBTextView tvName, @NonNull JBTextView tvOnline,
      @NonNull JBTextView tvPrice) {
    this.rootView = rootView;
    this.ivCoinIcon = ivCoinIcon;
    this.ivGif = ivGif;
    this.ivVideoCallTag = ivVideoCallTag;
    this.layoutGif = layoutGif;
    this.layoutLocation = layoutLocation;
    this.rivAvatar = rivAvatar;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static UserListDiscountVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets parent supply layout params without attaching, so the optional addView
    // below is the only attach step.
    View root = inflater.inflate(R.layout.user_list_discount_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListDiscountVhBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block with id holding that view's id, bypassing the later
    // lookups and the constructor.
    missingId: {
      id = R.id.ivCoinIcon;
      JBImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.ivGif;
      JBImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivVideoCallTag;
      JBImageView ivVideoCallTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallTag == null) {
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

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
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

      // Example: if all nine earlier views are found and only tvPrice is missing, id ends as
      // R.id.tvPrice and the exception names tvPrice.
      id = R.id.tvPrice;
      JBTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException when the root is not a ConstraintLayout, even if
      // all ten children were found.
      return new UserListDiscountVhBinding((ConstraintLayout) rootView, ivCoinIcon, ivGif,
          ivVideoCallTag, layoutGif, layoutLocation, rivAvatar, tvLocation, tvName, tvOnline,
          tvPrice);
    }
    // getResourceName gives the view's resource name for the message; an id without a name makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
