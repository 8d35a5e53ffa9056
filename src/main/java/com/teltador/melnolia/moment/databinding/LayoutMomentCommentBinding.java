/*
 * Holds typed references to the eight views of the moment comment row, found once so callers skip
 * repeated lookups. inflate adds the layout's views straight into the given parent and then binds
 * with that parent as root, so getRoot returns the parent itself. bind walks the ids in a fixed
 * order and either builds the binding from all eight views or throws, naming the first id it could
 * not find.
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

public final class LayoutMomentCommentBinding {
  /**
   * The view the lookups ran against; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyNickname;

  @NonNull
  public final TextView tvTime;

  private LayoutMomentCommentBinding(@NonNull View rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivLike, @NonNull TextView tvContent, @NonNull TextView tvLikeNum, @NonNull TextView tvNickname, @NonNull TextView tvReply, @NonNull TextView tvReplyNickname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvNickname = tvNickname;
    this.tvReply = tvReply;
    this.tvReplyNickname = tvReplyNickname;
    this.tvTime = tvTime;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentCommentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate with a non-null parent attaches the new views to parent and returns
    // parent, which is why bind is given parent and the return value is dropped.
    inflater.inflate(R.layout.layout_moment_comment, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view just
    // tried, so the code after the block knows which view was missing; ivAvatar is checked first,
    // so if both it and tvTime are absent, ivAvatar is the one reported.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyNickname;
      TextView tvReplyNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNickname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutMomentCommentBinding(rootView, ivAvatar, ivLike, tvContent, tvLikeNum, tvNickname, tvReply, tvReplyNickname, tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
