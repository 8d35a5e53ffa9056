/*
 * Holds the common-phrases settings screen's root ConstraintLayout, its list and its add button.
 * inflate builds the layout detached, attaches it only when asked, then calls bind. bind finds
 * each child by ID and throws naming the first one that is missing.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

/**
 * 常用语设置
 */
public final class ChatCommonPhrasesSettingActivityBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  public final ConstraintLayout root;

  public final JBRecyclerView recyclerView;

  public final TextView addButton;

  public ChatCommonPhrasesSettingActivityBinding(ConstraintLayout root,
      JBRecyclerView recyclerView, TextView addButton) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.addButton = addButton;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ChatCommonPhrasesSettingActivityBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view, which is added by
    // hand below. A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.chat_common_phrases_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatCommonPhrasesSettingActivityBinding bind(View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves the missing view's ID for the
    // message below. Here mRv is checked before tvBtnAdd.
    missingId: {
      id = R.id.mRv;
      JBRecyclerView recyclerView = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBtnAdd;
      TextView addButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      return new ChatCommonPhrasesSettingActivityBinding((ConstraintLayout) rootView, recyclerView,
          addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
