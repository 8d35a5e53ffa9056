/*
 * Binds the auth center item layout, whose views go straight into a parent supplied by the caller.
 * inflate adds them to that parent and then binds the parent itself, so rootView is the parent
 * rather than a view made here. bind finds an icon and four JBTextView children by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class AuthCenterItemViewBinding {
  /**
   * Typed as plain View, and the class has no getRoot method; after inflate it is the parent that
   * was passed in.
   */
  public final View rootView;

  public final JBImageView icon;

  public final JBTextView button;

  public final JBTextView label;

  public final JBTextView rewardText;

  public final JBTextView subtitleText;

  public AuthCenterItemViewBinding(View rootView, JBImageView icon, JBTextView button,
      JBTextView label, JBTextView rewardText, JBTextView subtitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.button = button;
    this.label = label;
    this.rewardText = rewardText;
    this.subtitleText = subtitleText;
  }

  public static AuthCenterItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent is required because the layout is inflated into it and then searched; a null parent
    // is rejected with a NullPointerException whose message is the word parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the lookups that follow
    // find the new children under parent.
    inflater.inflate(R.layout.auth_center_item_view, parent);
    return bind(parent);
  }

  public static AuthCenterItemViewBinding bind(View rootView) {
    int id;
    // id is set before each search, so on a break it holds the first id in this order that was not
    // found.
    missingId: {
      id = R.id.ivIcon;
      JBImageView icon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvButton;
      JBTextView button = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      JBTextView label = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tvReward;
      JBTextView rewardText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      JBTextView subtitleText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new AuthCenterItemViewBinding(rootView, icon, button, label, rewardText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
