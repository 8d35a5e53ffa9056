/*
 * Binds the video_preview_activity layout, whose root must be a FrameLayout, to its back and
 * videoView children. inflate reads the layout detached, optionally adds it to parent, then calls
 * bind. bind returns a binding only when both children are found and otherwise throws with the
 * missing id's resource name.
 */
package com.teltador.melnolia.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.appbase.widget.JBVideoView;
import com.teltador.melnolia.mix.R;

public final class VideoPreviewActivityBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JBImageView back;

  @NonNull
  public final JBVideoView videoView;

  /**
   * Public, so a caller that already holds the three views can build the binding without bind and
   * its checks.
   */
  public VideoPreviewActivityBinding(@NonNull FrameLayout rootView, @NonNull JBImageView back,
      @NonNull JBVideoView videoView) {
    this.rootView = rootView;
    this.back = back;
    this.videoView = videoView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null; with true it must not be, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.video_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPreviewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      JBImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.videoView;
      JBVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException for any other root type.
      return new VideoPreviewActivityBinding((FrameLayout) rootView, back, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
