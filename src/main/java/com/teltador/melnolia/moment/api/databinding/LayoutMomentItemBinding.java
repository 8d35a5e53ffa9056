/*
 * Binds a moment feed item layout to typed view references. inflate adds layout_moment_item to the
 * given parent and hands that parent to bind, which looks up each required child ID in a fixed
 * order and returns a binding holding the root plus twenty-four child views. If a lookup returns
 * null, the ID reached at that point is turned into its resource name and reported in a
 * NullPointerException, so a layout lacking a view fails when bound rather than on later use. The
 * binding holds only final references and does no work after construction.
 */
package com.teltador.melnolia.moment.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.appbase.widget.ExpandableTextView;
import com.teltador.melnolia.appbase.widget.SayHiButton;
import com.teltador.melnolia.appbase.widget.UserAvatarAuthTagLayout;
import com.teltador.melnolia.appbase.widget.UserSexAndAgeView;
import com.teltador.melnolia.moment.api.R;
import com.teltador.melnolia.moment.api.ui.MomentImageLayout;
import com.teltador.melnolia.moment.api.ui.MomentVideoLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutMomentItemBinding {
  /**
   * The view passed to bind; after inflate this is the parent ViewGroup, not a view created from
   * the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final JBImageView ivLike;

  @NonNull
  public final JBImageView ivMore;

  @NonNull
  public final JBImageView ivOnlineTag;

  @NonNull
  public final UserSexAndAgeView layoutAgeGender;

  @NonNull
  public final UserAvatarAuthTagLayout layoutAvatarAuth;

  @NonNull
  public final ExpandableTextView layoutContent;

  @NonNull
  public final MomentImageLayout layoutImages;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final FrameLayout layoutMedia;

  @NonNull
  public final LinearLayout layoutMomentComment;

  /**
   * Found by the same ID that MomentVideoLayoutBinding expects as a RoundCornerRelativeLayout, but
   * here the view must be a MomentVideoLayout or the cast in bind fails.
   */
  @NonNull
  public final MomentVideoLayout layoutVideo;

  @NonNull
  public final JBTextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpandCollapse;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final JBTextView tvLikeNum;

  @NonNull
  public final JBTextView tvNickname;

  @NonNull
  public final JBTextView tvTimeAndLocation;

  @NonNull
  public final SayHiButton vBtnSayHi;

  /**
   * This and the three fields after it are required just like the others, so bind throws if the
   * layout lacks any of them.
   */
  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores each view as given and performs no lookup or null check of its own, so code other than
   * bind calling it must supply every view itself.
   */
  public LayoutMomentItemBinding(@NonNull View rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull JBImageView ivLike, @NonNull JBImageView ivMore, @NonNull JBImageView ivOnlineTag,
      @NonNull UserSexAndAgeView layoutAgeGender, @NonNull UserAvatarAuthTagLayout layoutAvatarAuth,
      @NonNull ExpandableTextView layoutContent, @NonNull MomentImageLayout layoutImages,
      @NonNull LinearLayout layoutLike, @NonNull FrameLayout layoutMedia,
      @NonNull LinearLayout layoutMomentComment, @NonNull MomentVideoLayout layoutVideo,
      @NonNull JBTextView tvCommentNum, @NonNull TextView tvContent,
      @NonNull TextView tvExpandCollapse, @NonNull TextView tvLeftTime,
      @NonNull JBTextView tvLikeNum, @NonNull JBTextView tvNickname,
      @NonNull JBTextView tvTimeAndLocation, @NonNull SayHiButton vBtnSayHi, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutShare, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivOnlineTag = ivOnlineTag;
    this.layoutAgeGender = layoutAgeGender;
    this.layoutAvatarAuth = layoutAvatarAuth;
    this.layoutContent = layoutContent;
    this.layoutImages = layoutImages;
    this.layoutLike = layoutLike;
    this.layoutMedia = layoutMedia;
    this.layoutMomentComment = layoutMomentComment;
    this.layoutVideo = layoutVideo;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvLeftTime = tvLeftTime;
    this.tvLikeNum = tvLikeNum;
    this.tvNickname = tvNickname;
    this.tvTimeAndLocation = tvTimeAndLocation;
    this.vBtnSayHi = vBtnSayHi;
    this.layoutComment = layoutComment;
    this.layoutHeader = layoutHeader;
    this.layoutShare = layoutShare;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LayoutMomentItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is attached to parent and parent becomes the search
    // root; with no parent there would be nothing to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so its return value is not
    // needed and the lookups below run against parent itself.
    inflater.inflate(R.layout.layout_moment_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed.
    int id;
    // Each step sets id, finds the child with that ID under rootView and breaks out of the block
    // on null; the checks run in declaration order, so only the first missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.ivAvatar;
      // The cast throws ClassCastException if a view with this ID exists but has another type;
      // only a null result takes the missing-ID path.
      RoundedImageView ivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLike;
      JBImageView ivLike = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMore;
      JBImageView ivMore = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivOnlineTag;
      JBImageView ivOnlineTag = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineTag == null) {
        break missingId;
      }

      id = R.id.layoutAgeGender;
      UserSexAndAgeView layoutAgeGender = (UserSexAndAgeView) ViewBindings.findChildViewById(rootView, id);
      if (layoutAgeGender == null) {
        break missingId;
      }

      id = R.id.layoutAvatarAuth;
      UserAvatarAuthTagLayout layoutAvatarAuth =
          (UserAvatarAuthTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarAuth == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ExpandableTextView layoutContent = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutImages;
      MomentImageLayout layoutImages = (MomentImageLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      LinearLayout layoutLike = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layoutMedia;
      FrameLayout layoutMedia = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.layoutMomentComment;
      LinearLayout layoutMomentComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMomentComment == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      MomentVideoLayout layoutVideo = (MomentVideoLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      JBTextView tvCommentNum = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExpandCollapse;
      TextView tvExpandCollapse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tvLeftTime;
      TextView tvLeftTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      JBTextView tvLikeNum = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      JBTextView tvNickname = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTimeAndLocation;
      JBTextView tvTimeAndLocation = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndLocation == null) {
        break missingId;
      }

      id = R.id.vBtnSayHi;
      SayHiButton vBtnSayHi = (SayHiButton) ViewBindings.findChildViewById(rootView, id);
      if (vBtnSayHi == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view, so no field of the new binding
      // is null.
      return new LayoutMomentItemBinding(rootView, ivAvatar, ivLike, ivMore, ivOnlineTag,
          layoutAgeGender, layoutAvatarAuth, layoutContent, layoutImages, layoutLike, layoutMedia,
          layoutMomentComment, layoutVideo, tvCommentNum, tvContent, tvExpandCollapse, tvLeftTime,
          tvLikeNum, tvNickname, tvTimeAndLocation, vBtnSayHi, layoutComment, layoutHeader, layoutShare,
          tvTime);
    }
    // Example: if ivLike is absent, id still equals R.id.ivLike and the message ends with that
    // ID's resource name in package:type/entry form; getResourceName throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
