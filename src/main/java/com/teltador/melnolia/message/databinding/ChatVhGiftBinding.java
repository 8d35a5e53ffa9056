/*
 * Gives typed access to the views of the chat_vh_gift layout: two JBImageView icons, a label
 * LinearLayout and two JBTextView children under a LinearLayout root. inflate creates the tree
 * from the resource and passes it to bind, which resolves the five children in order and builds
 * the binding only if each one exists; otherwise it throws.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class ChatVhGiftBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final JBImageView ivGiftIconEnd;

  @NonNull
  public final JBImageView ivGiftIconStart;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final JBTextView tvGiftName;

  @NonNull
  public final JBTextView tvSendGiftLabel;

  /**
   * Assigns the views without checks; bind is the path that makes sure none of them is null before
   * calling this.
   */
  public ChatVhGiftBinding(@NonNull LinearLayout rootView,
      @NonNull JBImageView ivGiftIconEnd, @NonNull JBImageView ivGiftIconStart,
      @NonNull LinearLayout layoutLabel, @NonNull JBTextView tvGiftName,
      @NonNull JBTextView tvSendGiftLabel) {
    this.rootView = rootView;
    this.ivGiftIconEnd = ivGiftIconEnd;
    this.ivGiftIconStart = ivGiftIconStart;
    this.layoutLabel = layoutLabel;
    this.tvGiftName = tvGiftName;
    this.tvSendGiftLabel = tvSendGiftLabel;
  }

  @NonNull
  public static ChatVhGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_vh_gift, parent, false);
    // The new root is added to parent only on request; passing true with a null parent throws on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id on that view's ID for the
    // error message below.
    missingId: {
      id = R.id.ivGiftIconEnd;
      JBImageView ivGiftIconEnd = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIconEnd == null) {
        break missingId;
      }

      id = R.id.ivGiftIconStart;
      JBImageView ivGiftIconStart = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIconStart == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      // findChildViewById searches only below rootView, so the root itself never matches one of
      // these IDs.
      LinearLayout layoutLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      JBTextView tvGiftName = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvSendGiftLabel;
      JBTextView tvSendGiftLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftLabel == null) {
        break missingId;
      }

      return new ChatVhGiftBinding((LinearLayout) rootView, ivGiftIconEnd, ivGiftIconStart,
          layoutLabel, tvGiftName, tvSendGiftLabel);
    }
    // Reached only through a break; the resource name of id replaces the bare integer in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
