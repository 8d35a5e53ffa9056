/*
 * Binds a close JBImageView and a title JBTextView that inflate places directly inside a
 * caller-supplied parent. Because the views go straight into parent, parent itself becomes the
 * binding's root, and bind looks up the two children beneath whatever view it is given.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class ConversationCommonNoticeLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivCloseNotice;

  @NonNull
  public final JBTextView tvNoticeTitle;

  public ConversationCommonNoticeLayoutBinding(@NonNull View rootView,
      @NonNull JBImageView ivCloseNotice, @NonNull JBTextView tvNoticeTitle) {
    this.rootView = rootView;
    this.ivCloseNotice = ivCloseNotice;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @NonNull
  public static ConversationCommonNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws at once, before any inflation, since the views need a container to go
    // into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is run on parent
    // rather than on the returned view.
    inflater.inflate(R.layout.conversation_common_notice_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ConversationCommonNoticeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCloseNotice;
      JBImageView ivCloseNotice = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNotice == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      JBTextView tvNoticeTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container type is accepted.
      return new ConversationCommonNoticeLayoutBinding(rootView, ivCloseNotice, tvNoticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
