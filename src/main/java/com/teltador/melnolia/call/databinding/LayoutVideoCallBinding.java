/*
 * Holds typed references to the views of the video call layout. inflate adds the layout's views
 * straight into the given parent and binds against that parent, so the parent itself becomes
 * rootView. bind looks up six required children by id in a fixed order. If any lookup returns
 * null, it stops there and throws with that view's resource name instead of returning a partly
 * filled binding.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.call.calling.base.widget.VideoViewWrapperLayout;
import com.teltador.melnolia.call.widget.CallCountdownView;

public final class LayoutVideoCallBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final VideoViewWrapperLayout layoutBigVideoView;

  @NonNull
  public final VideoViewWrapperLayout layoutSmallVideoView;

  @NonNull
  public final FrameLayout cvSmallVideo;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final CallCountdownView vCallCountdown;

  /**
   * Private so that instances come only from bind, after every field has been found non-null.
   */
  private LayoutVideoCallBinding(@NonNull View rootView, @NonNull VideoViewWrapperLayout layoutBigVideoView, @NonNull VideoViewWrapperLayout layoutSmallVideoView, @NonNull FrameLayout cvSmallVideo, @NonNull LinearLayout layoutDuration, @NonNull TextView tvDuration, @NonNull CallCountdownView vCallCountdown) {
    this.rootView = rootView;
    this.layoutBigVideoView = layoutBigVideoView;
    this.layoutSmallVideoView = layoutSmallVideoView;
    this.cvSmallVideo = cvSmallVideo;
    this.layoutDuration = layoutDuration;
    this.tvDuration = tvDuration;
    this.vCallCountdown = vCallCountdown;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCallBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate with a non-null root attaches the inflated views to parent and
    // returns parent, which is why bind receives parent rather than a separate inflated root.
    inflater.inflate(com.teltador.melnolia.call.R.layout.layout_video_call, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoCallBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed and the
    // message names that view.
    int id;
    // Any null lookup breaks out of this block; only a complete set of views reaches the return.
    missingId: {
      id = com.teltador.melnolia.call.R.id.layoutBigVideoView;
      VideoViewWrapperLayout layoutBigVideoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBigVideoView == null) {
        break missingId;
      }

      id = com.teltador.melnolia.call.R.id.layoutSmallVideoView;
      VideoViewWrapperLayout layoutSmallVideoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmallVideoView == null) {
        break missingId;
      }

      id = com.teltador.melnolia.call.R.id.cvSmallVideo;
      FrameLayout cvSmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvSmallVideo == null) {
        break missingId;
      }

      id = com.teltador.melnolia.call.R.id.layoutDuration;
      LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = com.teltador.melnolia.call.R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = com.teltador.melnolia.call.R.id.vCallCountdown;
      CallCountdownView vCallCountdown = ViewBindings.findChildViewById(rootView, id);
      if (vCallCountdown == null) {
        break missingId;
      }

      return new LayoutVideoCallBinding(rootView, layoutBigVideoView, layoutSmallVideoView, cvSmallVideo, layoutDuration, tvDuration, vCallCountdown);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tvDuration, for example, is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
