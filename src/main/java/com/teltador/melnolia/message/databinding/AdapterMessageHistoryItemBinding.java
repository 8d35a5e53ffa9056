/*
 * Binds the views of a row under a ConstraintLayout root: inflate creates the row and passes it to
 * bind, and bind resolves nine child views by id. Lookups run in a fixed order inside a labeled
 * block. The first miss breaks out with id still naming that view, and the code after the block
 * turns it into an exception. The result holds only final references, so a bound row keeps the
 * same child objects for its whole lifetime.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterMessageHistoryItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper whose position follows the views it references. It is looked up and
   * held like any other child with an id.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final JBTextView tvLocation;

  @NonNull
  public final JBTextView tvMsg;

  @NonNull
  public final JBTextView tvName;

  @NonNull
  public final JBTextView tvTime;

  @NonNull
  public final JBTextView tvUnread;

  /**
   * Declared as plain View, so bind applies no cast and accepts any view type that carries this
   * id.
   */
  @NonNull
  public final View vUnreadPoint;

  public AdapterMessageHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull LinearLayout layoutLocation,
      @NonNull RoundedImageView rivAvatar, @NonNull JBTextView tvLocation, @NonNull JBTextView tvMsg,
      @NonNull JBTextView tvName, @NonNull JBTextView tvTime, @NonNull JBTextView tvUnread,
      @NonNull View vUnreadPoint) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.layoutLocation = layoutLocation;
    this.rivAvatar = rivAvatar;
    this.tvLocation = tvLocation;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
    this.vUnreadPoint = vUnreadPoint;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. The explicit addView below
    // attaches the row once, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_message_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so at any break id holds the first absent view. For
    // example, if barrierEnd and layoutLocation are found but rivAvatar is absent, control leaves
    // with id equal to R.id.rivAvatar.
    missingId: {
      id = R.id.barrierEnd;
      Barrier barrierEnd = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      JBTextView tvLocation = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      id = R.id.vUnreadPoint;
      View vUnreadPoint = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadPoint == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new AdapterMessageHistoryItemBinding((ConstraintLayout) rootView, barrierEnd,
          layoutLocation, rivAvatar, tvLocation, tvMsg, tvName, tvTime, tvUnread, vUnreadPoint);
    }
    // getResourceName yields the package-qualified name, in the form package:id/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
