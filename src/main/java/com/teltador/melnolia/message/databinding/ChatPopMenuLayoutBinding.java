/*
 * Binds the pop-up menu layout, whose FrameLayout root holds a list. inflate builds the layout
 * detached and optionally attaches it. bind casts the root and then needs only the recyclerView
 * child, throwing with its resource name if it is absent.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class ChatPopMenuLayoutBinding {
  public final FrameLayout root;

  /**
   * The same object as root, because bind casts rootView to FrameLayout for both fields.
   */
  public final FrameLayout frame;

  public final JBRecyclerView recyclerView;

  public ChatPopMenuLayoutBinding(FrameLayout root, FrameLayout frame,
      JBRecyclerView recyclerView) {
    this.root = root;
    this.frame = frame;
    this.recyclerView = recyclerView;
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static ChatPopMenuLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent the layout's root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ChatPopMenuLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_pop_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatPopMenuLayoutBinding bind(View rootView) {
    // This cast runs before the lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any ID is checked.
    FrameLayout frame = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.recyclerView;
      JBRecyclerView recyclerView = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ChatPopMenuLayoutBinding((FrameLayout) rootView, frame, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
