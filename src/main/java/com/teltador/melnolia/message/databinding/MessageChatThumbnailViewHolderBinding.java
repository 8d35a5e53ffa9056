/*
 * Binds a media thumbnail row whose top view is a ConstraintLayout. The children are a duration
 * text, a play icon, a circular progress indicator, an icon inside it, and the thumbnail image.
 * inflate creates the layout with parent only as a reference, adds it when asked, and binds the
 * new top view. bind finds the five children beneath that view, then casts the view itself to
 * ConstraintLayout. A missing child raises a NullPointerException naming its id.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class MessageChatThumbnailViewHolderBinding {
  /**
   * Unlike the parent-based holders, this is the layout's own top view, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBTextView duration;

  @NonNull
  public final JBImageView playIcon;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final JBImageView progressBarInsideIcon;

  @NonNull
  public final RoundedImageView thumbnail;

  public MessageChatThumbnailViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBTextView duration, @NonNull JBImageView playIcon,
      @NonNull CircularProgressIndicator progressBar, @NonNull JBImageView progressBarInsideIcon,
      @NonNull RoundedImageView thumbnail) {
    this.rootView = rootView;
    this.duration = duration;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.progressBarInsideIcon = progressBarInsideIcon;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatThumbnailViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking up, so a break hands the missing id to the error
    // path after the block.
    missingId: {
      id = R.id.duration;
      JBTextView duration = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.play_icon;
      JBImageView playIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The progress indicator is a Material library class, so the layout must declare exactly
      // that type under this id.
      CircularProgressIndicator progressBar =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_inside_icon;
      JBImageView progressBarInsideIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsideIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundedImageView thumbnail = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast of rootView runs only after all five children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here, not at the start.
      return new MessageChatThumbnailViewHolderBinding((ConstraintLayout) rootView, duration,
          playIcon, progressBar, progressBarInsideIcon, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessageChatThumbnailViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent lets the inflater take layout params from parent without
    // attaching. The returned view is the layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.message_chat_thumbnail_view_holder, parent, false);
    // With attachToParent true, parent is dereferenced here, so it must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
