/*
 * Binds a chat body made of a message list view and a notification text view. inflate places the
 * layout's views into a supplied parent and binds that parent. bind returns a holder only when
 * both children are found, and otherwise throws a NullPointerException naming the missing id.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;
import com.teltador.melnolia.message.chat.ui.message.ChatMessageListView;

import androidx.viewbinding.ViewBindings;

public final class LayoutMessageUserChatBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ChatMessageListView messageView;

  @NonNull
  public final JBTextView tvNotification;

  public LayoutMessageUserChatBinding(@NonNull View rootView,
      @NonNull ChatMessageListView messageView, @NonNull JBTextView tvNotification) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.tvNotification = tvNotification;
  }

  @NonNull
  public static LayoutMessageUserChatBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets the single exit after the block report whichever of the
    // two views was not found.
    missingId: {
      id = R.id.messageView;
      ChatMessageListView messageView = (ChatMessageListView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      JBTextView tvNotification = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // Both lookups succeeded at this point, so every field of the holder is non-null.
      return new LayoutMessageUserChatBinding(rootView, messageView, tvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMessageUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check is needed because @NonNull is only an annotation. A null parent would otherwise
    // fail inside the inflater with a less specific error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a non-null parent is given, the inflated views become the parent's children. bind
    // therefore searches parent, which also becomes rootView.
    inflater.inflate(R.layout.layout_message_user_chat, parent);
    return bind(parent);
  }
}
