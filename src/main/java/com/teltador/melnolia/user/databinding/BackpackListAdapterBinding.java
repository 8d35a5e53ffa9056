/*
 * Inflates the backpack_list_adapter layout and binds its ConstraintLayout root with two
 * JBImageViews, a FrameLayout and four JBTextViews. inflate creates the tree and calls bind. bind
 * looks up the seven children in a fixed order and throws a NullPointerException naming the first
 * id that is missing. Two fields carry names other than their ids, so a failure message shows the
 * layout id rather than the field name.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

/**
 * Field names differ from the layout ids. ivIcon is ivIcon, ivStatus is ivStatus and iconLayout is
 * layoutIcon, and the text fields map to tvDesc, tvName, tvNum and tvTime.
 */
public final class BackpackListAdapterBinding {
  public final ConstraintLayout rootView;

  public final JBImageView ivIcon;

  public final JBImageView ivStatus;

  public final FrameLayout iconLayout;

  public final JBTextView tvDesc;

  public final JBTextView tvName;

  public final JBTextView tvNum;

  public final JBTextView timeText;

  /**
   * Parameter order follows the order bind finds the views, and bind passes them positionally.
   * Reordering either side would silently swap views of the same type, for example the four
   * JBTextViews.
   */
  public BackpackListAdapterBinding(ConstraintLayout rootView, JBImageView ivIcon,
      JBImageView ivStatus, FrameLayout iconLayout,
      JBTextView tvDesc, JBTextView tvName, JBTextView tvNum,
      JBTextView timeText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivStatus = ivStatus;
    this.iconLayout = iconLayout;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.timeText = timeText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BackpackListAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent supplies layout params; the root joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.backpack_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BackpackListAdapterBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      JBImageView ivIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      JBImageView ivStatus = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // If this lookup fails, id holds R.id.layoutIcon, so the exception names layoutIcon and not
      // the iconLayout field.
      id = R.id.layoutIcon;
      FrameLayout iconLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      JBTextView tvDesc = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      JBTextView tvName = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      JBTextView tvNum = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // A failure here names tvTime in the message, since the text comes from the resource id, not
      // from the timeText field.
      id = R.id.tvTime;
      JBTextView timeText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // after every child was found.
      return new BackpackListAdapterBinding((ConstraintLayout) rootView, ivIcon, ivStatus,
          iconLayout, tvDesc, tvName, tvNum, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
