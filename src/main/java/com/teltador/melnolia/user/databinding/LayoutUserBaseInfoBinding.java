package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.melnolia.user.R;
import com.teltador.melnolia.user.info.moreinfo.UserInfoItemLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the ten item rows of layout_user_base_info. Every row has the same type,
 * UserInfoItemLayout.
 */
public final class LayoutUserBaseInfoBinding {
  public final View rootView;

  public final UserInfoItemLayout constellation;

  public final UserInfoItemLayout currentCity;

  public final UserInfoItemLayout emotionalState;

  public final UserInfoItemLayout height;

  public final UserInfoItemLayout hometown;

  public final UserInfoItemLayout income;

  public final UserInfoItemLayout occupation;

  public final UserInfoItemLayout uid;

  public final UserInfoItemLayout weight;

  public final UserInfoItemLayout zodiacs;

  public LayoutUserBaseInfoBinding(View rootView,
      UserInfoItemLayout constellation, UserInfoItemLayout currentCity,
      UserInfoItemLayout emotionalState, UserInfoItemLayout height,
      UserInfoItemLayout hometown, UserInfoItemLayout income,
      UserInfoItemLayout occupation, UserInfoItemLayout uid,
      UserInfoItemLayout weight, UserInfoItemLayout zodiacs) {
    this.rootView = rootView;
    this.constellation = constellation;
    this.currentCity = currentCity;
    this.emotionalState = emotionalState;
    this.height = height;
    this.hometown = hometown;
    this.income = income;
    this.occupation = occupation;
    this.uid = uid;
    this.weight = weight;
    this.zodiacs = zodiacs;
  }

  /**
   * Looks the items up in the order of the fields and stops at the first absent one. For example,
   * if both layoutItemHeight and layoutItemZodiacs are absent, the message names layoutItemHeight
   * because it is checked fourth and zodiacs last.
   */
  public static LayoutUserBaseInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutItemConstellation;
      // All ten casts share one type, so only the resource IDs keep the rows apart. Swapping two
      // IDs would bind the wrong rows without any error.
      UserInfoItemLayout constellation = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (constellation == null) {
        break missingId;
      }

      id = R.id.layoutItemCurrentCity;
      UserInfoItemLayout currentCity = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentCity == null) {
        break missingId;
      }

      id = R.id.layoutItemEmotionalState;
      UserInfoItemLayout emotionalState = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (emotionalState == null) {
        break missingId;
      }

      id = R.id.layoutItemHeight;
      UserInfoItemLayout height = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.layoutItemHometown;
      UserInfoItemLayout hometown = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (hometown == null) {
        break missingId;
      }

      id = R.id.layoutItemIncome;
      UserInfoItemLayout income = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.layoutItemOccupation;
      UserInfoItemLayout occupation = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.layoutItemUid;
      UserInfoItemLayout uid = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      id = R.id.layoutItemWeight;
      UserInfoItemLayout weight = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.layoutItemZodiacs;
      UserInfoItemLayout zodiacs = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (zodiacs == null) {
        break missingId;
      }

      return new LayoutUserBaseInfoBinding(rootView, constellation, currentCity, emotionalState,
          height, hometown, income, occupation, uid, weight, zodiacs);
    }
    // Only the first missing ID is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates into parent and binds against parent, so parent is required and ends up as rootView.
   */
  public static LayoutUserBaseInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_user_base_info, parent);
    return bind(parent);
  }
}
