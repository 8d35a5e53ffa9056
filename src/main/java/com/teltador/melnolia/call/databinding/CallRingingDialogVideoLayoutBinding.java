/*
 * Binds call_ringing_dialog_video_layout, which is inflated directly into a caller's parent that
 * then serves as the binding root. It has the close, featured and title images, content container,
 * info, nick and price texts and Banner also found in the audio dialog binding. It adds two accept
 * options, each a ConstraintLayout with an image, a text and a subtitle text, one under the
 * VideoEnable ids and one under the VideoDisable ids. bind resolves all sixteen children in
 * declaration order and throws a NullPointerException naming the first id it cannot find.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.call.R;
import com.luck.picture.lib.widget.RoundCornerRelativeLayout;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class CallRingingDialogVideoLayoutBinding {
  /**
   * This is the parent given to inflate, not a view from the layout, hence its plain View type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView closeButton;

  @NonNull
  public final JBImageView featuredImage;

  @NonNull
  public final JBImageView titleImage;

  /**
   * Image of the VideoDisable option. Like the option's texts, bind finds it by searching from the
   * root, not from inside acceptVideoDisableLayout.
   */
  @NonNull
  public final JBImageView videoDisableImage;

  @NonNull
  public final JBImageView videoEnableImage;

  /**
   * Container for the VideoDisable accept option; acceptVideoEnableLayout plays the same role for
   * the VideoEnable option.
   */
  @NonNull
  public final ConstraintLayout acceptVideoDisableLayout;

  @NonNull
  public final ConstraintLayout acceptVideoEnableLayout;

  @NonNull
  public final RoundCornerRelativeLayout contentLayout;

  @NonNull
  public final JBTextView infoText;

  @NonNull
  public final JBTextView nickText;

  @NonNull
  public final JBTextView priceText;

  @NonNull
  public final JBTextView videoDisableText;

  @NonNull
  public final JBTextView videoDisableSubtitleText;

  @NonNull
  public final JBTextView videoEnableText;

  @NonNull
  public final JBTextView videoEnableSubtitleText;

  @NonNull
  public final Banner banner;

  public CallRingingDialogVideoLayoutBinding(@NonNull View rootView,
      @NonNull JBImageView closeButton, @NonNull JBImageView featuredImage,
      @NonNull JBImageView titleImage, @NonNull JBImageView videoDisableImage,
      @NonNull JBImageView videoEnableImage, @NonNull ConstraintLayout acceptVideoDisableLayout,
      @NonNull ConstraintLayout acceptVideoEnableLayout,
      @NonNull RoundCornerRelativeLayout contentLayout, @NonNull JBTextView infoText,
      @NonNull JBTextView nickText, @NonNull JBTextView priceText,
      @NonNull JBTextView videoDisableText, @NonNull JBTextView videoDisableSubtitleText,
      @NonNull JBTextView videoEnableText, @NonNull JBTextView videoEnableSubtitleText,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.featuredImage = featuredImage;
    this.titleImage = titleImage;
    this.videoDisableImage = videoDisableImage;
    this.videoEnableImage = videoEnableImage;
    this.acceptVideoDisableLayout = acceptVideoDisableLayout;
    this.acceptVideoEnableLayout = acceptVideoEnableLayout;
    this.contentLayout = contentLayout;
    this.infoText = infoText;
    this.nickText = nickText;
    this.priceText = priceText;
    this.videoDisableText = videoDisableText;
    this.videoDisableSubtitleText = videoDisableSubtitleText;
    this.videoEnableText = videoEnableText;
    this.videoEnableSubtitleText = videoEnableSubtitleText;
    this.banner = banner;
  }

  @NonNull
  public static CallRingingDialogVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null because it both receives the inflated views and becomes rootView. The
    // check runs before inflation, so nothing is added when it fails.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent immediately, leaving bind to search
    // parent for them.
    inflater.inflate(R.layout.call_ringing_dialog_video_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CallRingingDialogVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run top to bottom and stop at the first miss. With ivVideoEnable
    // missing, for example, id is R.id.ivVideoEnable at the break and the later ids are never
    // checked.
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

      id = R.id.ivVideoDisable;
      JBImageView videoDisableImage = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoDisableImage == null) {
        break missingId;
      }

      id = R.id.ivVideoEnable;
      JBImageView videoEnableImage = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoEnableImage == null) {
        break missingId;
      }

      // Both option containers must be ConstraintLayouts. A view found under this id with another
      // type throws a ClassCastException instead of reaching the missing-id path.
      id = R.id.layoutBtnAcceptVideoDisable;
      ConstraintLayout acceptVideoDisableLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (acceptVideoDisableLayout == null) {
        break missingId;
      }

      id = R.id.layoutBtnAcceptVideoEnable;
      ConstraintLayout acceptVideoEnableLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (acceptVideoEnableLayout == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RoundCornerRelativeLayout contentLayout = (RoundCornerRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // The four option texts are looked up separately from their containers, so a layout missing
      // any one of them fails bind even when both containers exist.
      id = R.id.tvVideoDisable;
      JBTextView videoDisableText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDisableText == null) {
        break missingId;
      }

      id = R.id.tvVideoDisableSubtitle;
      JBTextView videoDisableSubtitleText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDisableSubtitleText == null) {
        break missingId;
      }

      id = R.id.tvVideoEnable;
      JBTextView videoEnableText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoEnableText == null) {
        break missingId;
      }

      id = R.id.tvVideoEnableSubtitle;
      JBTextView videoEnableSubtitleText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoEnableSubtitleText == null) {
        break missingId;
      }

      id = R.id.vBanner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Swapping two JBTextViews
      // here would still compile but would assign the wrong views to the fields.
      return new CallRingingDialogVideoLayoutBinding(rootView, closeButton, featuredImage,
          titleImage, videoDisableImage, videoEnableImage, acceptVideoDisableLayout,
          acceptVideoEnableLayout, contentLayout, infoText, nickText, priceText, videoDisableText,
          videoDisableSubtitleText, videoEnableText, videoEnableSubtitleText, banner);
    }
    // The message carries the full resource name of the id held at the break, for example
    // tvVideoEnableSubtitle if that was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
