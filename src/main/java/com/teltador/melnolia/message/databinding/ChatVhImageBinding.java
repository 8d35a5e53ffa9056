/*
 * Binds the chat_vh_image layout, a FrameLayout root that holds one RoundedImageView thumbnail.
 * inflate creates the tree and bind confirms the thumbnail exists before building the binding.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class ChatVhImageBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivThumbnail;

  public ChatVhImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivThumbnail) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
  }

  @NonNull
  public static ChatVhImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent, so bind receives the
    // FrameLayout.
    View root = inflater.inflate(R.layout.chat_vh_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhImageBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the block has one exit: a null ivThumbnail leaves id on its ID.
    missingId: {
      id = R.id.ivThumbnail;
      RoundedImageView ivThumbnail = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      return new ChatVhImageBinding((FrameLayout) rootView, ivThumbnail);
    }
    // Converts id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
