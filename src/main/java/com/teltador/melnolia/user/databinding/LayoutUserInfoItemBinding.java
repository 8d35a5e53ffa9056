/*
 * Binds the single value text of layout_user_info_item, either by lookup under a root in bind or
 * by inflating into a parent and binding that parent.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoItemBinding {
  public final View rootView;

  public final JBTextView value;

  public LayoutUserInfoItemBinding(View rootView, JBTextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  public static LayoutUserInfoItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The value field comes from the tvValue ID, so a missing view produces a message naming
      // tvValue.
      id = R.id.tvValue;
      JBTextView value = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new LayoutUserInfoItemBinding(rootView, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutUserInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent here, and parent becomes the returned rootView.
    inflater.inflate(R.layout.layout_user_info_item, parent);
    return bind(parent);
  }
}
