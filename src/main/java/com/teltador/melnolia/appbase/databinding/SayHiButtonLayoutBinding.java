/*
 * Holds the icon image and label text of say_hi_button_layout after that layout is inflated into a
 * caller's parent. inflate requires a parent, adds the layout to it and binds the parent, so
 * rootView is that parent. bind looks up ivIcon and then tvLabel, and throws naming the first one
 * it cannot find.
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

public final class SayHiButtonLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivIcon;

  @NonNull
  public final JBTextView tvLabel;

  public SayHiButtonLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivIcon,
      @NonNull JBTextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static SayHiButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to the given non-null parent, which is why the parent, and
    // not a new view, is passed to bind.
    inflater.inflate(R.layout.say_hi_button_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SayHiButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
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

      return new SayHiButtonLayoutBinding(rootView, ivIcon, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
