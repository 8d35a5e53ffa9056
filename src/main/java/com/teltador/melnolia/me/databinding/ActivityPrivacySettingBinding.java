/*
 * Binds the privacy setting layout to typed fields. inflate builds the view tree from
 * R.layout.activity_privacy_setting and hands its root to bind. bind finds five LabelSwitchLayout
 * children by id and stores them with the root, and it can also be called by itself on a tree that
 * already exists. A binding is made whole or not at all: the first child that cannot be found
 * stops bind with a NullPointerException naming its id.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltador.melnolia.appbase.widget.LabelSwitchLayout;
import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPrivacySettingBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  public final LinearLayout rootView;

  public final LabelSwitchLayout layoutFriendsOnlineNotify;

  public final LabelSwitchLayout layoutHideBusyCall;

  public final LabelSwitchLayout layoutHideUserLevel;

  public final LabelSwitchLayout layoutLocation;

  public final LabelSwitchLayout layoutPersonalizedRecommend;

  public ActivityPrivacySettingBinding(LinearLayout rootView,
      LabelSwitchLayout layoutFriendsOnlineNotify, LabelSwitchLayout layoutHideBusyCall,
      LabelSwitchLayout layoutHideUserLevel, LabelSwitchLayout layoutLocation,
      LabelSwitchLayout layoutPersonalizedRecommend) {
    this.rootView = rootView;
    this.layoutFriendsOnlineNotify = layoutFriendsOnlineNotify;
    this.layoutHideBusyCall = layoutHideBusyCall;
    this.layoutHideUserLevel = layoutHideUserLevel;
    this.layoutLocation = layoutLocation;
    this.layoutPersonalizedRecommend = layoutPersonalizedRecommend;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivacySettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for that parent; the
    // root is added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrivacySettingBinding bind(View rootView) {
    int id;
    // id is set before each search, so after a break it still holds the id that was not found,
    // which is the first missing one in this order; later lookups are skipped.
    missingId: {
      id = R.id.layoutFriendsOnlineNotify;
      LabelSwitchLayout layoutFriendsOnlineNotify = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendsOnlineNotify == null) {
        break missingId;
      }

      id = R.id.layoutHideBusyCall;
      LabelSwitchLayout layoutHideBusyCall = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHideBusyCall == null) {
        break missingId;
      }

      id = R.id.layoutHideUserLevel;
      LabelSwitchLayout layoutHideUserLevel = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHideUserLevel == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LabelSwitchLayout layoutLocation = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutPersonalizedRecommend;
      LabelSwitchLayout layoutPersonalizedRecommend = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalizedRecommend == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, layoutFriendsOnlineNotify,
          layoutHideBusyCall, layoutHideUserLevel, layoutLocation, layoutPersonalizedRecommend);
    }
    // Reached only through a break; the resource name makes the message readable instead of
    // showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
