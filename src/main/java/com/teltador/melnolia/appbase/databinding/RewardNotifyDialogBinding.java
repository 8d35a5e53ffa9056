/*
 * Inflates the reward_notify_dialog layout and exposes its ConstraintLayout root, three image
 * views, a nested ConstraintLayout and six text views. inflate produces the view tree without
 * attaching it, adds it to parent only on request, and passes the new root to bind. bind searches
 * the ten required IDs one by one under the root and stops at the first that is absent, throwing
 * with its resource name. Otherwise it builds the holder with every reference set.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class RewardNotifyDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView ivBg;

  @NonNull
  public final JBImageView ivBtnClose;

  @NonNull
  public final JBImageView ivIcon;

  /**
   * A ConstraintLayout found by ID layoutContent among the root's descendants, so it is a separate
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final JBTextView tvBtn;

  @NonNull
  public final JBTextView tvMessage;

  @NonNull
  public final JBTextView tvReward;

  @NonNull
  public final JBTextView tvRewardTitle;

  @NonNull
  public final JBTextView tvTips;

  @NonNull
  public final JBTextView tvTitle;

  public RewardNotifyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBImageView ivBg, @NonNull JBImageView ivBtnClose, @NonNull JBImageView ivIcon,
      @NonNull ConstraintLayout layoutContent, @NonNull JBTextView tvBtn,
      @NonNull JBTextView tvMessage, @NonNull JBTextView tvReward,
      @NonNull JBTextView tvRewardTitle, @NonNull JBTextView tvTips, @NonNull JBTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBtnClose = ivBtnClose;
    this.ivIcon = ivIcon;
    this.layoutContent = layoutContent;
    this.tvBtn = tvBtn;
    this.tvMessage = tvMessage;
    this.tvReward = tvReward;
    this.tvRewardTitle = tvRewardTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the inflated layout's root, which is also the view added to parent when attachToParent
   * is true.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardNotifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root itself. A true
    // attachToParent is served by the addView call just below.
    View root = inflater.inflate(R.layout.reward_notify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardNotifyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Ordering matters for the report. If both tvReward and tvTips are missing, only tvReward is
    // named, because the search stops at the first break.
    missingId: {
      id = R.id.ivBg;
      JBImageView ivBg = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBtnClose;
      JBImageView ivBtnClose = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      JBImageView ivIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      // Cast to ConstraintLayout, so the view with this ID must be one, or ClassCastException is
      // thrown instead of the missing-view exception.
      ConstraintLayout layoutContent =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      JBTextView tvBtn = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      JBTextView tvMessage = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvReward;
      JBTextView tvReward = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      JBTextView tvRewardTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      JBTextView tvTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView tvTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups succeed, so a missing
      // child is reported before a wrong root type is.
      return new RewardNotifyDialogBinding((ConstraintLayout) rootView, ivBg, ivBtnClose, ivIcon,
          layoutContent, tvBtn, tvMessage, tvReward, tvRewardTitle, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
