/*
 * Binds the invited_user_list_adapter layout: a ConstraintLayout root holding an online-tag image,
 * a FlexboxLayout, a rounded avatar and four JBTextView children. inflate creates the tree
 * detached, optionally adds it to parent, then calls bind. bind looks up the seven children by ID
 * in a fixed order and returns a populated binding or throws naming the first missing ID. Every
 * field is final and non-null once construction succeeds.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.me.R;

public final class InvitedUserListAdapterBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView ivUserOnlineTag;

  @NonNull
  public final FlexboxLayout layoutFbl;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final JBTextView tvInfo;

  @NonNull
  public final JBTextView tvName;

  @NonNull
  public final JBTextView tvTotalPoints;

  @NonNull
  public final JBTextView tvTotalPointsLabel;

  public InvitedUserListAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBImageView ivUserOnlineTag, @NonNull FlexboxLayout layoutFbl,
      @NonNull RoundedImageView rivAvatar, @NonNull JBTextView tvInfo, @NonNull JBTextView tvName,
      @NonNull JBTextView tvTotalPoints, @NonNull JBTextView tvTotalPointsLabel) {
    this.rootView = rootView;
    this.ivUserOnlineTag = ivUserOnlineTag;
    this.layoutFbl = layoutFbl;
    this.rivAvatar = rivAvatar;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTotalPoints = tvTotalPoints;
    this.tvTotalPointsLabel = tvTotalPointsLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitedUserListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent only lends layout parameters; addView
    // attaches afterwards, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.invited_user_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitedUserListAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The lookups run in the order shown, ivUserOnlineTag through tvTotalPointsLabel. A layout
      // lacking both rivAvatar and tvName therefore reports rivAvatar, since the block exits at
      // the first null.
      id = R.id.ivUserOnlineTag;
      JBImageView ivUserOnlineTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserOnlineTag == null) {
        break missingId;
      }

      id = R.id.layoutFbl;
      // findChildViewById is generic, so a view of another class under this ID throws
      // ClassCastException at this assignment rather than taking the missing-ID path.
      FlexboxLayout layoutFbl = ViewBindings.findChildViewById(rootView, id);
      if (layoutFbl == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      JBTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      JBTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalPoints;
      JBTextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.tvTotalPointsLabel;
      JBTextView tvTotalPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPointsLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all seven children were found.
      return new InvitedUserListAdapterBinding((ConstraintLayout) rootView, ivUserOnlineTag,
          layoutFbl, rivAvatar, tvInfo, tvName, tvTotalPoints, tvTotalPointsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
