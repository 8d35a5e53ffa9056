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

/**
 * Bottom action bar with twelve required children; rootView is the parent given to inflate, so no
 * getRoot exists.
 */
public final class UserBottomLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView followIcon;

  @NonNull
  public final JBImageView sayHiIcon;

  @NonNull
  public final JBImageView redEnvelopeIcon;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final LinearLayout sayHiLayout;

  @NonNull
  public final JBTextView sayHiText;

  @NonNull
  public final JBTextView chatText;

  @NonNull
  public final JBTextView followText;

  @NonNull
  public final JBTextView rewardGuideText;

  @NonNull
  public final JBTextView videoCallText;

  @NonNull
  public final View divider;

  /**
   * All thirteen parameters are positional; the three LinearLayouts and five JBTextViews share
   * types, so a swapped argument compiles silently.
   */
  public UserBottomLayoutBinding(@NonNull View rootView, @NonNull JBImageView followIcon,
      @NonNull JBImageView sayHiIcon, @NonNull JBImageView redEnvelopeIcon,
      @NonNull LinearLayout editLayout, @NonNull LinearLayout followLayout,
      @NonNull LinearLayout sayHiLayout, @NonNull JBTextView sayHiText,
      @NonNull JBTextView chatText, @NonNull JBTextView followText,
      @NonNull JBTextView rewardGuideText, @NonNull JBTextView videoCallText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.followIcon = followIcon;
    this.sayHiIcon = sayHiIcon;
    this.redEnvelopeIcon = redEnvelopeIcon;
    this.editLayout = editLayout;
    this.followLayout = followLayout;
    this.sayHiLayout = sayHiLayout;
    this.sayHiText = sayHiText;
    this.chatText = chatText;
    this.followText = followText;
    this.rewardGuideText = rewardGuideText;
    this.videoCallText = videoCallText;
    this.divider = divider;
  }

  @CheckResult
  @NonNull
  public static UserBottomLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Checked top to bottom from ivFollow to vDivider; only the first missing id is
            // reported, and later ones are never checked.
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
            LinearLayout editLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.layoutFollow;
            LinearLayout followLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (followLayout == null) {
                break missingId;
            }

            id = R.id.layoutSayHi;
            LinearLayout sayHiLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sayHiLayout == null) {
                break missingId;
            }

            id = R.id.tvBtnSayHi;
            JBTextView sayHiText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (sayHiText == null) {
                break missingId;
            }

            id = R.id.tvChat;
            JBTextView chatText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (chatText == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            JBTextView followText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            id = R.id.tvUserInfoEditRewardGuide;
            JBTextView rewardGuideText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (rewardGuideText == null) {
                break missingId;
            }

            id = R.id.tvVideoCall;
            JBTextView videoCallText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (videoCallText == null) {
                break missingId;
            }

            id = R.id.vDivider;
            // vDivider is kept as a plain View, so its widget type in the layout is free.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null.
            return new UserBottomLayoutBinding(rootView, followIcon, sayHiIcon, redEnvelopeIcon,
                    editLayout, followLayout, sayHiLayout, sayHiText, chatText, followText,
                    rewardGuideText, videoCallText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @CheckResult
  @NonNull
  public static UserBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guarded because the layout is added into parent and parent itself becomes the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflate runs before bind so the twelve views are added to parent first.
    inflater.inflate(R.layout.user_bottom_layout, parent);
    return bind(parent);
  }
}
