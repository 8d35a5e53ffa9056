/*
 * Binds the online tag image, rounded avatar, follow button text, info text and name text of a
 * user info layout. inflate attaches the layout to a parent and then passes that parent to bind.
 * bind searches beneath the root for the five children in a fixed order, stops at the first
 * missing one and throws with that view's resource name; only a complete binding is returned.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class VideoShowUserInfoLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivUserOnlineTag;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final JBTextView tvBtnFollow;

  @NonNull
  public final JBTextView tvInfo;

  @NonNull
  public final JBTextView tvName;

  public VideoShowUserInfoLayoutBinding(@NonNull View rootView,
      @NonNull JBImageView ivUserOnlineTag, @NonNull RoundedImageView rivAvatar,
      @NonNull JBTextView tvBtnFollow, @NonNull JBTextView tvInfo, @NonNull JBTextView tvName) {
    this.rootView = rootView;
    this.ivUserOnlineTag = ivUserOnlineTag;
    this.rivAvatar = rivAvatar;
    this.tvBtnFollow = tvBtnFollow;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @NonNull
  public static VideoShowUserInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the break carries the failing ID; the order is
    // ivUserOnlineTag, rivAvatar, tvBtnFollow, tvInfo, tvName, and if rivAvatar and tvName are
    // both absent, the message names rivAvatar.
    missingId: {
      id = R.id.ivUserOnlineTag;
      JBImageView ivUserOnlineTag = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserOnlineTag == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      // The found view must be a RoundedImageView or this cast throws ClassCastException.
      RoundedImageView rivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvBtnFollow;
      JBTextView tvBtnFollow = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnFollow == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      JBTextView tvInfo = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      JBTextView tvName = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so every field is non-null.
      return new VideoShowUserInfoLayoutBinding(rootView, ivUserOnlineTag, rivAvatar,
          tvBtnFollow, tvInfo, tvName);
    }
    // The numeric ID is turned into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoShowUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not reject null at runtime, so the check is made by hand.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.video_show_user_info_layout, parent);
    // bind receives parent, so rootView is the parent that now holds the inflated children.
    return bind(parent);
  }
}
