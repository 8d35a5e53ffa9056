/*
 * Holds the LinearLayout root and the icon, title, detail and button views of one
 * welfare_center_adatper_item layout. inflate builds the tree from that layout and binds it; bind
 * finds the four children by id in that order and returns a holder only when all are present,
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.me.R;

public final class WelfareCenterAdatperItemBinding {
  public final LinearLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvTitle;

  public final TextView tvDetail;

  public final TextView tvButton;

  public WelfareCenterAdatperItemBinding(LinearLayout rootView, ImageView ivIcon, TextView tvTitle, TextView tvDetail, TextView tvButton) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvDetail = tvDetail;
    this.tvButton = tvButton;
  }

  public static WelfareCenterAdatperItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the root is added by hand afterwards, so parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.welfare_center_adatper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a layout lacking tvDetail gets past ivIcon and tvTitle, then breaks with id equal
   * to R.id.tvDetail; tvButton is never searched.
   */
  public static WelfareCenterAdatperItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      return new WelfareCenterAdatperItemBinding((LinearLayout) rootView, ivIcon, tvTitle, tvDetail, tvButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
