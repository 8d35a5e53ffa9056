/*
 * Binds a row with a ConstraintLayout root and five required children: a rounded image view and
 * four text views. inflate creates the row and defers to bind, which resolves each child by id,
 * stops at the first one absent and throws with its resource name. Otherwise it returns an object
 * that holds final references to all five.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterMessageVisitMeItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final JBTextView tvMsg;

  @NonNull
  public final JBTextView tvName;

  @NonNull
  public final JBTextView tvTime;

  @NonNull
  public final JBTextView tvUnread;

  public AdapterMessageVisitMeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivAvatar, @NonNull JBTextView tvMsg, @NonNull JBTextView tvName,
      @NonNull JBTextView tvTime, @NonNull JBTextView tvUnread) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageVisitMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the row.
    // The addView below does that only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_message_visit_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageVisitMeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rivAvatar, tvMsg, tvName, tvTime, tvUnread. For example, with rivAvatar and
    // tvMsg present and tvName absent, id is R.id.tvName at the break, and tvTime and tvUnread are
    // never looked up.
    missingId: {
      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      JBTextView tvMsg = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      JBTextView tvName = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      JBTextView tvTime = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      JBTextView tvUnread = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // All five lookups succeeded. The root cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new AdapterMessageVisitMeItemBinding((ConstraintLayout) rootView, rivAvatar, tvMsg,
          tvName, tvTime, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
