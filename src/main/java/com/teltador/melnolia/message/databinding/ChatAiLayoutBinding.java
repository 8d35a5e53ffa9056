/*
 * Binds views that the layout inflates directly into a given parent, which then serves as the
 * root. inflate requires a non-null parent, attaches the layout's views to it and binds the
 * parent. bind looks up two image views, a JBRecyclerView and two text views, and fails with the
 * name of the first missing id.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class ChatAiLayoutBinding {
  /**
   * Plain View because it is the parent the layout was inflated into, not a view the layout itself
   * creates.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivIconAi;

  @NonNull
  public final JBImageView ivIconClose;

  @NonNull
  public final JBRecyclerView rv;

  @NonNull
  public final JBTextView tvAiTitle;

  @NonNull
  public final JBTextView tvBtnRefresh;

  public ChatAiLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivIconAi,
      @NonNull JBImageView ivIconClose, @NonNull JBRecyclerView rv, @NonNull JBTextView tvAiTitle,
      @NonNull JBTextView tvBtnRefresh) {
    this.rootView = rootView;
    this.ivIconAi = ivIconAi;
    this.ivIconClose = ivIconClose;
    this.rv = rv;
    this.tvAiTitle = tvAiTitle;
    this.tvBtnRefresh = tvBtnRefresh;
  }

  @NonNull
  public static ChatAiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind must search parent, which is why parent
    // rather than a returned view is passed.
    inflater.inflate(R.layout.chat_ai_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatAiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivIconAi, ivIconClose, rv, tvAiTitle, tvBtnRefresh. If rv is absent, id stays
    // R.id.rv and the two text views are never searched.
    missingId: {
      id = R.id.ivIconAi;
      JBImageView ivIconAi = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconAi == null) {
        break missingId;
      }

      id = R.id.ivIconClose;
      JBImageView ivIconClose = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconClose == null) {
        break missingId;
      }

      id = R.id.rv;
      JBRecyclerView rv = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvAiTitle;
      JBTextView tvAiTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitle == null) {
        break missingId;
      }

      id = R.id.tvBtnRefresh;
      JBTextView tvBtnRefresh = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRefresh == null) {
        break missingId;
      }

      // No cast on rootView, so it may be any View type.
      return new ChatAiLayoutBinding(rootView, ivIconAi, ivIconClose, rv, tvAiTitle, tvBtnRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
