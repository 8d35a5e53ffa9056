/*
 * Collects the ten UserInfoItemLayout rows of layout_user_base_info into one holder with a field
 * per row. bind finds every row by ID beneath a root and throws a NullPointerException naming the
 * first ID it cannot find, so a holder returned by bind has all ten fields set. inflate attaches
 * the layout to a non-null parent and binds that parent, so its result is rooted at the parent.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.melnolia.user.R;
import com.teltador.melnolia.user.info.moreinfo.UserInfoItemLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserBaseInfoBinding {
  /**
   * The root that bind searched under; for a holder made by inflate, it is the parent that was
   * passed in.
   */
  public final View rootView;

  public final UserInfoItemLayout layoutItemConstellation;

  public final UserInfoItemLayout layoutItemCurrentCity;

  public final UserInfoItemLayout layoutItemEmotionalState;

  public final UserInfoItemLayout layoutItemHeight;

  public final UserInfoItemLayout layoutItemHometown;

  public final UserInfoItemLayout layoutItemIncome;

  public final UserInfoItemLayout layoutItemOccupation;

  public final UserInfoItemLayout layoutItemUid;

  public final UserInfoItemLayout layoutItemWeight;

  public final UserInfoItemLayout layoutItemZodiacs;

  /**
   * Stores the ten rows as given with no null checks; a holder built here directly, rather than
   * through bind, can carry null fields.
   */
  public LayoutUserBaseInfoBinding(View rootView,
      UserInfoItemLayout layoutItemConstellation, UserInfoItemLayout layoutItemCurrentCity,
      UserInfoItemLayout layoutItemEmotionalState, UserInfoItemLayout layoutItemHeight,
      UserInfoItemLayout layoutItemHometown, UserInfoItemLayout layoutItemIncome,
      UserInfoItemLayout layoutItemOccupation, UserInfoItemLayout layoutItemUid,
      UserInfoItemLayout layoutItemWeight, UserInfoItemLayout layoutItemZodiacs) {
    this.rootView = rootView;
    this.layoutItemConstellation = layoutItemConstellation;
    this.layoutItemCurrentCity = layoutItemCurrentCity;
    this.layoutItemEmotionalState = layoutItemEmotionalState;
    this.layoutItemHeight = layoutItemHeight;
    this.layoutItemHometown = layoutItemHometown;
    this.layoutItemIncome = layoutItemIncome;
    this.layoutItemOccupation = layoutItemOccupation;
    this.layoutItemUid = layoutItemUid;
    this.layoutItemWeight = layoutItemWeight;
    this.layoutItemZodiacs = layoutItemZodiacs;
  }

  /**
   * Looks the items up in the order of the fields and stops at the first absent one. For example,
   * if both layoutItemHeight and layoutItemZodiacs are absent, the message names layoutItemHeight
   * because it is checked fourth and layoutItemZodiacs last.
   */
  public static LayoutUserBaseInfoBinding bind(View rootView) {
    int id;
    // Every ID in this block matches its field name, so a message names the field directly. A view
    // found under the right ID but of another class fails its cast with ClassCastException and
    // never reaches the null check.
    missingId: {
      id = R.id.layoutItemConstellation;
      UserInfoItemLayout layoutItemConstellation = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemConstellation == null) {
        break missingId;
      }

      id = R.id.layoutItemCurrentCity;
      UserInfoItemLayout layoutItemCurrentCity = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCurrentCity == null) {
        break missingId;
      }

      id = R.id.layoutItemEmotionalState;
      UserInfoItemLayout layoutItemEmotionalState = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemEmotionalState == null) {
        break missingId;
      }

      id = R.id.layoutItemHeight;
      UserInfoItemLayout layoutItemHeight = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemHeight == null) {
        break missingId;
      }

      id = R.id.layoutItemHometown;
      UserInfoItemLayout layoutItemHometown = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemHometown == null) {
        break missingId;
      }

      id = R.id.layoutItemIncome;
      UserInfoItemLayout layoutItemIncome = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemIncome == null) {
        break missingId;
      }

      id = R.id.layoutItemOccupation;
      UserInfoItemLayout layoutItemOccupation = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemOccupation == null) {
        break missingId;
      }

      id = R.id.layoutItemUid;
      UserInfoItemLayout layoutItemUid = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemUid == null) {
        break missingId;
      }

      id = R.id.layoutItemWeight;
      UserInfoItemLayout layoutItemWeight = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemWeight == null) {
        break missingId;
      }

      id = R.id.layoutItemZodiacs;
      UserInfoItemLayout layoutItemZodiacs = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemZodiacs == null) {
        break missingId;
      }

      return new LayoutUserBaseInfoBinding(rootView, layoutItemConstellation, layoutItemCurrentCity, layoutItemEmotionalState,
          layoutItemHeight, layoutItemHometown, layoutItemIncome, layoutItemOccupation, layoutItemUid, layoutItemWeight, layoutItemZodiacs);
    }
    // Reached only by a break, with id left at the failing lookup. If layoutItemIncome is absent,
    // the first five lookups succeed, the sixth sets id to R.id.layoutItemIncome and breaks, and
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutUserBaseInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent throws NullPointerException with the message parent before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the rows under parent, so bind(parent) finds them among
    // its descendants and the returned rootView is parent.
    inflater.inflate(R.layout.layout_user_base_info, parent);
    return bind(parent);
  }
}
