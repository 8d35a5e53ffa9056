/*
 * Wraps the single text view of the next-unread-user button layout in a typed field. inflate adds
 * the layout's views into the given parent and binds that parent, so rootView is the parent
 * itself; bind throws, naming the ID, when the text view is absent.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutChatNextUnreadUserButtonBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView nextUnreadUserText;

  public LayoutChatNextUnreadUserButtonBinding(@NonNull View rootView,
      @NonNull TextView nextUnreadUserText) {
    this.rootView = rootView;
    this.nextUnreadUserText = nextUnreadUserText;
  }

  @NonNull
  public static LayoutChatNextUnreadUserButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent here; bind receives the parent, not a new root view.
    inflater.inflate(R.layout.layout_chat_next_unread_user_button, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatNextUnreadUserButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast to plain TextView, so any TextView subclass declared under this ID passes; a view of
      // an unrelated type throws ClassCastException.
      id = R.id.tvNextUnreadUser;
      TextView nextUnreadUserText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextUnreadUserText == null) {
        break missingId;
      }

      return new LayoutChatNextUnreadUserButtonBinding(rootView, nextUnreadUserText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
