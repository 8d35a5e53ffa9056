/*
 * Gathers the chat top bar's fourteen child views into one holder. These are back and more
 * buttons, two heart images, avatars for both sides, intimacy, nickname, unread and warning texts,
 * and a status-bar spacer. inflate adds the layout's views into a caller-supplied parent, then
 * calls bind on that parent. bind looks the children up one by one under the parent and stops at
 * the first one missing. It reports that missing view by resource name in a NullPointerException,
 * so a holder is only returned when every field is filled.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.appbase.widget.IntimacyTextView;
import com.teltador.melnolia.message.R;
import com.teltador.melnolia.message.chat.widget.VerticalTextview;

import androidx.viewbinding.ViewBindings;

public final class LayoutMessageChatTopBarBinding {
  /**
   * This holds whatever view bind searched. When the holder comes from inflate it is the parent,
   * so it must not be treated as the layout's own top view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivBack;

  @NonNull
  public final JBImageView ivHeartBg;

  @NonNull
  public final JBImageView ivHeartFill;

  @NonNull
  public final JBImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutIntimacy;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final RoundedImageView rivAvatarMe;

  @NonNull
  public final RoundedImageView rivAvatarUser;

  @NonNull
  public final IntimacyTextView tvIntimacy;

  @NonNull
  public final JBTextView tvNickname;

  @NonNull
  public final JBTextView tvUnread;

  @NonNull
  public final VerticalTextview tvVerticalWarning;

  @NonNull
  public final JBTextView tvWarning;

  @NonNull
  public final View vStatusBar;

  /**
   * The constructor only stores the fifteen references it is handed. It does no lookup or null
   * check, so code that calls it directly must supply the views itself.
   */
  public LayoutMessageChatTopBarBinding(@NonNull View rootView, @NonNull JBImageView ivBack,
      @NonNull JBImageView ivHeartBg, @NonNull JBImageView ivHeartFill, @NonNull JBImageView ivMore,
      @NonNull ConstraintLayout layoutIntimacy, @NonNull LinearLayout llWarning,
      @NonNull RoundedImageView rivAvatarMe, @NonNull RoundedImageView rivAvatarUser,
      @NonNull IntimacyTextView tvIntimacy, @NonNull JBTextView tvNickname,
      @NonNull JBTextView tvUnread, @NonNull VerticalTextview tvVerticalWarning,
      @NonNull JBTextView tvWarning, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHeartBg = ivHeartBg;
    this.ivHeartFill = ivHeartFill;
    this.ivMore = ivMore;
    this.layoutIntimacy = layoutIntimacy;
    this.llWarning = llWarning;
    this.rivAvatarMe = rivAvatarMe;
    this.rivAvatarUser = rivAvatarUser;
    this.tvIntimacy = tvIntimacy;
    this.tvNickname = tvNickname;
    this.tvUnread = tvUnread;
    this.tvVerticalWarning = tvVerticalWarning;
    this.tvWarning = tvWarning;
    this.vStatusBar = vStatusBar;
  }

  @NonNull
  public static LayoutMessageChatTopBarBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early, by break, is the single failure path. Falling out of it
    // normally cannot happen, because the block ends in a return.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById yields a plain View, so each cast fixes the expected class. A view with
      // this id but of another class would throw ClassCastException here rather than the
      // missing-id error.
      JBImageView ivBack = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHeartBg;
      JBImageView ivHeartBg = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeartBg == null) {
        break missingId;
      }

      id = R.id.ivHeartFill;
      JBImageView ivHeartFill = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeartFill == null) {
        break missingId;
      }

      id = R.id.ivMore;
      JBImageView ivMore = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layoutIntimacy;
      ConstraintLayout layoutIntimacy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIntimacy == null) {
        break missingId;
      }

      id = R.id.llWarning;
      LinearLayout llWarning = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.rivAvatarMe;
      RoundedImageView rivAvatarMe = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivAvatarMe == null) {
        break missingId;
      }

      id = R.id.rivAvatarUser;
      RoundedImageView rivAvatarUser = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivAvatarUser == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      IntimacyTextView tvIntimacy = (IntimacyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      JBTextView tvNickname = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      JBTextView tvUnread = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The vertical warning text uses the chat module's own VerticalTextview class, so the layout
      // must declare that exact type under this id.
      id = R.id.tvVerticalWarning;
      VerticalTextview tvVerticalWarning = (VerticalTextview) ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalWarning == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      JBTextView tvWarning = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.vStatusBar;
      // No cast is needed because the status-bar spacer is kept as a plain View.
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups succeeded. Several arguments share a type,
      // such as four JBImageViews and three JBTextViews. Their order must match the constructor's
      // parameters: a swap still compiles but wires the wrong view to a field.
      return new LayoutMessageChatTopBarBinding(rootView, ivBack, ivHeartBg, ivHeartFill, ivMore,
          layoutIntimacy, llWarning, rivAvatarMe, rivAvatarUser, tvIntimacy, tvNickname, tvUnread,
          tvVerticalWarning, tvWarning, vStatusBar);
    }
    // The id still holds the value set just before the failed lookup. For example, if ivMore is
    // absent, the three earlier lookups passed and the message names ivMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMessageChatTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a clear "parent" exception, because the @NonNull annotation alone
    // does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns it. The returned value is
    // ignored because parent is already at hand.
    inflater.inflate(R.layout.layout_message_chat_top_bar, parent);
    return bind(parent);
  }
}
