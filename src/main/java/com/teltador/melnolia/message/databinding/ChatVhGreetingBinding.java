/*
 * Binds the chat_vh_greeting layout, a FrameLayout root with two JBTextView children, messageText
 * and tvSystemContent. inflate produces the tree and bind checks both IDs before constructing the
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

public final class ChatVhGreetingBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JBTextView messageText;

  @NonNull
  public final JBTextView tvSystemContent;

  public ChatVhGreetingBinding(@NonNull FrameLayout rootView, @NonNull JBTextView messageText,
      @NonNull JBTextView tvSystemContent) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.tvSystemContent = tvSystemContent;
  }

  @NonNull
  public static ChatVhGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToRoot false the returned view is
    // the layout root, which bind then expects.
    View root = inflater.inflate(R.layout.chat_vh_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhGreetingBinding bind(@NonNull View rootView) {
    int id;
    // If messageText is missing, tvSystemContent is never looked up, and id still names
    // messageText when the block is left.
    missingId: {
      id = R.id.messageText;
      JBTextView messageText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvSystemContent;
      JBTextView tvSystemContent = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSystemContent == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ChatVhGreetingBinding((FrameLayout) rootView, messageText, tvSystemContent);
    }
    // Resolves id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
