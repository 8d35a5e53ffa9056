/*
 * Wraps the user_list_banner_vh layout: a FrameLayout root and one required layoutBanner child.
 * inflate builds the layout detached, adds it to parent only when asked, and then binds it. bind
 * throws a NullPointerException naming layoutBanner if that child is absent.
 */
package com.teltador.melnolia.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.melnolia.appbase.biz.ad.BannerListLayout;
import com.teltador.melnolia.recommend.R;

import androidx.viewbinding.ViewBindings;

public final class UserListBannerVhBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BannerListLayout layoutBanner;

  public UserListBannerVhBinding(@NonNull FrameLayout rootView,
      @NonNull BannerListLayout layoutBanner) {
    this.rootView = rootView;
    this.layoutBanner = layoutBanner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListBannerVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only lets it supply layout params; the view is added below
    // at most once.
    View root = inflater.inflate(R.layout.user_list_banner_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListBannerVhBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layoutBanner;
      BannerListLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      // Reached only once layoutBanner is found; a root that is not a FrameLayout throws a
      // ClassCastException at this cast.
      return new UserListBannerVhBinding((FrameLayout) rootView, layoutBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
