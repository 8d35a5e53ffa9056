/*
 * Binds the chat_vh_guide_card layout: a ConstraintLayout root with a background JBImageView and
 * three JBTextView children. inflate creates the view tree, bind verifies the four IDs in order,
 * and getRoot exposes the root as its concrete ConstraintLayout type.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class ChatVhGuideCardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView ivBg;

  @NonNull
  public final JBTextView tvButton;

  @NonNull
  public final JBTextView tvContent;

  @NonNull
  public final JBTextView tvSubTitle;

  public ChatVhGuideCardBinding(@NonNull ConstraintLayout rootView, @NonNull JBImageView ivBg,
      @NonNull JBTextView tvButton, @NonNull JBTextView tvContent,
      @NonNull JBTextView tvSubTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVhGuideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_vh_guide_card, parent, false);
    // Adds the freshly inflated root to parent only on request; true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhGuideCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a break exits with id naming the missing view; for example,
    // ivBg found but tvButton absent leaves id as tvButton's ID.
    missingId: {
      id = R.id.ivBg;
      JBImageView ivBg = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvButton;
      JBTextView tvButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      JBTextView tvContent = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      JBTextView tvSubTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // All four children exist here; the root cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new ChatVhGuideCardBinding((ConstraintLayout) rootView, ivBg, tvButton, tvContent,
          tvSubTitle);
    }
    // The resource name makes the message readable instead of showing the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
