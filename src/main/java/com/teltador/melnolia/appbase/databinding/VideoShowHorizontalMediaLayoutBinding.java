/*
 * Holds the image, blurred background image and video view of a media layout, found by ID under a
 * root. inflate adds the layout into a parent and binds that parent. bind resolves iv, ivBlurBg
 * and videoView in that order and throws with the resource name of the first missing one, so a
 * binding is only returned with every field set.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.appbase.R;
import com.teltador.melnolia.appbase.widget.JBVideoView;

import androidx.viewbinding.ViewBindings;

public final class VideoShowHorizontalMediaLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView iv;

  @NonNull
  public final JBImageView ivBlurBg;

  @NonNull
  public final JBVideoView videoView;

  public VideoShowHorizontalMediaLayoutBinding(@NonNull View rootView, @NonNull JBImageView iv,
      @NonNull JBImageView ivBlurBg, @NonNull JBVideoView videoView) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBlurBg = ivBlurBg;
    this.videoView = videoView;
  }

  @NonNull
  public static VideoShowHorizontalMediaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves that ID
    // in place; if iv and videoView are both absent, the message names iv because it is checked
    // first.
    missingId: {
      id = R.id.iv;
      JBImageView iv = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivBlurBg;
      JBImageView ivBlurBg = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The lookup is cast to JBVideoView, so the view under this ID must be of that class or the
      // cast throws ClassCastException.
      JBVideoView videoView = (JBVideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new VideoShowHorizontalMediaLayoutBinding(rootView, iv, ivBlurBg, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoShowHorizontalMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly before it is used by inflate and bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.video_show_horizontal_media_layout, parent);
    // bind searches parent, so the three children must end up beneath it after inflate.
    return bind(parent);
  }
}
