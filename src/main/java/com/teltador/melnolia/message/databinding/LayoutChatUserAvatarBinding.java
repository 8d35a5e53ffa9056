/*
 * Wraps the avatar image of the chat user avatar layout in a typed field. inflate adds the
 * layout's views into the given parent and binds that parent, so rootView is the parent itself;
 * bind throws with the resource name when the avatar view cannot be found.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutChatUserAvatarBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  public LayoutChatUserAvatarBinding(@NonNull View rootView,
      @NonNull RoundedImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
  }

  @NonNull
  public static LayoutChatUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind searches the parent together with any
    // children it already had.
    inflater.inflate(R.layout.layout_chat_user_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatUserAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // A view found under ivAvatar that is not a RoundedImageView throws ClassCastException
      // rather than the missing-view exception.
      RoundedImageView avatarImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      return new LayoutChatUserAvatarBinding(rootView, avatarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
