/*
 * Binds the common-phrases panel's list and its add and edit buttons to typed fields. inflate puts
 * the layout's views straight into a required parent and then binds against that parent, so root
 * is the parent itself. bind looks up each required child by ID and throws on the first one
 * missing, naming its resource entry.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

/**
 * 聊天常用语
 */
public final class ChatCommonPhrasesLayoutBinding {
  /**
   * The view the lookups ran against. Through inflate this is the caller's parent, which can hold
   * other children besides this layout.
   */
  public final View root;

  public final JBRecyclerView recyclerView;

  public final JBTextView addButton;

  public final JBTextView editButton;

  public ChatCommonPhrasesLayoutBinding(View root, JBRecyclerView recyclerView,
      JBTextView addButton, JBTextView editButton) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.addButton = addButton;
    this.editButton = editButton;
  }

  public static ChatCommonPhrasesLayoutBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves id at the first view not
    // found. The checks run in a fixed order, and the first absent view ends the search.
    missingId: {
      id = R.id.rv;
      JBRecyclerView recyclerView = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvButtonAdd;
      JBTextView addButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.tvButtonEdit;
      JBTextView editButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      return new ChatCommonPhrasesLayoutBinding(rootView, recyclerView, addButton, editButton);
    }
    // Turns the numeric ID into its package:type/name form for the message. For example, a missing
    // add button is reported by its tvButtonAdd entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChatCommonPhrasesLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The two-argument inflate attaches to parent and bind then searches it. Without a parent
    // there would be nowhere to put the views and nothing to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.chat_common_phrases_layout, parent);
    return bind(parent);
  }
}
