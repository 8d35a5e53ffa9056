/*
 * Wraps an inflated layout whose root is a RelativeLayout and which holds one required image view.
 * Callers either inflate the layout through inflate, which hands the new view to bind, or pass an
 * existing view to bind directly, which finds the image by id and throws if it is absent.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterMessageBannerSubItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final JBImageView ivImage;

  public AdapterMessageBannerSubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull JBImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageBannerSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so a non-null parent only supplies layout params. Attaching
    // happens below, and only on request, so a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.adapter_message_banner_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageBannerSubItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      JBImageView ivImage = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new AdapterMessageBannerSubItemBinding((RelativeLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
