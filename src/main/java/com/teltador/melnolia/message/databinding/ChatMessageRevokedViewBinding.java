/*
 * Binds the revoked-message card: a LinearLayout root with a message line and an action line.
 * inflate creates the card detached, adds it to parent only when asked, and hands it to bind. bind
 * requires both text views to exist and casts the root only after they are found.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

/**
 * 消息被撤回时的卡片
 */
public final class ChatMessageRevokedViewBinding {
  public final LinearLayout root;

  public final JBTextView messageText;

  public final JBTextView actionText;

  public ChatMessageRevokedViewBinding(LinearLayout root,
      JBTextView messageText, JBTextView actionText) {
    this.root = root;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  public static ChatMessageRevokedViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. With attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.chat_message_revoked_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatMessageRevokedViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.messageText;
      JBTextView messageText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only after messageText was found, so a failure from here on reports the tv_action
      // ID.
      id = R.id.tv_action;
      JBTextView actionText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new ChatMessageRevokedViewBinding((LinearLayout) rootView, messageText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
