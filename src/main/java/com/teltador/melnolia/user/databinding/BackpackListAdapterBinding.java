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
 * Field names differ from the layout ids. icon is ivIcon, statusIcon is ivStatus and iconLayout is
 * layoutIcon, and the text fields map to tvDesc, tvName, tvNum and tvTime.
 */
public final class BackpackListAdapterBinding {
  public final ConstraintLayout rootView;

  public final JBImageView icon;

  public final JBImageView statusIcon;

  public final FrameLayout iconLayout;

  public final JBTextView descText;

  public final JBTextView nameText;

  public final JBTextView numText;

  public final JBTextView timeText;

  public BackpackListAdapterBinding(ConstraintLayout rootView, JBImageView icon,
      JBImageView statusIcon, FrameLayout iconLayout,
      JBTextView descText, JBTextView nameText, JBTextView numText,
      JBTextView timeText) {
    this.rootView = rootView;
    this.icon = icon;
    this.statusIcon = statusIcon;
    this.iconLayout = iconLayout;
    this.descText = descText;
    this.nameText = nameText;
    this.numText = numText;
    this.timeText = timeText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BackpackListAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.backpack_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow constructor order, and the root must be a ConstraintLayout for the final cast.
   */
  public static BackpackListAdapterBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Renaming an id in the layout means changing it here, not the field name. The exception
      // reports the id's resource name, not the field name.
      id = R.id.ivIcon;
      JBImageView icon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      JBImageView statusIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      FrameLayout iconLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      JBTextView descText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvName;
      JBTextView nameText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvNum;
      JBTextView numText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      JBTextView timeText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new BackpackListAdapterBinding((ConstraintLayout) rootView, icon, statusIcon,
          iconLayout, descText, nameText, numText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
