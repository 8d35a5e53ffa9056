/*
 * Binds the chat_vh_system_tips layout, a FrameLayout root with one JBTextView, tvSystemContent.
 * inflate builds the tree and bind checks that the text view exists before constructing the
 * binding.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class ChatVhSystemTipsBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JBTextView tvSystemContent;

  public ChatVhSystemTipsBinding(@NonNull FrameLayout rootView,
      @NonNull JBTextView tvSystemContent) {
    this.rootView = rootView;
    this.tvSystemContent = tvSystemContent;
  }

  @NonNull
  public static ChatVhSystemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than parent because attachToRoot is false; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.chat_vh_system_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhSystemTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks beneath rootView, not at rootView itself.
      id = R.id.tvSystemContent;
      JBTextView tvSystemContent = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSystemContent == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout, or the cast throws.
      return new ChatVhSystemTipsBinding((FrameLayout) rootView, tvSystemContent);
    }
    // Only a missing tvSystemContent reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
