/*
 * Binds the chat_vh_text layout, a FrameLayout root with a single JBTextView, messageText. inflate
 * creates the tree, bind verifies messageText, and getRoot returns the root typed as FrameLayout.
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

public final class ChatVhTextBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JBTextView messageText;

  public ChatVhTextBinding(@NonNull FrameLayout rootView, @NonNull JBTextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  /**
   * Hands back the root set by the constructor without a cast.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVhTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_vh_text, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If messageText is not found, control breaks out with id still holding its ID.
      id = R.id.messageText;
      JBTextView messageText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ChatVhTextBinding((FrameLayout) rootView, messageText);
    }
    // Builds the message from the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
