/*
 * Gives typed access to the views of the chat_vh_exchange_wechat layout, a LinearLayout root
 * holding an operate row and five JBTextView children. inflate builds the tree and passes its root
 * to bind, which finds every child by ID and only then calls the constructor, so a binding
 * returned by bind holds all six views.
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

public final class ChatVhExchangeWechatBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOperate;

  @NonNull
  public final JBTextView tvBtnAgree;

  @NonNull
  public final JBTextView tvBtnReject;

  @NonNull
  public final JBTextView tvContent;

  @NonNull
  public final JBTextView tvReplyStatus;

  @NonNull
  public final JBTextView tvTitle;

  public ChatVhExchangeWechatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOperate, @NonNull JBTextView tvBtnAgree,
      @NonNull JBTextView tvBtnReject, @NonNull JBTextView tvContent,
      @NonNull JBTextView tvReplyStatus, @NonNull JBTextView tvTitle) {
    this.rootView = rootView;
    this.layoutOperate = layoutOperate;
    this.tvBtnAgree = tvBtnAgree;
    this.tvBtnReject = tvBtnReject;
    this.tvContent = tvContent;
    this.tvReplyStatus = tvReplyStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ChatVhExchangeWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params and the layout's own root
    // comes back; attaching then happens by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_vh_exchange_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhExchangeWechatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID not found; for
    // example, if tvBtnReject is absent, the search stops there after layoutOperate and tvBtnAgree
    // were found.
    missingId: {
      id = R.id.layoutOperate;
      LinearLayout layoutOperate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOperate == null) {
        break missingId;
      }

      id = R.id.tvBtnAgree;
      JBTextView tvBtnAgree = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAgree == null) {
        break missingId;
      }

      id = R.id.tvBtnReject;
      JBTextView tvBtnReject = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnReject == null) {
        break missingId;
      }

      id = R.id.tvContent;
      JBTextView tvContent = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvReplyStatus;
      JBTextView tvReplyStatus = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplyStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView tvTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ChatVhExchangeWechatBinding((LinearLayout) rootView, layoutOperate, tvBtnAgree,
          tvBtnReject, tvContent, tvReplyStatus, tvTitle);
    }
    // Turns the numeric ID into its full resource name so the exception message says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
