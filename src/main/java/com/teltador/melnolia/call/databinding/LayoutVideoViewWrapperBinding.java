/*
 * Holds typed references to the video wrapper layout's four child views: the video view, a rounded
 * cover image, a tips container and a plain view layer. inflate attaches the layout's views
 * directly to the given parent and then binds against that parent, which becomes rootView. bind
 * resolves the children in a fixed order and throws with the resource name of the first one not
 * found.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.call.widget.CallVideoView;

public final class LayoutVideoViewWrapperBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CallVideoView vVideoView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final LinearLayout layoutVideoDisableTips;

  @NonNull
  public final View vCallMonitorLayer;

  private LayoutVideoViewWrapperBinding(@NonNull View rootView, @NonNull CallVideoView vVideoView, @NonNull RoundedImageView rivCover, @NonNull LinearLayout layoutVideoDisableTips, @NonNull View vCallMonitorLayer) {
    this.rootView = rootView;
    this.vVideoView = vVideoView;
    this.rivCover = rivCover;
    this.layoutVideoDisableTips = layoutVideoDisableTips;
    this.vCallMonitorLayer = vCallMonitorLayer;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoViewWrapperBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null root and no attach flag, inflate attaches the children to parent, so parent
    // doubles as the binding's root.
    inflater.inflate(com.teltador.melnolia.call.R.layout.layout_video_view_wrapper, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoViewWrapperBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = com.teltador.melnolia.call.R.id.vVideoView;
      CallVideoView vVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vVideoView == null) {
        break missingId;
      }

      id = com.teltador.melnolia.call.R.id.rivCover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = com.teltador.melnolia.call.R.id.layoutVideoDisableTips;
      LinearLayout layoutVideoDisableTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoDisableTips == null) {
        break missingId;
      }

      id = com.teltador.melnolia.call.R.id.vCallMonitorLayer;
      View vCallMonitorLayer = ViewBindings.findChildViewById(rootView, id);
      if (vCallMonitorLayer == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new LayoutVideoViewWrapperBinding(rootView, vVideoView, rivCover, layoutVideoDisableTips, vCallMonitorLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
