/*
 * Gives typed access to the fragment_moment_home layout: a ConstraintLayout root with a header,
 * notification and post entries, a tab strip, three text views and a ViewPager2. inflate reads the
 * layout detached, attaches it to parent only when asked, and passes the root to bind. bind
 * searches the eight children in declaration order, from header to viewPager. It throws a
 * NullPointerException naming the first one absent, so no binding is ever built with a missing
 * view.
 */
package com.teltador.melnolia.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SlidingTabLayout;
import com.teltador.melnolia.moment.R;

public final class FragmentMomentHomeBinding {
  /**
   * Private, and getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final FrameLayout notificationEntry;

  @NonNull
  public final ImageView postEntry;

  /**
   * The layout must declare com.flyco.tablayout's SlidingTabLayout under tabLayout, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvMomentLikeRewardGuide;

  @NonNull
  public final TextView tvMomentPostReward;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMomentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout header, @NonNull FrameLayout notificationEntry, @NonNull ImageView postEntry, @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvMomentLikeRewardGuide, @NonNull TextView tvMomentPostReward, @NonNull TextView tvUnread, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.notificationEntry = notificationEntry;
    this.postEntry = postEntry;
    this.tabLayout = tabLayout;
    this.tvMomentLikeRewardGuide = tvMomentLikeRewardGuide;
    this.tvMomentPostReward = tvMomentPostReward;
    this.tvUnread = tvUnread;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so it returns the layout's own root rather
    // than parent, and attaching is done below when asked.
    View root = inflater.inflate(R.layout.fragment_moment_home, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and breaks on a null result, skipping the rest. If tabLayout is
    // missing, for example, header through postEntry have been found, the text views and viewPager
    // are never searched, and the message names tabLayout.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.notificationEntry;
      FrameLayout notificationEntry = ViewBindings.findChildViewById(rootView, id);
      if (notificationEntry == null) {
        break missingId;
      }

      id = R.id.postEntry;
      ImageView postEntry = ViewBindings.findChildViewById(rootView, id);
      if (postEntry == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvMomentLikeRewardGuide;
      TextView tvMomentLikeRewardGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentLikeRewardGuide == null) {
        break missingId;
      }

      id = R.id.tvMomentPostReward;
      TextView tvMomentPostReward = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentPostReward == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which matches the lookup order.
      return new FragmentMomentHomeBinding((ConstraintLayout) rootView, header, notificationEntry, postEntry, tabLayout, tvMomentLikeRewardGuide, tvMomentPostReward, tvUnread, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
