/*
 * Binds the seven views of the moment notification row: two image views and five text views.
 * inflate attaches the layout's views to the given parent and binds with parent as root, so the
 * parent is what getRoot returns. bind looks each id up in field order and throws
 * NullPointerException naming the first one missing.
 */
package com.teltador.melnolia.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.moment.R;

public final class LayoutMomentNotificationItemBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivOriginAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOriginContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  private LayoutMomentNotificationItemBinding(@NonNull View rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivOriginAvatar, @NonNull TextView tvContent, @NonNull TextView tvNickname, @NonNull TextView tvOriginContent, @NonNull TextView tvTime, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOriginAvatar = ivOriginAvatar;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvOriginContent = tvOriginContent;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentNotificationItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaches into parent, as the two-argument inflate does with a non-null root, and hands
    // parent rather than a new view to bind.
    inflater.inflate(R.layout.layout_moment_notification_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order; the first null breaks out with id still holding that
    // lookup's id, and the later lookups are skipped.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById searches the children of rootView, so the root view's own id does not
      // satisfy this check.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivOriginAvatar;
      ImageView ivOriginAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOriginContent;
      TextView tvOriginContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutMomentNotificationItemBinding(rootView, ivAvatar, ivOriginAvatar, tvContent, tvNickname, tvOriginContent, tvTime, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the absent id, so a layout edit that drops or
    // renames a view shows up by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
