/*
 * Holds an icon image and a label text from user_tag_avatar_auth_layout after it is inflated into
 * a caller's parent. inflate adds the layout to the non-null parent and binds that parent, so
 * rootView is the parent. bind requires ivIcon and then tvLabel, and throws naming the first one
 * missing.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class UserTagAvatarAuthLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivIcon;

  @NonNull
  public final JBTextView tvLabel;

  public UserTagAvatarAuthLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivIcon,
      @NonNull JBTextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static UserTagAvatarAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.user_tag_avatar_auth_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UserTagAvatarAuthLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      // The cast throws ClassCastException, before the null check runs, if the view with ID ivIcon
      // is not a JBImageView.
      JBImageView ivIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      JBTextView tvLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new UserTagAvatarAuthLayoutBinding(rootView, ivIcon, tvLabel);
    }
    // getResourceName turns the failed int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
