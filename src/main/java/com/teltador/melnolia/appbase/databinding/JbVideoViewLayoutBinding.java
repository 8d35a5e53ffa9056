/*
 * Holds typed references to a cover image, a play image and a media3 PlayerView from the
 * jb_video_view_layout resource. inflate adds the layout into the caller's parent and binds that
 * parent, so rootView is the parent itself. bind looks up the three IDs in order and throws for
 * the first one missing.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class JbVideoViewLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivCover;

  @NonNull
  public final JBImageView ivPlay;

  /**
   * Typed as media3's PlayerView, so the view with ID vPlayerView must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final PlayerView vPlayerView;

  public JbVideoViewLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivCover,
      @NonNull JBImageView ivPlay, @NonNull PlayerView vPlayerView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.vPlayerView = vPlayerView;
  }

  @NonNull
  public static JbVideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jb_video_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static JbVideoViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If ivCover and ivPlay are found but vPlayerView is not,
    // the message ends in id/vPlayerView.
    missingId: {
      id = R.id.ivCover;
      JBImageView ivCover = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      JBImageView ivPlay = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.vPlayerView;
      PlayerView vPlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (vPlayerView == null) {
        break missingId;
      }

      return new JbVideoViewLayoutBinding(rootView, ivCover, ivPlay, vPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
