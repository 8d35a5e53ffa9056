/*
 * Binds the single ivGuide view of recommend_top_layout, whose contents are inflated directly into
 * a caller-supplied parent. The stored rootView is that parent rather than a new view, and no
 * getRoot method is offered.
 */
package com.teltador.melnolia.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.melnolia.recommend.R;
import com.teltador.melnolia.recommend.home.widget.RecommendGuideView;

import androidx.viewbinding.ViewBindings;

public final class RecommendTopLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecommendGuideView ivGuide;

  public RecommendTopLayoutBinding(@NonNull View rootView,
      @NonNull RecommendGuideView ivGuide) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
  }

  @NonNull
  public static RecommendTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with a NullPointerException carrying the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null and no attach flag is given, the inflater adds the layout to
    // parent, so bind searches parent for ivGuide.
    inflater.inflate(R.layout.recommend_top_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RecommendTopLayoutBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be named in the exception.
    int id;
    // A missing ivGuide breaks out here and the exception below reports its resource name.
    missingId: {
      id = R.id.ivGuide;
      RecommendGuideView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      return new RecommendTopLayoutBinding(rootView, ivGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
