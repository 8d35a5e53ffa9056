/*
 * Gives typed access to the close icon and main container of the video_show_activity layout.
 * inflate builds a new tree from that layout and passes its root to bind. bind can also take a
 * tree inflated elsewhere: it looks up both children by id, then either returns a binding with
 * every field set or throws.
 */
package com.teltador.melnolia.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.mix.R;

import androidx.viewbinding.ViewBindings;

public final class VideoShowActivityBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JBImageView ivClose;

  @NonNull
  public final FrameLayout layoutMain;

  public VideoShowActivityBinding(@NonNull FrameLayout rootView, @NonNull JBImageView ivClose,
      @NonNull FrameLayout layoutMain) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutMain = layoutMain;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params. The add
    // happens below only on request, and in that case parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.video_show_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoShowActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is assigned before each lookup so that, after a break, it names the view that was absent.
    missingId: {
      id = R.id.ivClose;
      JBImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      FrameLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new VideoShowActivityBinding((FrameLayout) rootView, ivClose, layoutMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
