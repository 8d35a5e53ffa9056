/*
 * Binds the views of help_center_question_item_layout, an arrow JBImageView and two JBTextView
 * children, inside an existing parent rather than under a root of their own. inflate takes no
 * attach flag: it inflates straight into parent and then binds parent. As a result rootView is
 * that parent, and the class offers no getRoot. bind either returns a populated binding or throws
 * naming the first missing child ID.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;

public final class HelpCenterQuestionItemLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivArrow;

  @NonNull
  public final JBTextView tvAnswer;

  @NonNull
  public final JBTextView tvTitle;

  public HelpCenterQuestionItemLayoutBinding(@NonNull View rootView,
      @NonNull JBImageView ivArrow, @NonNull JBTextView tvAnswer, @NonNull JBTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAnswer = tvAnswer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HelpCenterQuestionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though parent is annotated @NonNull, because the annotation is not
    // enforced at run time; without a parent there would be nothing to inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent, and bind then searches parent for them.
    inflater.inflate(R.layout.help_center_question_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HelpCenterQuestionItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.ivArrow;
      JBImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      JBTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored uncast as a View, so any parent type is accepted here.
      return new HelpCenterQuestionItemLayoutBinding(rootView, ivArrow, tvAnswer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
