/*
 * Binds the icon and the audio duration text of layout_self_sincere, resolved by ID under a root,
 * and throws naming the first ID that cannot be found.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the icon and tvAudioSincereDuration views of layout_self_sincere. The icon is looked up under ivIcon.
 */
public final class LayoutSelfSincereBinding {
  public final View rootView;

  public final JBImageView icon;

  public final JBTextView tvAudioSincereDuration;

  public LayoutSelfSincereBinding(View rootView, JBImageView icon,
      JBTextView tvAudioSincereDuration) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvAudioSincereDuration = tvAudioSincereDuration;
  }

  public static LayoutSelfSincereBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      JBImageView icon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The duration lookup runs second, so when both views are absent the message names ivIcon,
      // since the first failure ends the block.
      id = R.id.tvAudioSincereDuration;
      JBTextView tvAudioSincereDuration = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSincereDuration == null) {
        break missingId;
      }

      return new LayoutSelfSincereBinding(rootView, icon, tvAudioSincereDuration);
    }
    // id here is the value assigned just before the failing lookup; getResourceName converts it to
    // a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutSelfSincereBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the new views to parent, which is why
    // bind is handed parent.
    inflater.inflate(R.layout.layout_self_sincere, parent);
    return bind(parent);
  }
}
