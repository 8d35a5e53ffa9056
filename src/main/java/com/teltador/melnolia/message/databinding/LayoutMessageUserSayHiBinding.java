/*
 * Caches the views of a say-hi conversation row: an avatar, message, name, tag, time and unread
 * texts, and an online marker. inflate attaches the layout's views to a given parent and binds
 * that parent. bind checks the seven children in a fixed order and throws a NullPointerException
 * with the resource name of the first missing one. So a returned holder has every field set.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutMessageUserSayHiBinding {
  /**
   * After inflate this is the parent argument, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final JBTextView tvMessage;

  @NonNull
  public final JBTextView tvName;

  @NonNull
  public final JBTextView tvTagSayHi;

  @NonNull
  public final JBTextView tvTime;

  @NonNull
  public final JBTextView tvUnread;

  @NonNull
  public final View vOnlineTag;

  /**
   * The constructor stores references without checking them. bind is what makes sure they are
   * non-null before calling it.
   */
  public LayoutMessageUserSayHiBinding(@NonNull View rootView,
      @NonNull RoundedImageView rivAvatar, @NonNull JBTextView tvMessage,
      @NonNull JBTextView tvName, @NonNull JBTextView tvTagSayHi, @NonNull JBTextView tvTime,
      @NonNull JBTextView tvUnread, @NonNull View vOnlineTag) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTagSayHi = tvTagSayHi;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
    this.vOnlineTag = vOnlineTag;
  }

  @NonNull
  public static LayoutMessageUserSayHiBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to one shared error path below, with id still
    // set to the view that was missing.
    missingId: {
      id = R.id.rivAvatar;
      // Each cast assumes the view under this id has the named class. A different class throws
      // ClassCastException instead of the missing-view error.
      RoundedImageView rivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      JBTextView tvMessage = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      JBTextView tvName = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTagSayHi;
      JBTextView tvTagSayHi = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagSayHi == null) {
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
      // The online marker is kept as a plain View, so no cast is applied.
      View vOnlineTag = ViewBindings.findChildViewById(rootView, id);
      if (vOnlineTag == null) {
        break missingId;
      }

      // Five of the arguments are JBTextViews. Their order must match the constructor's
      // parameters, or texts would be bound to the wrong fields without any compile error.
      return new LayoutMessageUserSayHiBinding(rootView, rivAvatar, tvMessage, tvName, tvTagSayHi,
          tvTime, tvUnread, vOnlineTag);
    }
    // Suppose tvName is absent: rivAvatar and tvMessage pass, id is set to R.id.tvName, the lookup
    // returns null, and this line resolves that id to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMessageUserSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This makes a null parent fail at once with the word "parent", because the annotation does
    // not guard at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this call attaches the views to parent and returns it, so parent is
    // what gets bound.
    inflater.inflate(R.layout.layout_message_user_say_hi, parent);
    return bind(parent);
  }
}
