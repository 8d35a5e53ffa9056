/*
 * Binds an icon image and a label text found under a root view to final fields. The static inflate
 * puts the item layout into a parent and binds that parent, while bind alone works on a tree that
 * already exists and throws if either child is not found.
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

public final class UserTagItemLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivIcon;

  @NonNull
  public final JBTextView tvLabel;

  public UserTagItemLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivIcon,
      @NonNull JBTextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static UserTagItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the break that leaves this block
    // carries the ID of the first absent view; the lookups run ivIcon first, then tvLabel.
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

      return new UserTagItemLayoutBinding(rootView, ivIcon, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its resource name so the exception says which view
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because the annotation on parent does not stop a null from reaching this
    // method.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.user_tag_item_layout, parent);
    // bind receives parent rather than the inflated view, so rootView is the parent that now holds
    // the layout.
    return bind(parent);
  }
}
