/*
 * Gives typed access to the six child views of layout_in_review_item through final fields. bind
 * resolves each view by ID beneath a given root and either builds the holder or throws a
 * NullPointerException naming the first ID it could not find. inflate attaches the layout to a
 * parent and then runs bind on that parent. The constructor stores whatever it receives without
 * checks, so only a holder built by bind is known to have every field set.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.widget.InReviewTagView;
import com.teltador.melnolia.user.R;
import com.teltador.melnolia.user.widget.RewardIconLabelLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutInReviewItemBinding {
  /**
   * The view that bind searched under; when the holder comes from inflate, this is the parent
   * argument rather than a view created by the layout.
   */
  public final View rootView;

  public final JBImageView arrow;

  public final JBImageView icon;

  public final RewardIconLabelLayout rewardLayout;

  public final InReviewTagView tvInReview;

  public final JBTextView tvLabel;

  public final JBTextView tvValue;

  public LayoutInReviewItemBinding(View rootView, JBImageView arrow,
      JBImageView icon, RewardIconLabelLayout rewardLayout,
      InReviewTagView tvInReview, JBTextView tvLabel, JBTextView tvValue) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.rewardLayout = rewardLayout;
    this.tvInReview = tvInReview;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  public static LayoutInReviewItemBinding bind(View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the failing ID for the
    // message below. Several fields differ from their IDs: arrow comes from iv_arrow, icon from
    // ivIcon and rewardLayout from layoutReward.
    missingId: {
      id = R.id.iv_arrow;
      JBImageView arrow = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      JBImageView icon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutReward;
      RewardIconLabelLayout rewardLayout = (RewardIconLabelLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.tvInReview;
      InReviewTagView tvInReview = (InReviewTagView) ViewBindings.findChildViewById(rootView, id);
      if (tvInReview == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      JBTextView tvLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      JBTextView tvValue = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutInReviewItemBinding(rootView, arrow, icon, rewardLayout, tvInReview, tvLabel,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutInReviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_in_review_item, parent);
    return bind(parent);
  }
}
