/*
 * Binds the tag list, subtitle and title of layout_user_info_tag_list by ID under a root, or
 * inflates the layout into a parent and binds that parent.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoTagListBinding {
  public final View rootView;

  public final FlexboxLayout tagList;

  public final TextView tvSubtitle;

  public final JBTextView title;

  public LayoutUserInfoTagListBinding(View rootView, FlexboxLayout tagList,
      TextView tvSubtitle, JBTextView title) {
    this.rootView = rootView;
    this.tagList = tagList;
    this.tvSubtitle = tvSubtitle;
    this.title = title;
  }

  public static LayoutUserInfoTagListBinding bind(View rootView) {
    int id;
    missingId: {
      // tagList is read from layoutTagList and title from tvTitle, so messages for those use the
      // IDs, not the field names. The FlexboxLayout cast needs that library class or a subclass.
      id = R.id.layoutTagList;
      FlexboxLayout tagList = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      // tvSubtitle is cast to the platform TextView while title needs JBTextView. Changing either
      // class in the layout therefore affects only its own cast.
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView title = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutUserInfoTagListBinding(rootView, tagList, tvSubtitle, title);
    }
    // Only a break reaches here, and id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutUserInfoTagListBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent fails here with a NullPointerException carrying the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached under parent, so bind searches parent to find them.
    inflater.inflate(R.layout.layout_user_info_tag_list, parent);
    return bind(parent);
  }
}
