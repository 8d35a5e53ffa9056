/*
 * Binds banner_list_adapter, whose root must be a FrameLayout holding a RoundedImageView with the
 * ID iv. inflate always creates a fresh, detached root and adds it to the parent only when asked.
 * bind casts the given view to FrameLayout, so a root of any other class fails there.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class BannerListAdapterBinding {
  public final FrameLayout rootView;

  /**
   * Exposed as image although its ID is iv.
   */
  public final RoundedImageView image;

  public BannerListAdapterBinding(FrameLayout rootView, RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static BannerListAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent's layout params still apply while the add is deferred. parent may be null only
    // when attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.banner_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannerListAdapterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new BannerListAdapterBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
