/*
 * Binds banner_list_layout's LinearLayout layoutIndex and Banner vBanner after inflating the
 * layout straight into a required parent. The parent becomes rootView and is searched for both IDs
 * in that order. The first missing ID is reported by its resource name in a NullPointerException.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltador.melnolia.appbase.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class BannerListLayoutBinding {
  public final View rootView;

  public final LinearLayout layoutIndex;

  /**
   * A view under this ID of any class other than Banner makes bind throw ClassCastException.
   */
  public final Banner vBanner;

  public BannerListLayoutBinding(View rootView, LinearLayout layoutIndex,
      Banner vBanner) {
    this.rootView = rootView;
    this.layoutIndex = layoutIndex;
    this.vBanner = vBanner;
  }

  public static BannerListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is attached to the parent during inflation, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.banner_list_layout, parent);
    return bind(parent);
  }

  public static BannerListLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutIndex;
      LinearLayout layoutIndex = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      id = R.id.vBanner;
      Banner vBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (vBanner == null) {
        break missingId;
      }

      return new BannerListLayoutBinding((View) rootView, layoutIndex, vBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
