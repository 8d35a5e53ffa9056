/*
 * Binds the four views of check_in_history_item_layout by inflating the layout into a required
 * parent and searching that parent. rootView is the parent itself. If the parent already holds
 * views with these IDs, the first ones in child order are the ones bound.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class CheckInHistoryItemLayoutBinding {
  public final View rootView;

  public final JBImageView ivIcon;

  /**
   * A plain TextView, unlike the other text fields in this binding.
   */
  public final TextView tvChecked;

  public final JBTextView tvDay;

  public final JBTextView tvTips;

  public CheckInHistoryItemLayoutBinding(View rootView, JBImageView ivIcon,
      TextView tvChecked, JBTextView tvDay, JBTextView tvTips) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvChecked = tvChecked;
    this.tvDay = tvDay;
    this.tvTips = tvTips;
  }

  public static CheckInHistoryItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is attached during inflation, so a null parent is rejected before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.check_in_history_item_layout, parent);
    // Returns a binding on the parent, not on a new item root, so there is no separate item view
    // to add or remove.
    return bind(parent);
  }

  public static CheckInHistoryItemLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      JBImageView ivIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvChecked;
      TextView tvChecked = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tvDay;
      JBTextView tvDay = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvTips;
      JBTextView tvTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The lookups above ran in the order ivIcon, tvChecked, tvDay, tvTips. Reaching here means
      // all four were found.
      return new CheckInHistoryItemLayoutBinding((View) rootView, ivIcon, tvChecked, tvDay, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
