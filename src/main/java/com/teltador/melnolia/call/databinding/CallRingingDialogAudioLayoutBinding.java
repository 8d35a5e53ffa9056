/*
 * Binds call_ringing_dialog_audio_layout, whose views are inflated straight into a caller-supplied
 * parent instead of under a root of their own. inflate adds the layout to parent and passes parent
 * to bind, which looks up eleven children by id in a fixed order: the close, featured and title
 * images, the button row with accept and reject buttons, the rounded content container, the info,
 * nick and price texts, and a Banner. The first id that cannot be found is reported in a
 * NullPointerException.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.call.R;
import com.luck.picture.lib.widget.RoundCornerRelativeLayout;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class CallRingingDialogAudioLayoutBinding {
  /**
   * Holds the view that bind was given, which after inflate is the parent itself. That is why it
   * is typed as a plain View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView closeButton;

  @NonNull
  public final JBImageView featuredImage;

  @NonNull
  public final JBImageView titleImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RoundCornerRelativeLayout contentLayout;

  @NonNull
  public final JBTextView acceptButton;

  @NonNull
  public final JBTextView rejectButton;

  @NonNull
  public final JBTextView infoText;

  @NonNull
  public final JBTextView nickText;

  @NonNull
  public final JBTextView priceText;

  @NonNull
  public final Banner banner;

  public CallRingingDialogAudioLayoutBinding(@NonNull View rootView,
      @NonNull JBImageView closeButton, @NonNull JBImageView featuredImage,
      @NonNull JBImageView titleImage, @NonNull LinearLayout buttonLayout,
      @NonNull RoundCornerRelativeLayout contentLayout, @NonNull JBTextView acceptButton,
      @NonNull JBTextView rejectButton, @NonNull JBTextView infoText, @NonNull JBTextView nickText,
      @NonNull JBTextView priceText, @NonNull Banner banner) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.featuredImage = featuredImage;
    this.titleImage = titleImage;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
    this.infoText = infoText;
    this.nickText = nickText;
    this.priceText = priceText;
    this.banner = banner;
  }

  @NonNull
  public static CallRingingDialogAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout's views go directly into it and it becomes the
    // binding root. A null parent fails here, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent at once, so no separate addView
    // step follows.
    inflater.inflate(R.layout.call_ringing_dialog_audio_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CallRingingDialogAudioLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in order from ivBtnClose to vBanner. If, say, ivTitle and tvPrice are both
    // absent, the break happens at ivTitle and only that name appears in the message.
    missingId: {
      id = R.id.ivBtnClose;
      JBImageView closeButton = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivFeatured;
      JBImageView featuredImage = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      JBImageView titleImage = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      // Each cast expects the found view to have the listed type. A view with the right id but
      // another type throws a ClassCastException rather than the missing-id error.
      RoundCornerRelativeLayout contentLayout = (RoundCornerRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvBtnAccept;
      JBTextView acceptButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.tvBtnReject;
      JBTextView rejectButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      JBTextView infoText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvNick;
      JBTextView nickText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      JBTextView priceText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.vBanner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new CallRingingDialogAudioLayoutBinding(rootView, closeButton, featuredImage,
          titleImage, buttonLayout, contentLayout, acceptButton, rejectButton, infoText, nickText,
          priceText, banner);
    }
    // getResourceName turns the numeric id kept at the break into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
