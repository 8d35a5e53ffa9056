/*
 * Binds a row with a ConstraintLayout root and eight required children: a barrier, a rounded image
 * view, five text views and a plain marker view. inflate produces the row from its layout and
 * hands it to bind, and bind can also take an existing row directly. Children are looked up in a
 * fixed order, and the first one missing is reported through a NullPointerException that carries
 * its resource name.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterMessageOffcialItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper whose placement follows the views it references. It is held here
   * like the other children.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final JBTextView tvMsg;

  @NonNull
  public final JBTextView tvName;

  @NonNull
  public final JBTextView tvOfficialChatTag;

  @NonNull
  public final JBTextView tvTime;

  @NonNull
  public final JBTextView tvUnread;

  /**
   * Plain View, so bind applies no cast and any view type with this id is accepted.
   */
  @NonNull
  public final View vOnlineTag;

  public AdapterMessageOffcialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull RoundedImageView rivAvatar, @NonNull JBTextView tvMsg,
      @NonNull JBTextView tvName, @NonNull JBTextView tvOfficialChatTag,
      @NonNull JBTextView tvTime, @NonNull JBTextView tvUnread, @NonNull View vOnlineTag) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.rivAvatar = rivAvatar;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvOfficialChatTag = tvOfficialChatTag;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
    this.vOnlineTag = vOnlineTag;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageOffcialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only supplies layout params. The row is attached
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_message_offcial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageOffcialItemBinding bind(@NonNull View rootView) {
    int id;
    // If rivAvatar is found but tvMsg is not, the break leaves id set to R.id.tvMsg, and every
    // lookup after that one is skipped.
    missingId: {
      id = R.id.barrierEnd;
      Barrier barrierEnd = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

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

      id = R.id.tvOfficialChatTag;
      JBTextView tvOfficialChatTag = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialChatTag == null) {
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

      id = R.id.vOnlineTag;
      View vOnlineTag = ViewBindings.findChildViewById(rootView, id);
      if (vOnlineTag == null) {
        break missingId;
      }

      // All eight children were found. The root cast throws ClassCastException if the row's root
      // is not a ConstraintLayout.
      return new AdapterMessageOffcialItemBinding((ConstraintLayout) rootView, barrierEnd,
          rivAvatar, tvMsg, tvName, tvOfficialChatTag, tvTime, tvUnread, vOnlineTag);
    }
    // getResourceName gives the package-qualified entry name used in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
