/*
 * Gives typed access to the adapter_chat_user_photo_wall_item layout: a RelativeLayout root with a
 * RoundedImageView and a JBTextView. inflate builds the root detached and passes it to bind, which
 * requires both children and throws naming whichever id is missing first.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterChatUserPhotoWallItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final JBTextView loadMoreText;

  @NonNull
  public final RoundedImageView photoImage;

  public AdapterChatUserPhotoWallItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView photoImage, @NonNull JBTextView loadMoreText) {
    this.rootView = rootView;
    this.loadMoreText = loadMoreText;
    this.photoImage = photoImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatUserPhotoWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment happens through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_chat_user_photo_wall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatUserPhotoWallItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // If ivPhoto is missing, id stays R.id.ivPhoto and tvLoadMore is never looked up; if only
    // tvLoadMore is missing, id is R.id.tvLoadMore.
    missingId: {
      id = R.id.ivPhoto;
      RoundedImageView photoImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      JBTextView loadMoreText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException.
      return new AdapterChatUserPhotoWallItemBinding((RelativeLayout) rootView, photoImage,
          loadMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
