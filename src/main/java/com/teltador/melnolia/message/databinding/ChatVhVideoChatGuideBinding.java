/*
 * Binds the chat_vh_video_chat_guide layout, a RelativeLayout root with one JBImageView, ivTipsBg.
 * inflate creates the tree and passes the root to bind, which verifies ivTipsBg; getRoot returns
 * the root as a RelativeLayout.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class ChatVhVideoChatGuideBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final JBImageView ivTipsBg;

  public ChatVhVideoChatGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull JBImageView ivTipsBg) {
    this.rootView = rootView;
    this.ivTipsBg = ivTipsBg;
  }

  /**
   * Returns the stored root without a cast.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVhVideoChatGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_vh_video_chat_guide, parent, false);
    // Attaching is done by hand after inflating with attachToRoot false; true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhVideoChatGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null ivTipsBg breaks out with id set to its ID.
      id = R.id.ivTipsBg;
      JBImageView ivTipsBg = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTipsBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ChatVhVideoChatGuideBinding((RelativeLayout) rootView, ivTipsBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
