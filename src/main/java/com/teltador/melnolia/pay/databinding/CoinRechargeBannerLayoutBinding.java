/*
 * Binds the coin_recharge_banner_layout views straight into an existing parent. That parent
 * becomes the binding's root and must contain a LinearLayout layoutIndex and a Banner vBanner.
 * bind checks them in that order and throws naming the first one absent.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltador.melnolia.pay.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class CoinRechargeBannerLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout layoutIndex;

  @NonNull
  public final Banner vBanner;

  public CoinRechargeBannerLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutIndex, @NonNull Banner vBanner) {
    this.rootView = rootView;
    this.layoutIndex = layoutIndex;
    this.vBanner = vBanner;
  }

  @NonNull
  public static CoinRechargeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is handed
    // parent rather than a separate inflated root.
    inflater.inflate(R.layout.coin_recharge_banner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CoinRechargeBannerLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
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

      // rootView is stored as a plain View with no cast, so any view type can serve as the root.
      return new CoinRechargeBannerLayoutBinding(rootView, layoutIndex, vBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
