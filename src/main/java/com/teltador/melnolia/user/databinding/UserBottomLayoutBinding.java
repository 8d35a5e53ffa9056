/*
 * Binds a merge-style bottom bar made of follow, say-hi, chat, video-call and edit controls, along
 * with a red-envelope icon, a reward guide text and a divider. inflate adds the layout's children
 * straight into the caller's parent and binds that parent, so rootView is the container passed in,
 * not a new view. bind resolves the twelve children in a fixed order, casts each to its declared
 * type, and throws a NullPointerException that names the first id it cannot find.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class UserBottomLayoutBinding {
  /**
   * Typed as View rather than a layout class because it is whatever parent the caller gave to
   * inflate, or whatever view was given to bind.
   */
  @NonNull
  public final View rootView;

  /**
   * Bound from R.id.ivFollow; followIcon, sayHiIcon and redEnvelopeIcon come from ivFollow,
   * ivIconSayHi and ivRedEnvelope in that order.
   */
  @NonNull
  public final JBImageView followIcon;

  @NonNull
  public final JBImageView sayHiIcon;

  @NonNull
  public final JBImageView redEnvelopeIcon;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final LinearLayout layoutSayHi;

  /**
   * Comes from R.id.tvBtnSayHi, and followText comes from R.id.tvFollow; for fields whose names
   * differ from their ids, trace the id through bind.
   */
  @NonNull
  public final JBTextView sayHiText;

  @NonNull
  public final JBTextView tvChat;

  @NonNull
  public final JBTextView followText;

  @NonNull
  public final JBTextView tvUserInfoEditRewardGuide;

  @NonNull
  public final JBTextView tvVideoCall;

  /**
   * A plain View, so bind takes a view of any class that has R.id.vDivider, without a cast.
   */
  @NonNull
  public final View vDivider;

  public UserBottomLayoutBinding(@NonNull View rootView, @NonNull JBImageView followIcon,
      @NonNull JBImageView sayHiIcon, @NonNull JBImageView redEnvelopeIcon,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutFollow,
      @NonNull LinearLayout layoutSayHi, @NonNull JBTextView sayHiText,
      @NonNull JBTextView tvChat, @NonNull JBTextView followText,
      @NonNull JBTextView tvUserInfoEditRewardGuide, @NonNull JBTextView tvVideoCall,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.followIcon = followIcon;
    this.sayHiIcon = sayHiIcon;
    this.redEnvelopeIcon = redEnvelopeIcon;
    this.layoutEdit = layoutEdit;
    this.layoutFollow = layoutFollow;
    this.layoutSayHi = layoutSayHi;
    this.sayHiText = sayHiText;
    this.tvChat = tvChat;
    this.followText = followText;
    this.tvUserInfoEditRewardGuide = tvUserInfoEditRewardGuide;
    this.tvVideoCall = tvVideoCall;
    this.vDivider = vDivider;
  }

  @CheckResult
  @NonNull
  public static UserBottomLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The twelve lookups run in this order. For example, with layoutSayHi and tvChat both
        // absent, the break after layoutSayHi fires first and the message names only that id.
        missingId:
        {
            id = R.id.ivFollow;
            JBImageView followIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (followIcon == null) {
                break missingId;
            }

            id = R.id.ivIconSayHi;
            JBImageView sayHiIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (sayHiIcon == null) {
                break missingId;
            }

            id = R.id.ivRedEnvelope;
            JBImageView redEnvelopeIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (redEnvelopeIcon == null) {
                break missingId;
            }

            id = R.id.layoutEdit;
            LinearLayout layoutEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutEdit == null) {
                break missingId;
            }

            id = R.id.layoutFollow;
            LinearLayout layoutFollow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFollow == null) {
                break missingId;
            }

            id = R.id.layoutSayHi;
            LinearLayout layoutSayHi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSayHi == null) {
                break missingId;
            }

            id = R.id.tvBtnSayHi;
            JBTextView sayHiText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (sayHiText == null) {
                break missingId;
            }

            id = R.id.tvChat;
            JBTextView tvChat = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            JBTextView followText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            id = R.id.tvUserInfoEditRewardGuide;
            JBTextView tvUserInfoEditRewardGuide = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfoEditRewardGuide == null) {
                break missingId;
            }

            id = R.id.tvVideoCall;
            JBTextView tvVideoCall = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCall == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all twelve views were found
            // and cast.
            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            return new UserBottomLayoutBinding(rootView, followIcon, sayHiIcon, redEnvelopeIcon,
                    layoutEdit, layoutFollow, layoutSayHi, sayHiText, tvChat, followText,
                    tvUserInfoEditRewardGuide, tvVideoCall, vDivider);
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @CheckResult
  @NonNull
  public static UserBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a clear NullPointerException, since the layout's children must be
    // attached to an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the children are added to parent, which bind then
    // searches.
    inflater.inflate(R.layout.user_bottom_layout, parent);
    return bind(parent);
  }
}
