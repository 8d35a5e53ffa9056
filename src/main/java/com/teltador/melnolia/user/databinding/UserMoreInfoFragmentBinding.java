/*
 * Keeps typed references to the views of the user_more_info_fragment layout: an auth layout, a
 * base info layout and a title text view under a LinearLayout root. inflate builds the layout and
 * hands its root to bind. bind checks the three children in a fixed order and either returns a
 * binding holding all of them or throws a NullPointerException that names the first one not found.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.user.R;
import com.teltador.melnolia.user.info.moreinfo.UserBaseInfoLayout;
import com.teltador.melnolia.user.info.moreinfo.UserInfoAuthLayout;

public final class UserMoreInfoFragmentBinding {
  public final LinearLayout rootView;

  public final UserInfoAuthLayout layoutAuth;

  public final UserBaseInfoLayout layoutUserInfo;

  public final JBTextView tvBaseInfoTitle;

  public UserMoreInfoFragmentBinding(LinearLayout rootView,
      UserInfoAuthLayout layoutAuth, UserBaseInfoLayout layoutUserInfo,
      JBTextView tvBaseInfoTitle) {
    this.rootView = rootView;
    this.layoutAuth = layoutAuth;
    this.layoutUserInfo = layoutUserInfo;
    this.tvBaseInfoTitle = tvBaseInfoTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserMoreInfoFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.user_more_info_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order layoutAuth, layoutUserInfo, tvBaseInfoTitle; if the last two are both
   * missing, id still holds R.id.layoutUserInfo when the block is left, so only that name is
   * reported.
   */
  public static UserMoreInfoFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layoutAuth;
      UserInfoAuthLayout layoutAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuth == null) {
        break missingId;
      }

      id = R.id.layoutUserInfo;
      UserBaseInfoLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.tvBaseInfoTitle;
      JBTextView tvBaseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfoTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new UserMoreInfoFragmentBinding((LinearLayout) rootView, layoutAuth, layoutUserInfo,
          tvBaseInfoTitle);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
