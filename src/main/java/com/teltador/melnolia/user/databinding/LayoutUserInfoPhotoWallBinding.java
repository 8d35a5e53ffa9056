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
 * Holds the index row, the list and the Banner of layout_user_info_photo_wall.
 */
public final class LayoutUserInfoPhotoWallBinding {
  public final View rootView;

  public final LinearLayout index;

  public final JBRecyclerView recyclerView;

  public final Banner banner;

  public LayoutUserInfoPhotoWallBinding(View rootView, LinearLayout index,
      JBRecyclerView recyclerView, Banner banner) {
    this.rootView = rootView;
    this.index = index;
    this.recyclerView = recyclerView;
    this.banner = banner;
  }

  /**
   * Checks layoutIndex, then mRv, then vBanner, and reports the first one not found. A view of the
   * wrong class at any of these IDs throws ClassCastException at its cast instead.
   */
  public static LayoutUserInfoPhotoWallBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutIndex;
      LinearLayout index = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.mRv;
      JBRecyclerView recyclerView = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vBanner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new LayoutUserInfoPhotoWallBinding(rootView, index, recyclerView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is required since the views are attached to it and it serves as rootView for the
   * lookups.
   */
  public static LayoutUserInfoPhotoWallBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_user_info_photo_wall, parent);
    return bind(parent);
  }
}
