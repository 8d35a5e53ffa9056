/*
 * Resolves the index row, list and banner of layout_user_info_photo_wall by ID under a root,
 * throwing a NullPointerException for the first absent ID; inflate attaches the layout to a parent
 * and binds that parent.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.melnolia.user.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the layoutIndex row, the list and the Banner of layout_user_info_photo_wall.
 */
public final class LayoutUserInfoPhotoWallBinding {
  public final View rootView;

  public final LinearLayout layoutIndex;

  public final JBRecyclerView mRv;

  public final Banner banner;

  public LayoutUserInfoPhotoWallBinding(View rootView, LinearLayout layoutIndex,
      JBRecyclerView mRv, Banner banner) {
    this.rootView = rootView;
    this.layoutIndex = layoutIndex;
    this.mRv = mRv;
    this.banner = banner;
  }

  public static LayoutUserInfoPhotoWallBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutIndex;
      LinearLayout layoutIndex = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      // layoutIndex and mRv match their IDs, while banner below is read from vBanner, so a missing
      // banner is reported as vBanner.
      id = R.id.mRv;
      JBRecyclerView mRv = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      id = R.id.vBanner;
      // The cast needs the Banner class of the com.youth.banner library or a subclass; any other
      // class under vBanner throws ClassCastException.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new LayoutUserInfoPhotoWallBinding(rootView, layoutIndex, mRv, banner);
    }
    // id still holds the ID of the lookup that broke out, which getResourceName turns into a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutUserInfoPhotoWallBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_user_info_photo_wall, parent);
    return bind(parent);
  }
}
