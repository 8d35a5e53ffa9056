/*
 * Gives typed access to the adapter_message_banner_item layout: a ConstraintLayout root holding a
 * Banner view and a LinearLayout. inflate creates the root detached and passes it to bind, which
 * requires both children, looked up as layoutIndex then vBanner, and throws naming the first one
 * absent.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.melnolia.message.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class AdapterMessageBannerItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final LinearLayout indexLayout;

  public AdapterMessageBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout indexLayout, @NonNull Banner bannerView) {
    this.rootView = rootView;
    this.indexLayout = indexLayout;
    this.bannerView = bannerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to addView, which dereferences parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_message_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageBannerItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // A missing layoutIndex exits with id equal to R.id.layoutIndex without searching for vBanner,
    // so only the first absent view is reported.
    missingId: {
      id = R.id.layoutIndex;
      LinearLayout indexLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indexLayout == null) {
        break missingId;
      }

      id = R.id.vBanner;
      Banner bannerView = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Arguments follow the lookup order, indexLayout before bannerView, and the cast assumes a
      // ConstraintLayout root.
      return new AdapterMessageBannerItemBinding((ConstraintLayout) rootView, indexLayout,
          bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
