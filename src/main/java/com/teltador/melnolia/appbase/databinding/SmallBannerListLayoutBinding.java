/*
 * Holds the LinearLayout and the Banner view from small_banner_list_layout after that layout is
 * merged into a caller's parent. inflate adds the layout to the parent and binds the parent
 * itself, so rootView is the parent. bind finds layoutIndex and then vBanner, throwing for the
 * first missing one.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltador.melnolia.appbase.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class SmallBannerListLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout layoutIndex;

  /**
   * Typed as Banner from the com.youth.banner package; the view with ID vBanner must be that type
   * or a subclass.
   */
  @NonNull
  public final Banner vBanner;

  public SmallBannerListLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutIndex, @NonNull Banner vBanner) {
    this.rootView = rootView;
    this.layoutIndex = layoutIndex;
    this.vBanner = vBanner;
  }

  @NonNull
  public static SmallBannerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.small_banner_list_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SmallBannerListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutIndex;
      // Searches only under rootView's children, so the parent itself never matches layoutIndex,
      // even if it had that ID.
      LinearLayout layoutIndex = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      id = R.id.vBanner;
      Banner vBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (vBanner == null) {
        break missingId;
      }

      return new SmallBannerListLayoutBinding(rootView, layoutIndex, vBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
