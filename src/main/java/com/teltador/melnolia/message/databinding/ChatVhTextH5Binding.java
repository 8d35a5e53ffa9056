/*
 * Binds the chat_vh_text_h5 layout, a FrameLayout root with one JBTextView, tvContent. inflate
 * turns the resource into views and passes the root to bind, which checks tvContent before
 * building the binding.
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

public final class ChatVhTextH5Binding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JBTextView tvContent;

  public ChatVhTextH5Binding(@NonNull FrameLayout rootView, @NonNull JBTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ChatVhTextH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.chat_vh_text_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhTextH5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      // The result is cast to JBTextView, so a view of another type with this ID throws
      // ClassCastException.
      JBTextView tvContent = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ChatVhTextH5Binding((FrameLayout) rootView, tvContent);
    }
    // Reached only when tvContent is null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
