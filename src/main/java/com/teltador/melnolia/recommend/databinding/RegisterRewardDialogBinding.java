/*
 * Holds typed references to the four child views of the register_reward_dialog layout plus its
 * ConstraintLayout root. inflate builds the layout without attaching it, optionally adds it to
 * parent, and passes the root to bind. bind looks up ivTitle, layoutContent, rv and tvBtn in that
 * order and throws a NullPointerException naming the first one missing, so a returned binding
 * never holds a null view.
 */
package com.teltador.melnolia.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.melnolia.recommend.R;

import androidx.viewbinding.ViewBindings;

public final class RegisterRewardDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView ivTitle;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final JBRecyclerView rv;

  @NonNull
  public final JBImageView tvBtn;

  public RegisterRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBImageView ivTitle, @NonNull ConstraintLayout layoutContent,
      @NonNull JBRecyclerView rv, @NonNull JBImageView tvBtn) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.layoutContent = layoutContent;
    this.rv = rv;
    this.tvBtn = tvBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets parent shape the layout params without attaching, leaving attachment to
    // the optional addView below.
    View root = inflater.inflate(R.layout.register_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterRewardDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips construction and leaves id on the failed lookup; for
    // example, a missing rv stops the search before tvBtn and the message names rv.
    missingId: {
      id = R.id.ivTitle;
      JBImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rv;
      JBRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      JBImageView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // The cast makes a root of any type other than ConstraintLayout fail with a
      // ClassCastException, even when all four views were found.
      return new RegisterRewardDialogBinding((ConstraintLayout) rootView, ivTitle, layoutContent, rv,
          tvBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
