/*
 * Binds a merge-style video-show editing block: a delete button, a rounded cover image, a play
 * icon, a RewardIconLabelLayout and three text views. inflate attaches the layout's children to
 * the caller's non-null parent and binds that parent, so rootView is the given container. bind
 * checks the seven ids in a fixed order, casts each view to its field type, and throws a
 * NullPointerException naming the first id that is not found.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.user.R;
import com.teltador.melnolia.user.widget.RewardIconLabelLayout;

import androidx.viewbinding.ViewBindings;

public final class UserInfoEditVideoShowLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivBtnDel;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final JBImageView ivPlay;

  /**
   * Found by R.id.layoutVideoShowReward and cast to the app's RewardIconLabelLayout widget, so the
   * view under that id must be of that class.
   */
  @NonNull
  public final RewardIconLabelLayout rewardLayout;

  @NonNull
  public final JBTextView tvInReviewWarn;

  /**
   * descText and labelText come from R.id.tvVideoShowDesc and R.id.tvVideoShowLabel.
   */
  @NonNull
  public final JBTextView descText;

  @NonNull
  public final JBTextView labelText;

  public UserInfoEditVideoShowLayoutBinding(@NonNull View rootView,
      @NonNull JBImageView ivBtnDel, @NonNull RoundedImageView ivCover,
      @NonNull JBImageView ivPlay, @NonNull RewardIconLabelLayout rewardLayout,
      @NonNull JBTextView tvInReviewWarn, @NonNull JBTextView descText,
      @NonNull JBTextView labelText) {
    this.rootView = rootView;
    this.ivBtnDel = ivBtnDel;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.rewardLayout = rewardLayout;
    this.tvInReviewWarn = tvInReviewWarn;
    this.descText = descText;
    this.labelText = labelText;
  }

  @CheckResult
  @NonNull
  public static UserInfoEditVideoShowLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order runs ivBtnDel, ivCover, ivPlay, layoutVideoShowReward, tvInReviewWarn,
        // tvVideoShowDesc, tvVideoShowLabel. For example, if only ivPlay is missing, the first two
        // lookups succeed and the third break reports ivPlay.
        missingId:
        {
            id = R.id.ivBtnDel;
            JBImageView ivBtnDel = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBtnDel == null) {
                break missingId;
            }

            id = R.id.ivCover;
            // A view of another class under ivCover fails this cast with a ClassCastException.
            RoundedImageView ivCover = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            JBImageView ivPlay = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.layoutVideoShowReward;
            RewardIconLabelLayout rewardLayout = (RewardIconLabelLayout) ViewBindings.findChildViewById(rootView, id);
            if (rewardLayout == null) {
                break missingId;
            }

            id = R.id.tvInReviewWarn;
            JBTextView tvInReviewWarn = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInReviewWarn == null) {
                break missingId;
            }

            id = R.id.tvVideoShowDesc;
            JBTextView descText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tvVideoShowLabel;
            JBTextView labelText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new UserInfoEditVideoShowLayoutBinding(rootView, ivBtnDel, ivCover,
                    ivPlay, rewardLayout, tvInReviewWarn, descText, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @CheckResult
  @NonNull
  public static UserInfoEditVideoShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated children to parent, which is why the next line binds parent rather than a
    // returned view.
    inflater.inflate(R.layout.user_info_edit_video_show_layout, parent);
    return bind(parent);
  }
}
