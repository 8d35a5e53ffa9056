/*
 * Binds the chat_vh_un_support layout, a LinearLayout root with two JBTextView children,
 * messageText and tvTime. inflate builds the tree, bind checks both IDs in order, and getRoot
 * returns the root as a LinearLayout.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class ChatVhUnSupportBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final JBTextView messageText;

  @NonNull
  public final JBTextView tvTime;

  public ChatVhUnSupportBinding(@NonNull LinearLayout rootView,
      @NonNull JBTextView messageText, @NonNull JBTextView tvTime) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.tvTime = tvTime;
  }

  /**
   * Returns the constructor's root, already typed so callers need no cast.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVhUnSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_vh_un_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhUnSupportBinding bind(@NonNull View rootView) {
    int id;
    // messageText is checked first; if it is absent, tvTime is never looked up and the error names
    // messageText.
    missingId: {
      id = R.id.messageText;
      JBTextView messageText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      JBTextView tvTime = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ChatVhUnSupportBinding((LinearLayout) rootView, messageText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
