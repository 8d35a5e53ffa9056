/*
 * Binds the video_home_fragment layout to typed fields: a search view, a sliding tab layout, an
 * upload-video text button and a ViewPager2. inflate creates the tree and calls bind, which finds
 * each child by id in a fixed order and throws if one is missing. The root ConstraintLayout is
 * stored as both rootView and containerLayout.
 */
package com.teltador.melnolia.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.recommend.R;
import com.teltador.melnolia.recommend.widget.RecommendSearchView;

import androidx.viewbinding.ViewBindings;

public final class VideoHomeFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecommendSearchView searchView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final JBTextView uploadVideoButton;

  @NonNull
  public final ViewPager2 videoHomePager;

  public VideoHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecommendSearchView searchView, @NonNull ConstraintLayout containerLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull JBTextView uploadVideoButton,
      @NonNull ViewPager2 videoHomePager) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.containerLayout = containerLayout;
    this.tabLayout = tabLayout;
    this.uploadVideoButton = uploadVideoButton;
    this.videoHomePager = videoHomePager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.video_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the first view not found. For
    // example, a missing tabLayout is reported even if vpVideoHome is also absent.
    missingId: {
      id = R.id.ivSearch;
      RecommendSearchView searchView = (RecommendSearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is the container. A non-ConstraintLayout root throws
      // ClassCastException here, before tabLayout is searched.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBtnUploadVideoShow;
      JBTextView uploadVideoButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoButton == null) {
        break missingId;
      }

      id = R.id.vpVideoHome;
      ViewPager2 videoHomePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (videoHomePager == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the two fields hold the same object.
      return new VideoHomeFragmentBinding((ConstraintLayout) rootView, searchView, containerLayout,
          tabLayout, uploadVideoButton, videoHomePager);
    }
    // Converts the int id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
