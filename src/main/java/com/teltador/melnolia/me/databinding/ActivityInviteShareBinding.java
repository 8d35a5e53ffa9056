/*
 * Binds the activity_invite_share layout, a ConstraintLayout root holding two close icons, several
 * LinearLayout and ConstraintLayout containers, eight share text views and a Banner. inflate
 * builds the tree and passes its root to bind. bind looks up sixteen descendants by ID, reuses the
 * root itself as layoutShareRoot, and hands all eighteen references to the constructor. If any
 * lookup finds nothing, bind stops at once and throws a NullPointerException naming that ID, so no
 * binding is built with null fields.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class ActivityInviteShareBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; layoutShareRoot refers to the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView ivClose;

  @NonNull
  public final JBImageView ivWebClose;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutInviteTips;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so layoutShareRoot == rootView
   * holds for every binding made by bind.
   */
  @NonNull
  public final ConstraintLayout layoutShareRoot;

  @NonNull
  public final LinearLayout layoutShareTitle;

  @NonNull
  public final ConstraintLayout layoutTypeImage;

  @NonNull
  public final ConstraintLayout layoutWeb;

  @NonNull
  public final JBTextView tvShareLink;

  @NonNull
  public final JBTextView tvShareSave;

  @NonNull
  public final JBTextView tvShareWeChatSession;

  @NonNull
  public final JBTextView tvShareWeChatTimeLine;

  @NonNull
  public final JBTextView tvShareWebCopy;

  @NonNull
  public final JBTextView tvShareWebPoster;

  @NonNull
  public final JBTextView tvShareWebWeChatSession;

  @NonNull
  public final JBTextView tvShareWebWeChatTimeLine;

  @NonNull
  public final Banner vBanner;

  /**
   * Stores all eighteen references unchecked; bind invokes it only after every one of its sixteen
   * lookups returns non-null.
   */
  public ActivityInviteShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBImageView ivClose, @NonNull JBImageView ivWebClose,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutInviteTips,
      @NonNull ConstraintLayout layoutShareRoot, @NonNull LinearLayout layoutShareTitle,
      @NonNull ConstraintLayout layoutTypeImage, @NonNull ConstraintLayout layoutWeb,
      @NonNull JBTextView tvShareLink, @NonNull JBTextView tvShareSave,
      @NonNull JBTextView tvShareWeChatSession, @NonNull JBTextView tvShareWeChatTimeLine,
      @NonNull JBTextView tvShareWebCopy, @NonNull JBTextView tvShareWebPoster,
      @NonNull JBTextView tvShareWebWeChatSession, @NonNull JBTextView tvShareWebWeChatTimeLine,
      @NonNull Banner vBanner) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivWebClose = ivWebClose;
    this.layoutBottom = layoutBottom;
    this.layoutInviteTips = layoutInviteTips;
    this.layoutShareRoot = layoutShareRoot;
    this.layoutShareTitle = layoutShareTitle;
    this.layoutTypeImage = layoutTypeImage;
    this.layoutWeb = layoutWeb;
    this.tvShareLink = tvShareLink;
    this.tvShareSave = tvShareSave;
    this.tvShareWeChatSession = tvShareWeChatSession;
    this.tvShareWeChatTimeLine = tvShareWeChatTimeLine;
    this.tvShareWebCopy = tvShareWebCopy;
    this.tvShareWebPoster = tvShareWebPoster;
    this.tvShareWebWeChatSession = tvShareWebWeChatSession;
    this.tvShareWebWeChatTimeLine = tvShareWebWeChatTimeLine;
    this.vBanner = vBanner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_invite_share, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Every lookup first stores its ID in id, so the throw after the block reports the exact view
    // that was absent. This sequence, ivClose first and vBanner last, decides which ID is reported
    // when several are absent.
    missingId: {
      id = R.id.ivClose;
      JBImageView ivClose = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWebClose;
      JBImageView ivWebClose = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWebClose == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutInviteTips;
      LinearLayout layoutInviteTips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteTips == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById only looks
      // among the root's children and would not return the root. This step has no ID and cannot
      // break out, but it throws ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout layoutShareRoot = (ConstraintLayout) rootView;

      id = R.id.layoutShareTitle;
      LinearLayout layoutShareTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareTitle == null) {
        break missingId;
      }

      id = R.id.layoutTypeImage;
      // A view with this ID that is not a ConstraintLayout throws ClassCastException here rather
      // than being treated as missing.
      ConstraintLayout layoutTypeImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeImage == null) {
        break missingId;
      }

      id = R.id.layoutWeb;
      ConstraintLayout layoutWeb = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWeb == null) {
        break missingId;
      }

      id = R.id.tvShareLink;
      JBTextView tvShareLink = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tvShareSave;
      JBTextView tvShareSave = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareSave == null) {
        break missingId;
      }

      id = R.id.tvShareWeChatSession;
      JBTextView tvShareWeChatSession = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeChatSession == null) {
        break missingId;
      }

      id = R.id.tvShareWeChatTimeLine;
      JBTextView tvShareWeChatTimeLine = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeChatTimeLine == null) {
        break missingId;
      }

      id = R.id.tvShareWebCopy;
      JBTextView tvShareWebCopy = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWebCopy == null) {
        break missingId;
      }

      id = R.id.tvShareWebPoster;
      JBTextView tvShareWebPoster = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWebPoster == null) {
        break missingId;
      }

      id = R.id.tvShareWebWeChatSession;
      JBTextView tvShareWebWeChatSession = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWebWeChatSession == null) {
        break missingId;
      }

      id = R.id.tvShareWebWeChatTimeLine;
      JBTextView tvShareWebWeChatTimeLine = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWebWeChatTimeLine == null) {
        break missingId;
      }

      id = R.id.vBanner;
      // Banner is the last lookup, so it is reported only when all fifteen views before it were
      // found.
      Banner vBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (vBanner == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as layoutShareRoot, so both fields
      // point to it.
      return new ActivityInviteShareBinding((ConstraintLayout) rootView, ivClose, ivWebClose,
          layoutBottom, layoutInviteTips, layoutShareRoot, layoutShareTitle, layoutTypeImage,
          layoutWeb, tvShareLink, tvShareSave, tvShareWeChatSession, tvShareWeChatTimeLine,
          tvShareWebCopy, tvShareWebPoster, tvShareWebWeChatSession, tvShareWebWeChatTimeLine,
          vBanner);
    }
    // getResourceName turns the int ID into a package:type/entry name; an absent tvShareWebCopy,
    // for example, gives a message ending in id/tvShareWebCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
