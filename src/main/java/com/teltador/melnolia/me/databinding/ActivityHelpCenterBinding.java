/*
 * Binds the activity_help_center layout: two FrameLayout buttons, a BannerListLayout, a
 * SlidingTabLayout and a ViewPager2 inside a LinearLayout root. inflate creates the tree and
 * delegates to bind, which looks each view up by ID in a fixed order. bind builds the binding only
 * when all five exist; otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.teltador.melnolia.appbase.biz.ad.BannerListLayout;
import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityHelpCenterBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonCustomService;

  @NonNull
  public final FrameLayout buttonFeedback;

  @NonNull
  public final BannerListLayout layoutBanner;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Filled from the view whose ID is vp, not viewPager, so the layout and any error message use
   * vp.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the given views without checks; bind calls it only after all five lookups are non-null.
   */
  public ActivityHelpCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonCustomService, @NonNull FrameLayout buttonFeedback,
      @NonNull BannerListLayout layoutBanner, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonCustomService = buttonCustomService;
    this.buttonFeedback = buttonFeedback;
    this.layoutBanner = layoutBanner;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    // A true attachToParent requires parent to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Because id is reassigned before each lookup, the exception after a break always names the
    // view that was just not found.
    missingId: {
      id = R.id.buttonCustomService;
      FrameLayout buttonCustomService = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonCustomService == null) {
        break missingId;
      }

      id = R.id.buttonFeedback;
      FrameLayout buttonFeedback = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonFeedback == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      BannerListLayout layoutBanner = (BannerListLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The ID name differs from the field name: if this lookup fails, the message ends in id/vp.
      id = R.id.vp;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHelpCenterBinding((LinearLayout) rootView, buttonCustomService,
          buttonFeedback, layoutBanner, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
