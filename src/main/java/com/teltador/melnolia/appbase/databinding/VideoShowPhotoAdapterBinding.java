/*
 * Holds the photo, play icon and selection background of a list item layout whose root is a
 * RelativeLayout. Unlike the parent-binding pattern, inflate inflates the layout detached,
 * optionally adds the new root to the parent and binds that root. bind finds the three children in
 * order and throws naming the first missing ID.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class VideoShowPhotoAdapterBinding {
  /**
   * rootView is typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final JBImageView ivPlay;

  @NonNull
  public final View vSelectBg;

  public VideoShowPhotoAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivPhoto, @NonNull JBImageView ivPlay, @NonNull View vSelectBg) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.vSelectBg = vSelectBg;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoShowPhotoAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivPhoto, ivPlay, vSelectBg with id set before each, so a missing ivPlay is
    // reported even if vSelectBg is also absent.
    missingId: {
      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      JBImageView ivPlay = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.vSelectBg;
      // No cast here, so any view class is accepted under this ID.
      View vSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (vSelectBg == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root view is not a RelativeLayout.
      return new VideoShowPhotoAdapterBinding((RelativeLayout) rootView, ivPhoto, ivPlay, vSelectBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoShowPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false, so the new root is returned on its own; when parent is
    // non-null it also lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.video_show_photo_adapter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Unlike other inflate methods that bind their parent, this binds the freshly inflated root.
    return bind(root);
  }
}
