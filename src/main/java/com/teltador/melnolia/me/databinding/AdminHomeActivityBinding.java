/*
 * Binds the admin home layout, held in a ScrollView, to five typed children: an EditText, a plain
 * TextView and three JBTextView labels. inflate builds the tree from R.layout.admin_home_activity
 * and passes the root to bind. bind finds each child by id and either returns a full binding or
 * throws a NullPointerException naming the first child that is absent.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class AdminHomeActivityBinding {
  public final ScrollView rootView;

  /**
   * Found by R.id.mEtPointsListUid; field names here differ from the ids, and each field's id is
   * the one set just before its lookup in bind.
   */
  public final EditText pointsListUidInput;

  /**
   * Held as a plain TextView, not a JBTextView, so its lookup casts accordingly.
   */
  public final TextView toUserPointsListButton;

  public final JBTextView avatarAuthExamineLabel;

  public final JBTextView sayHiSettingExamineLabel;

  public final JBTextView userInfoExamineLabel;

  public AdminHomeActivityBinding(ScrollView rootView, EditText pointsListUidInput,
      TextView toUserPointsListButton, JBTextView avatarAuthExamineLabel,
      JBTextView sayHiSettingExamineLabel, JBTextView userInfoExamineLabel) {
    this.rootView = rootView;
    this.pointsListUidInput = pointsListUidInput;
    this.toUserPointsListButton = toUserPointsListButton;
    this.avatarAuthExamineLabel = avatarAuthExamineLabel;
    this.sayHiSettingExamineLabel = sayHiSettingExamineLabel;
    this.userInfoExamineLabel = userInfoExamineLabel;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static AdminHomeActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent serves only for layout params here; the root is added below on request, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.admin_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdminHomeActivityBinding bind(View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the first missing child in
    // lookup order, which the message below reports.
    missingId: {
      id = R.id.mEtPointsListUid;
      EditText pointsListUidInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (pointsListUidInput == null) {
        break missingId;
      }

      id = R.id.mTvBtnToUserPointsList;
      TextView toUserPointsListButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toUserPointsListButton == null) {
        break missingId;
      }

      id = R.id.tvAvatarAuthExamine;
      JBTextView avatarAuthExamineLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthExamineLabel == null) {
        break missingId;
      }

      id = R.id.tvSayHiSettingExamine;
      JBTextView sayHiSettingExamineLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (sayHiSettingExamineLabel == null) {
        break missingId;
      }

      id = R.id.tvUserInfoExamine;
      JBTextView userInfoExamineLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (userInfoExamineLabel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a ScrollView.
      return new AdminHomeActivityBinding((ScrollView) rootView, pointsListUidInput,
          toUserPointsListButton, avatarAuthExamineLabel, sayHiSettingExamineLabel,
          userInfoExamineLabel);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
