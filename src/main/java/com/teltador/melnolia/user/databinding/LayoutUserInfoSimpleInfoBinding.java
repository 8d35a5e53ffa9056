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

/**
 * Holds the nine views of layout_user_info_simple_info: tags, levels, location and text fields.
 */
public final class LayoutUserInfoSimpleInfoBinding {
  public final View rootView;

  public final UserSexAndAgeView ageGender;

  public final UserBlackedTagLayout blackedTag;

  public final UserLevelLayout charmLevel;

  public final LinearLayout ipLocation;

  public final UserOnlineTagLayout online;

  public final UserLevelLayout wealthLevel;

  public final JBTextView location;

  public final JBTextView nickname;

  public final JBTextView remark;

  public LayoutUserInfoSimpleInfoBinding(View rootView,
      UserSexAndAgeView ageGender, UserBlackedTagLayout blackedTag,
      UserLevelLayout charmLevel, LinearLayout ipLocation,
      UserOnlineTagLayout online, UserLevelLayout wealthLevel,
      JBTextView location, JBTextView nickname, JBTextView remark) {
    this.rootView = rootView;
    this.ageGender = ageGender;
    this.blackedTag = blackedTag;
    this.charmLevel = charmLevel;
    this.ipLocation = ipLocation;
    this.online = online;
    this.wealthLevel = wealthLevel;
    this.location = location;
    this.nickname = nickname;
    this.remark = remark;
  }

  /**
   * All nine views are required. The first one absent, in field order, is named in the exception,
   * and no partial binding is returned.
   */
  public static LayoutUserInfoSimpleInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutAgeGender;
      UserSexAndAgeView ageGender = (UserSexAndAgeView) ViewBindings.findChildViewById(rootView, id);
      if (ageGender == null) {
        break missingId;
      }

      id = R.id.layoutBlackedTag;
      UserBlackedTagLayout blackedTag = (UserBlackedTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (blackedTag == null) {
        break missingId;
      }

      id = R.id.layoutCharmLevel;
      // charmLevel and wealthLevel are both UserLevelLayout, so the casts cannot tell them apart.
      // Only layoutCharmLevel and layoutWealthLevel decide which is which.
      UserLevelLayout charmLevel = (UserLevelLayout) ViewBindings.findChildViewById(rootView, id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.id.layoutIpLocation;
      // ipLocation is cast to a plain LinearLayout, so any LinearLayout or subclass at this ID
      // passes.
      LinearLayout ipLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ipLocation == null) {
        break missingId;
      }

      id = R.id.layoutOnline;
      UserOnlineTagLayout online = (UserOnlineTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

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
      JBTextView remark = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      return new LayoutUserInfoSimpleInfoBinding(rootView, ageGender, blackedTag, charmLevel,
          ipLocation, online, wealthLevel, location, nickname, remark);
    }
    // If, for example, tvNickname and tvRemark are both absent, tvNickname is reported because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates into parent and binds parent, so a null parent is rejected before inflating.
   */
  public static LayoutUserInfoSimpleInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_user_info_simple_info, parent);
    return bind(parent);
  }
}
