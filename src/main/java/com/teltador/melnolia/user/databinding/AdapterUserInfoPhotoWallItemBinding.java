/*
 * Inflates the adapter_user_info_photo_wall_item layout and binds its RelativeLayout root, a
 * RoundedImageView and a JBVideoView into final fields. inflate creates the tree and then calls
 * bind. bind requires both children, checking ivPhoto first and then vVideoView, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.appbase.widget.JBVideoView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterUserInfoPhotoWallItemBinding {
  public final RelativeLayout rootView;

  public final RoundedImageView ivPhoto;

  public final JBVideoView vVideoView;

  public AdapterUserInfoPhotoWallItemBinding(RelativeLayout rootView,
      RoundedImageView ivPhoto, JBVideoView vVideoView) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.vVideoView = vVideoView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AdapterUserInfoPhotoWallItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent's layout params apply, and the manual addView below runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_user_info_photo_wall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterUserInfoPhotoWallItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.vVideoView;
      JBVideoView vVideoView = (JBVideoView) ViewBindings.findChildViewById(rootView, id);
      if (vVideoView == null) {
        break missingId;
      }

      // The root cast to RelativeLayout fails with ClassCastException if the layout's top element
      // is of another type.
      return new AdapterUserInfoPhotoWallItemBinding((RelativeLayout) rootView, ivPhoto,
          vVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
