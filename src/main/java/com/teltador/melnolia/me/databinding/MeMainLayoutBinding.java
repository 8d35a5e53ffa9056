/*
 * Binds the main content of the home screen, which is made of five custom section views: banner
 * list, check-in, profile, property and settings. bind resolves each section by id in a fixed
 * order and throws naming the first one missing. inflate adds the layout to the given parent and
 * binds against the parent. Each section is a custom view class, so this binding only hands out
 * those views; what each section shows is up to its own class.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.teltador.melnolia.appbase.biz.ad.BannerListLayout;
import com.teltador.melnolia.me.R;
import com.teltador.melnolia.me.home.checkin.MeCheckInLayout;
import com.teltador.melnolia.me.home.widget.MeHomeSettingLayout;
import com.teltador.melnolia.me.home.widget.MeProfileLayout;
import com.teltador.melnolia.me.home.widget.MePropertyLayout;

public final class MeMainLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BannerListLayout layoutBanner;

  @NonNull
  public final MeCheckInLayout layoutCheckIn;

  @NonNull
  public final MeProfileLayout layoutProfile;

  @NonNull
  public final MePropertyLayout layoutProperty;

  @NonNull
  public final MeHomeSettingLayout layoutSetting;

  public MeMainLayoutBinding(@NonNull View rootView, @NonNull BannerListLayout layoutBanner,
      @NonNull MeCheckInLayout layoutCheckIn, @NonNull MeProfileLayout layoutProfile,
      @NonNull MePropertyLayout layoutProperty, @NonNull MeHomeSettingLayout layoutSetting) {
    this.rootView = rootView;
    this.layoutBanner = layoutBanner;
    this.layoutCheckIn = layoutCheckIn;
    this.layoutProfile = layoutProfile;
    this.layoutProperty = layoutProperty;
    this.layoutSetting = layoutSetting;
  }

  @NonNull
  public static MeMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the shared error path after the block can report
    // exactly which section was absent. A missing layoutProfile, for instance, stops the search
    // before layoutProperty and layoutSetting.
    missingId: {
      id = R.id.layoutBanner;
      // findChildViewById is generic, so the cast to the section class happens on assignment; a
      // view of another class under this id throws ClassCastException rather than breaking to the
      // missing-id path.
      BannerListLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutCheckIn;
      MeCheckInLayout layoutCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckIn == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      MeProfileLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layoutProperty;
      MePropertyLayout layoutProperty = ViewBindings.findChildViewById(rootView, id);
      if (layoutProperty == null) {
        break missingId;
      }

      id = R.id.layoutSetting;
      MeHomeSettingLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      return new MeMainLayoutBinding(rootView, layoutBanner, layoutCheckIn, layoutProfile,
          layoutProperty, layoutSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MeMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views become children of parent, so the binding's rootView is the caller's
    // container and not a new view.
    inflater.inflate(R.layout.me_main_layout, parent);
    return bind(parent);
  }
}
