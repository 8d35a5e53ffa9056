/*
 * Binds the call-record message view: a LinearLayout root with a call-type icon and a text line.
 * inflate builds it detached, optionally attaches it, and calls bind. bind needs both children and
 * throws naming the first ID it cannot find.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class ChatVhCallChatBinding {
  public final LinearLayout root;

  public final JBImageView callTypeIcon;

  public final JBTextView messageText;

  public ChatVhCallChatBinding(LinearLayout root, JBImageView callTypeIcon,
      JBTextView messageText) {
    this.root = root;
    this.callTypeIcon = callTypeIcon;
    this.messageText = messageText;
  }

  public static ChatVhCallChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view, leaving that to the flag check below.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_vh_call_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatVhCallChatBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivCallType;
      JBImageView callTypeIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (callTypeIcon == null) {
        break missingId;
      }

      id = R.id.messageText;
      JBTextView messageText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes both lookups
      // and then throws ClassCastException.
      return new ChatVhCallChatBinding((LinearLayout) rootView, callTypeIcon, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
