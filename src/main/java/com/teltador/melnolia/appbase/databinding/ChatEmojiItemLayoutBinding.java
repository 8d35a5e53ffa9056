/*
 * Binds chat_emoji_item_layout: a RelativeLayout root with one JBImageView, found by the ID
 * ivEmoji and exposed as emoji. inflate makes a detached root and attaches it only on request, and
 * getRoot returns that root.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class ChatEmojiItemLayoutBinding {
  public final RelativeLayout rootView;

  public final JBImageView emoji;

  public ChatEmojiItemLayoutBinding(RelativeLayout rootView,
      JBImageView emoji) {
    this.rootView = rootView;
    this.emoji = emoji;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ChatEmojiItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.chat_emoji_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatEmojiItemLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivEmoji;
      JBImageView emoji = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      // This cast requires the layout's root to stay a RelativeLayout; any other class throws
      // ClassCastException.
      return new ChatEmojiItemLayoutBinding((RelativeLayout) rootView, emoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
