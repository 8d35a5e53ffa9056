/*
 * Gives typed access to the views of the activity_watch_image_video layout, whose root is a
 * ConstraintLayout holding three JBImageView controls and a FrameLayout container. inflate creates
 * the layout detached and passes it to bind, which resolves the four children by id in a fixed
 * order and builds the binding only when every one is found; otherwise it throws with the resource
 * name of the first id that was not found.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityWatchImageVideoBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView mediaClose;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final JBImageView mediaDownload;

  @NonNull
  public final JBImageView mediaMore;

  public ActivityWatchImageVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBImageView mediaClose, @NonNull FrameLayout mediaContainer,
      @NonNull JBImageView mediaDownload, @NonNull JBImageView mediaMore) {
    this.rootView = rootView;
    this.mediaClose = mediaClose;
    this.mediaContainer = mediaContainer;
    this.mediaDownload = mediaDownload;
    this.mediaMore = mediaMore;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to that parent without
    // being added; addView below does the attaching and dereferences parent.
    View root = inflater.inflate(R.layout.activity_watch_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchImageVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.media_close;
      JBImageView mediaClose = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaClose == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.media_download;
      JBImageView mediaDownload = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaDownload == null) {
        break missingId;
      }

      id = R.id.media_more;
      JBImageView mediaMore = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaMore == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; like the child casts
      // above, a mismatch raises ClassCastException rather than the missing-view exception.
      return new ActivityWatchImageVideoBinding((ConstraintLayout) rootView, mediaClose,
          mediaContainer, mediaDownload, mediaMore);
    }
    // For example, if media_download is absent, id holds that id here and the message ends with a
    // name of the form package:id/media_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
