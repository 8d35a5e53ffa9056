/*
 * Binds a row whose ConstraintLayout root must contain sixteen views with ids, including a
 * UserBlackedTagLayout, a rounded image view and many text views. inflate builds the row from its
 * layout resource and defers to bind, and bind can also be called on a row that already exists.
 * bind checks the ids one by one in the order the fields are declared and stops at the first
 * absent view. The error therefore always names the earliest missing id rather than listing all of
 * them.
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
import com.teltador.melnolia.appbase.widget.UserBlackedTagLayout;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterMessageListItemBinding {
  /**
   * The same object passed to bind, narrowed to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierEnd;

  /**
   * A project widget type. bind casts the found view to it, so a different view type under this id
   * throws ClassCastException.
   */
  @NonNull
  public final UserBlackedTagLayout layoutBlackedTag;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final JBTextView tvIntimacy;

  @NonNull
  public final JBTextView tvLocation;

  @NonNull
  public final JBTextView tvMsg;

  @NonNull
  public final JBTextView tvName;

  @NonNull
  public final JBTextView tvRead;

  @NonNull
  public final JBTextView tvRecentlyChatTag;

  @NonNull
  public final JBTextView tvTagActiveRecently;

  @NonNull
  public final JBTextView tvTagCallable;

  @NonNull
  public final JBTextView tvTime;

  @NonNull
  public final JBTextView tvUnread;

  @NonNull
  public final JBTextView tvWaitReplayTag;

  /**
   * Plain View type: bind performs no cast for it, so any widget with this id satisfies the
   * binding.
   */
  @NonNull
  public final View vOnlineTag;

  /**
   * Stores the given references without checking them. bind is the path that ensures each one is
   * non-null before calling here.
   */
  public AdapterMessageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull UserBlackedTagLayout layoutBlackedTag,
      @NonNull LinearLayout layoutLocation, @NonNull RoundedImageView rivAvatar,
      @NonNull JBTextView tvIntimacy, @NonNull JBTextView tvLocation, @NonNull JBTextView tvMsg,
      @NonNull JBTextView tvName, @NonNull JBTextView tvRead,
      @NonNull JBTextView tvRecentlyChatTag, @NonNull JBTextView tvTagActiveRecently,
      @NonNull JBTextView tvTagCallable, @NonNull JBTextView tvTime, @NonNull JBTextView tvUnread,
      @NonNull JBTextView tvWaitReplayTag, @NonNull View vOnlineTag) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.layoutBlackedTag = layoutBlackedTag;
    this.layoutLocation = layoutLocation;
    this.rivAvatar = rivAvatar;
    this.tvIntimacy = tvIntimacy;
    this.tvLocation = tvLocation;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvRead = tvRead;
    this.tvRecentlyChatTag = tvRecentlyChatTag;
    this.tvTagActiveRecently = tvTagActiveRecently;
    this.tvTagCallable = tvTagCallable;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
    this.tvWaitReplayTag = tvWaitReplayTag;
    this.vOnlineTag = vOnlineTag;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply layout params. Attaching is
    // done below instead, so a true attachToParent requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.adapter_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageListItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it survives the break and can be reported
    // after it.
    int id;
    missingId: {
      // Order matters only for the error. If both tvRead and tvTime are absent, tvRead is checked
      // first, so the message names tvRead.
      id = R.id.barrierEnd;
      Barrier barrierEnd = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.layoutBlackedTag;
      // The cast checks the found view's runtime type. A different widget under this id throws
      // ClassCastException instead of taking the missing-id path.
      UserBlackedTagLayout layoutBlackedTag =
          (UserBlackedTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBlackedTag == null) {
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

      id = R.id.tvIntimacy;
      JBTextView tvIntimacy = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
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

      id = R.id.tvRead;
      JBTextView tvRead = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvRecentlyChatTag;
      JBTextView tvRecentlyChatTag = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyChatTag == null) {
        break missingId;
      }

      id = R.id.tvTagActiveRecently;
      JBTextView tvTagActiveRecently = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagActiveRecently == null) {
        break missingId;
      }

      id = R.id.tvTagCallable;
      JBTextView tvTagCallable = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagCallable == null) {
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

      id = R.id.tvWaitReplayTag;
      JBTextView tvWaitReplayTag = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWaitReplayTag == null) {
        break missingId;
      }

      id = R.id.vOnlineTag;
      View vOnlineTag = ViewBindings.findChildViewById(rootView, id);
      if (vOnlineTag == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups returned non-null views.
      return new AdapterMessageListItemBinding((ConstraintLayout) rootView, barrierEnd,
          layoutBlackedTag, layoutLocation, rivAvatar, tvIntimacy, tvLocation, tvMsg, tvName, tvRead,
          tvRecentlyChatTag, tvTagActiveRecently, tvTagCallable, tvTime, tvUnread, tvWaitReplayTag,
          vOnlineTag);
    }
    // Reached only by a break. id then holds the first id that was not found, and getResourceName
    // turns it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and inflate passes
    // it on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
