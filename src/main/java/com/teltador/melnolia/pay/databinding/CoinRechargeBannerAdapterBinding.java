/*
 * Binds the coin_recharge_banner_adapter layout, whose RelativeLayout root must contain a
 * RoundedImageView with id ivPhoto. inflate creates the tree using the given parent's layout
 * parameters, adds it to parent on request, then calls bind. bind checks the single child and
 * throws if it is absent.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.pay.R;

import androidx.viewbinding.ViewBindings;

public final class CoinRechargeBannerAdapterBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivPhoto;

  public CoinRechargeBannerAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinRechargeBannerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because this inflate call never
    // attaches and addView is called on parent.
    View root = inflater.inflate(R.layout.coin_recharge_banner_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinRechargeBannerAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // With one lookup there is a single failure path, and its error always names ivPhoto.
      return new CoinRechargeBannerAdapterBinding((RelativeLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
