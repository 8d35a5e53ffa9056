/*
 * Holds typed references to an icon image and a label text inside an inflated view tree, looked up
 * by resource ID. inflate adds the layout under a given parent, then bind searches that parent for
 * both children and stops at the first one it cannot find, reporting that view's resource name.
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

public final class UserTagIdAuthLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivIcon;

  @NonNull
  public final JBTextView tvLabel;

  public UserTagIdAuthLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivIcon,
      @NonNull JBTextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static UserTagIdAuthLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just looked up, so a break out of this block leaves the missing
    // view's ID for the message below; ivIcon is checked before tvLabel, so if both are absent the
    // message names ivIcon.
    missingId: {
      id = R.id.ivIcon;
      JBImageView ivIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      JBTextView tvLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new UserTagIdAuthLayoutBinding(rootView, ivIcon, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserTagIdAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The view returned by inflate is discarded; parent itself becomes rootView, and both children
    // are searched for beneath it.
    inflater.inflate(R.layout.user_tag_id_auth_layout, parent);
    return bind(parent);
  }
}
