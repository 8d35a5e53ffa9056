/*
 * Inflates the adapter_user_photo_preview_item layout and binds its RelativeLayout root with two
 * JBImageViews, a RoundedImageView and a plain View. inflate creates the tree, optionally adds it
 * to the parent, and then calls bind. bind looks up ivBtnAdd, ivPhoto, ivPlay and vSelectBg in
 * that order. It throws a NullPointerException naming the first id that is absent, so a returned
 * binding holds all four children.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterUserPhotoPreviewItemBinding {
  public final RelativeLayout rootView;

  public final JBImageView ivBtnAdd;

  public final RoundedImageView ivPhoto;

  public final JBImageView ivPlay;

  /**
   * Typed only as View, so any view class may carry this id in the layout.
   */
  public final View vSelectBg;

  public AdapterUserPhotoPreviewItemBinding(RelativeLayout rootView,
      JBImageView ivBtnAdd, RoundedImageView ivPhoto, JBImageView ivPlay,
      View vSelectBg) {
    this.rootView = rootView;
    this.ivBtnAdd = ivBtnAdd;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.vSelectBg = vSelectBg;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AdapterUserPhotoPreviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached here. Attaching happens
    // only through the flag below.
    View root = inflater.inflate(R.layout.adapter_user_photo_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterUserPhotoPreviewItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBtnAdd;
      JBImageView ivBtnAdd = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnAdd == null) {
        break missingId;
      }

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
      // Unlike the other lookups there is no cast, so only a missing id can fail this step, never
      // a type mismatch.
      View vSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (vSelectBg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new AdapterUserPhotoPreviewItemBinding((RelativeLayout) rootView, ivBtnAdd, ivPhoto,
          ivPlay, vSelectBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
