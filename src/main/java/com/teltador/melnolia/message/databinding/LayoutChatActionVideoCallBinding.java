/*
 * Wraps the icon and label views of the chat video call action layout in typed fields. inflate
 * places the layout's views straight into the given parent and binds that parent, so rootView is
 * the parent itself. bind looks up the icon first, then the label, and throws with the name of the
 * first ID it cannot find.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutChatActionVideoCallBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView iconView;

  @NonNull
  public final JBTextView labelView;

  public LayoutChatActionVideoCallBinding(@NonNull View rootView,
      @NonNull JBImageView iconView, @NonNull JBTextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @NonNull
  public static LayoutChatActionVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent at once, so no separate addView is needed; bind then searches the whole
    // parent, which may also hold other children.
    inflater.inflate(R.layout.layout_chat_action_video_call, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatActionVideoCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ivIcon is missing, tvLabel is never looked up, so the error names only ivIcon even when
      // both views are absent.
      id = R.id.ivIcon;
      JBImageView iconView = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      JBTextView labelView = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new LayoutChatActionVideoCallBinding(rootView, iconView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
