/*
 * Binds the moment video layout to typed references for its rounded container and video view.
 * inflate attaches moment_video_layout to the given parent and binds the parent itself, while bind
 * looks up layoutVideo and then videoView and throws a NullPointerException naming the first ID
 * not found.
 */
package com.teltador.melnolia.moment.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.melnolia.appbase.widget.JBVideoView;
import com.teltador.melnolia.moment.api.R;
import com.luck.picture.lib.widget.RoundCornerRelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class MomentVideoLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundCornerRelativeLayout layoutVideo;

  @NonNull
  public final JBVideoView videoView;

  public MomentVideoLayoutBinding(@NonNull View rootView, @NonNull RoundCornerRelativeLayout layoutVideo,
      @NonNull JBVideoView videoView) {
    this.rootView = rootView;
    this.layoutVideo = layoutVideo;
    this.videoView = videoView;
  }

  @NonNull
  public static MomentVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.moment_video_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MomentVideoLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so the message after the block names the lookup that failed.
    int id;
    missingId: {
      // This ID must hold a RoundCornerRelativeLayout here, unlike the MomentVideoLayout expected
      // under the same ID in the item binding; a view of another type makes the cast throw.
      id = R.id.layoutVideo;
      RoundCornerRelativeLayout layoutVideo =
          (RoundCornerRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.videoView;
      JBVideoView videoView = (JBVideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new MomentVideoLayoutBinding(rootView, layoutVideo, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
