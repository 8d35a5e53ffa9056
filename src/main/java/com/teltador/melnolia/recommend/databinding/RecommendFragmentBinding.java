/*
 * Holds typed references to the views of the recommend_fragment layout, whose root is a
 * FrameLayout. inflate builds the layout and hands the root to bind, and bind can also be called
 * on an existing tree. bind looks up ten views by id in order and throws on the first missing one,
 * naming it. layoutFrame is not looked up at all: it is the root view itself, so rootView and
 * layoutFrame refer to the same object.
 */
package com.teltador.melnolia.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.widget.tab.JBSlidingTabLayout;
import com.teltador.melnolia.recommend.R;
import com.teltador.melnolia.recommend.home.widget.RecommendTopLayout;
import com.teltador.melnolia.recommend.widget.RecommendSearchView;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable: the eleven fields are final and assigned once in the constructor.
 */
public final class RecommendFragmentBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final JBImageView ivFilter;

  @NonNull
  public final RecommendSearchView ivSearch;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Refers to the same object as rootView when the binding is built through bind.
   */
  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final RecommendTopLayout layoutTop;

  @NonNull
  public final Barrier tabBarrier;

  @NonNull
  public final JBSlidingTabLayout tabLayout;

  @NonNull
  public final JBTextView tvDiscountTips;

  @NonNull
  public final ViewPager2 vp;

  public RecommendFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull JBImageView ivFilter,
      @NonNull RecommendSearchView ivSearch, @NonNull ConstraintLayout layoutContent,
      @NonNull FrameLayout layoutFrame, @NonNull RecommendTopLayout layoutTop,
      @NonNull Barrier tabBarrier, @NonNull JBSlidingTabLayout tabLayout,
      @NonNull JBTextView tvDiscountTips, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.layoutContent = layoutContent;
    this.layoutFrame = layoutFrame;
    this.layoutTop = layoutTop;
    this.tabBarrier = tabBarrier;
    this.tabLayout = tabLayout;
    this.tvDiscountTips = tvDiscountTips;
    this.vp = vp;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Calling this with attachToParent true and a null parent makes addView throw a
   * NullPointerException, so that combination needs a real parent.
   */
  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means parent only supplies layout params here; attaching is done by the
    // explicit addView, so it happens at most once.
    View root = inflater.inflate(R.layout.recommend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labelled block with id still set to the view that failed,
    // skipping the constructor call.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      JBImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      RecommendSearchView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root is reused rather than found by id, so id is not changed and this step cannot send
      // control to the exception. A root that is not a FrameLayout throws a ClassCastException
      // here.
      FrameLayout layoutFrame = (FrameLayout) rootView;

      id = R.id.layoutTop;
      RecommendTopLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tabBarrier;
      Barrier tabBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tabBarrier == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      JBSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDiscountTips;
      JBTextView tvDiscountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTips == null) {
        break missingId;
      }

      // Example: if every earlier view is present but vp is absent, id ends as R.id.vp and the
      // message names it.
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new RecommendFragmentBinding((FrameLayout) rootView, appBarLayout, ivFilter, ivSearch,
          layoutContent, layoutFrame, layoutTop, tabBarrier, tabLayout, tvDiscountTips, vp);
    }
    // Converts the id to its resource name for the message; an id without a name would make this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
