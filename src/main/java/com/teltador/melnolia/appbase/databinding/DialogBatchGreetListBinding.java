/*
 * Gives typed access to the views of the dialog_batch_greet_list layout, whose content is inflated
 * straight into a caller-supplied parent rather than under a root of its own. inflate adds the
 * layout's views to parent and then runs bind on parent itself. As a result, rootView is the
 * parent, and the lookups search everything inside it. bind can also be called directly on any
 * view that already contains these ids.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBatchGreetListBinding {
  /**
   * Typed only as View because it is whatever container bind was given, such as the parent passed
   * to inflate, not a view produced by this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView btnStartGreet;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final JBImageView ivBtnClose;

  @NonNull
  public final JBImageView ivTitle;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final JBRecyclerView rv;

  @NonNull
  public final JBTextView tvTag;

  @NonNull
  public final JBTextView tvTips;

  public DialogBatchGreetListBinding(@NonNull View rootView, @NonNull JBImageView btnStartGreet,
      @NonNull ConstraintLayout contentLayout, @NonNull JBImageView ivBtnClose,
      @NonNull JBImageView ivTitle, @NonNull ConstraintLayout mainLayout,
      @NonNull JBRecyclerView rv, @NonNull JBTextView tvTag, @NonNull JBTextView tvTips) {
    this.rootView = rootView;
    this.btnStartGreet = btnStartGreet;
    this.contentLayout = contentLayout;
    this.ivBtnClose = ivBtnClose;
    this.ivTitle = ivTitle;
    this.mainLayout = mainLayout;
    this.rv = rv;
    this.tvTag = tvTag;
    this.tvTips = tvTips;
  }

  /**
   * Takes no attach flag: parent is required and always receives the inflated views.
   */
  @NonNull
  public static DialogBatchGreetListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent becomes the bind root, so a null parent is rejected here with the message "parent",
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout to parent; its return
    // value is ignored because bind reads from parent directly.
    inflater.inflate(R.layout.dialog_batch_greet_list, parent);
    // Binding parent means ids are searched among all of parent's children, including views that
    // were there before inflation, so an earlier view carrying one of these ids can be the one
    // returned.
    return bind(parent);
  }

  @NonNull
  public static DialogBatchGreetListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and the first missing id ends the sequence, with id keeping
    // that value for the error message.
    missingId: {
      id = R.id.btnStartGreet;
      JBImageView btnStartGreet = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnStartGreet == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivBtnClose;
      JBImageView ivBtnClose = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      JBImageView ivTitle = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      JBRecyclerView rv = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvTag;
      JBTextView tvTag = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTips;
      JBTextView tvTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is not cast here, unlike the layouts with a typed root, so a root of any View
      // type is accepted.
      return new DialogBatchGreetListBinding(rootView, btnStartGreet, contentLayout, ivBtnClose,
          ivTitle, mainLayout, rv, tvTag, tvTips);
    }
    // Example: a parent lacking rv reaches this line with id equal to R.id.rv, and the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
