/*
 * Binds the nine views of the layout_gift_panel layout after it is inflated directly into a
 * caller's container. inflate attaches the layout's children to parent and binds against parent,
 * so rootView and getRoot are that container. bind looks the views up in a fixed order, from
 * ivGiftBanner through tvBtnGive, and stops at the first one that is absent. It reports that
 * view's resource name in a NullPointerException, so no partly filled binding is ever returned.
 */
package com.teltador.melnolia.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.mix.R;

public final class LayoutGiftPanelBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivGiftBanner;

  @NonNull
  public final SlidingTabLayout indicator;

  @NonNull
  public final LinearLayout layoutIntimacy;

  @NonNull
  public final ImageView ivIntimacyIcon;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final TextView tvBtnGive;

  private LayoutGiftPanelBinding(@NonNull View rootView, @NonNull ImageView ivGiftBanner, @NonNull SlidingTabLayout indicator, @NonNull LinearLayout layoutIntimacy, @NonNull ImageView ivIntimacyIcon, @NonNull TextView tvIntimacy, @NonNull ViewPager2 viewPager, @NonNull TextView tvCoins, @NonNull TextView btnRecharge, @NonNull TextView tvBtnGive) {
    this.rootView = rootView;
    this.ivGiftBanner = ivGiftBanner;
    this.indicator = indicator;
    this.layoutIntimacy = layoutIntimacy;
    this.ivIntimacyIcon = ivIntimacyIcon;
    this.tvIntimacy = tvIntimacy;
    this.viewPager = viewPager;
    this.tvCoins = tvCoins;
    this.btnRecharge = btnRecharge;
    this.tvBtnGive = tvBtnGive;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Two-argument inflate attaches to parent, so the inflated children end up directly under
    // parent, and parent must not be null.
    inflater.inflate(R.layout.layout_gift_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGiftPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and if a view is absent the break skips the rest, leaving
    // that view's id behind. For example, when tvIntimacy is missing, ivIntimacyIcon has already
    // been found, but viewPager and the later views are never searched.
    missingId: {
      id = R.id.ivGiftBanner;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // the implicit cast with ClassCastException rather than the NullPointerException below.
      ImageView ivGiftBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBanner == null) {
        break missingId;
      }

      id = R.id.indicator;
      SlidingTabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layoutIntimacy;
      LinearLayout layoutIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntimacy == null) {
        break missingId;
      }

      id = R.id.ivIntimacyIcon;
      ImageView ivIntimacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacyIcon == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.tvBtnGive;
      TextView tvBtnGive = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGive == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new LayoutGiftPanelBinding(rootView, ivGiftBanner, indicator, layoutIntimacy, ivIntimacyIcon, tvIntimacy, viewPager, tvCoins, btnRecharge, tvBtnGive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
