/*
 * Binds the nine header views of layout_user_info_simple_info: the nickname, remark, location, age
 * and gender, charm and wealth levels, and the online and blacked tags. bind looks each one up by
 * ID beneath a root in field order and throws a NullPointerException naming the first that is
 * absent. inflate adds the layout to a non-null parent and binds the parent.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.widget.UserBlackedTagLayout;
import com.teltador.melnolia.appbase.widget.UserLevelLayout;
import com.teltador.melnolia.appbase.widget.UserOnlineTagLayout;
import com.teltador.melnolia.appbase.widget.UserSexAndAgeView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoSimpleInfoBinding {
  /**
   * The view that bind searched under, which for an inflate result is the parent argument.
   */
  public final View rootView;

  public final UserSexAndAgeView ageGender;

  public final UserBlackedTagLayout layoutBlackedTag;

  public final UserLevelLayout charmLevel;

  public final LinearLayout layoutIpLocation;

  public final UserOnlineTagLayout layoutOnline;

  public final UserLevelLayout wealthLevel;

  public final JBTextView location;

  public final JBTextView nickname;

  public final JBTextView tvRemark;

  /**
   * Only stores the views and checks nothing, so nulls passed here stay in the fields.
   */
  public LayoutUserInfoSimpleInfoBinding(View rootView,
      UserSexAndAgeView ageGender, UserBlackedTagLayout layoutBlackedTag,
      UserLevelLayout charmLevel, LinearLayout layoutIpLocation,
      UserOnlineTagLayout layoutOnline, UserLevelLayout wealthLevel,
      JBTextView location, JBTextView nickname, JBTextView tvRemark) {
    this.rootView = rootView;
    this.ageGender = ageGender;
    this.layoutBlackedTag = layoutBlackedTag;
    this.charmLevel = charmLevel;
    this.layoutIpLocation = layoutIpLocation;
    this.layoutOnline = layoutOnline;
    this.wealthLevel = wealthLevel;
    this.location = location;
    this.nickname = nickname;
    this.tvRemark = tvRemark;
  }

  public static LayoutUserInfoSimpleInfoBinding bind(View rootView) {
    int id;
    missingId: {
      // Five fields differ from their IDs: ageGender from layoutAgeGender, charmLevel from
      // layoutCharmLevel, wealthLevel from layoutWealthLevel, location from tvLocation and
      // nickname from tvNickname. Error messages use the ID form.
      id = R.id.layoutAgeGender;
      UserSexAndAgeView ageGender = (UserSexAndAgeView) ViewBindings.findChildViewById(rootView, id);
      if (ageGender == null) {
        break missingId;
      }

      id = R.id.layoutBlackedTag;
      UserBlackedTagLayout layoutBlackedTag = (UserBlackedTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBlackedTag == null) {
        break missingId;
      }

      id = R.id.layoutCharmLevel;
      UserLevelLayout charmLevel = (UserLevelLayout) ViewBindings.findChildViewById(rootView, id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.id.layoutIpLocation;
      // layoutIpLocation is cast to a plain LinearLayout, so any LinearLayout or subclass at this ID
      // passes.
      LinearLayout layoutIpLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIpLocation == null) {
        break missingId;
      }

      id = R.id.layoutOnline;
      UserOnlineTagLayout layoutOnline = (UserOnlineTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOnline == null) {
        break missingId;
      }

      // charmLevel and wealthLevel share UserLevelLayout and are told apart only by ID, so
      // swapping the two IDs in the layout would swap the fields without any error.
      id = R.id.layoutWealthLevel;
      UserLevelLayout wealthLevel = (UserLevelLayout) ViewBindings.findChildViewById(rootView, id);
      if (wealthLevel == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      JBTextView location = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      JBTextView nickname = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      JBTextView tvRemark = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new LayoutUserInfoSimpleInfoBinding(rootView, ageGender, layoutBlackedTag, charmLevel,
          layoutIpLocation, layoutOnline, wealthLevel, location, nickname, tvRemark);
    }
    // For example, with layoutOnline and tvRemark both absent, the fifth lookup breaks first, id
    // stays at R.id.layoutOnline, and only that ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutUserInfoSimpleInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means parent is what bind searches and what rootView holds.
    inflater.inflate(R.layout.layout_user_info_simple_info, parent);
    return bind(parent);
  }
}
