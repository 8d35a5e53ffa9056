/*
 * Binds the play icon and the duration text of layout_others_sincere, either from an existing root
 * through bind or by inflating into a parent, after which the parent itself is bound.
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
 * Holds the icon and tvAudioSincereDuration views of layout_others_sincere.
 */
public final class LayoutOthersSincereBinding {
  public final View rootView;

  public final JBImageView icon;

  public final JBTextView tvAudioSincereDuration;

  public LayoutOthersSincereBinding(View rootView, JBImageView icon,
      JBTextView tvAudioSincereDuration) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvAudioSincereDuration = tvAudioSincereDuration;
  }

  public static LayoutOthersSincereBinding bind(View rootView) {
    int id;
    missingId: {
      // The icon field is filled from the ivIconPlay ID, so if that view is absent the error names
      // ivIconPlay rather than icon.
      id = R.id.ivIconPlay;
      JBImageView icon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvAudioSincereDuration;
      JBTextView tvAudioSincereDuration = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSincereDuration == null) {
        break missingId;
      }

      return new LayoutOthersSincereBinding(rootView, icon, tvAudioSincereDuration);
    }
    // Reached only through a break; getResourceName turns the numeric id left by the failed step
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutOthersSincereBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected here with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_others_sincere, parent);
    return bind(parent);
  }
}
