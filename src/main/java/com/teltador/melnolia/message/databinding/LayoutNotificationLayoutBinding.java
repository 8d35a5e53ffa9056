/*
 * Holds the views of an in-app notification card: a logo, a content container, a button text, a
 * message and a title. inflate puts the layout's views into a supplied parent and then binds that
 * parent. bind finds the five children in order and throws a NullPointerException naming the first
 * one missing, so a holder is only built when all are present.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutNotificationLayoutBinding {
  /**
   * When created through inflate this is the parent argument, since the layout's views were added
   * into it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final JBTextView tvButton;

  @NonNull
  public final JBTextView tvMessage;

  @NonNull
  public final JBTextView tvTitle;

  public LayoutNotificationLayoutBinding(@NonNull View rootView, @NonNull RoundedImageView ivLogo,
      @NonNull ConstraintLayout layoutContent, @NonNull JBTextView tvButton,
      @NonNull JBTextView tvMessage, @NonNull JBTextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutContent = layoutContent;
    this.tvButton = tvButton;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves the failing id for the
    // error message.
    missingId: {
      id = R.id.ivLogo;
      // The cast requires the view with this id to be a RoundedImageView. Any other class raises
      // ClassCastException here.
      RoundedImageView ivLogo = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvButton;
      JBTextView tvButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      JBTextView tvMessage = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView tvTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Three arguments are JBTextViews. Keeping them in constructor order matters, since a swap
      // compiles and silently mislabels the button, message and title.
      return new LayoutNotificationLayoutBinding(rootView, ivLogo, layoutContent, tvButton, tvMessage,
          tvTitle);
    }
    // getResourceName gives the "package:type/name" form of the id that failed. For example, a
    // missing tvButton is reported after ivLogo and layoutContent were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without this check, a null parent would only surface inside the inflater. The annotation
    // does not reject null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to parent and the method's return value is parent, which bind then
    // searches.
    inflater.inflate(R.layout.layout_notification_layout, parent);
    return bind(parent);
  }
}
