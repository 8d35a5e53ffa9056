/*
 * Wraps the close icon, countdown text and label of the matchmaking notice layout in typed fields.
 * inflate adds the layout's views into the given parent and binds that parent, so rootView is the
 * parent itself. bind resolves the IDs in order and throws with the resource name of the first one
 * it cannot find.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutMatchmakingCollingNoticeBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView closeIcon;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView labelText;

  /**
   * countdownText and labelText are both TextView and are assigned by position; their order here
   * matches bind, and a swap would still compile.
   */
  public LayoutMatchmakingCollingNoticeBinding(@NonNull View rootView,
      @NonNull JBImageView closeIcon, @NonNull TextView countdownText,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.countdownText = countdownText;
    this.labelText = labelText;
  }

  @NonNull
  public static LayoutMatchmakingCollingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent immediately, so bind's lookups cover the parent's other children as well.
    inflater.inflate(R.layout.layout_matchmaking_colling_notice, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMatchmakingCollingNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      JBImageView closeIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      // Cast to plain TextView, so any TextView subclass under tvCountdown passes, while an
      // unrelated view type throws ClassCastException.
      TextView countdownText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new LayoutMatchmakingCollingNoticeBinding(rootView, closeIcon, countdownText,
          labelText);
    }
    // Example: if ivClose is missing, id is still R.id.ivClose, so the message names ivClose even
    // when tvCountdown and tvLabel are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
