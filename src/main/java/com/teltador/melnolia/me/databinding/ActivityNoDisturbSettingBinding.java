/*
 * Binds the nine LabelSwitchLayout rows of activity_no_disturb_setting to final fields. inflate
 * creates the view tree and passes the root to bind, which finds each row by id in declaration
 * order. The binding is constructed only once all nine are found; otherwise bind throws and names
 * the first absent id. getRoot returns the LinearLayout root that holds them.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.appbase.widget.LabelSwitchLayout;
import com.teltador.melnolia.me.R;

public final class ActivityNoDisturbSettingBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to this type, so the layout's top
   * element must be a LinearLayout.
   */
  public final LinearLayout rootView;

  public final LabelSwitchLayout layoutMessageNotify;

  public final LabelSwitchLayout layoutMessageSound;

  public final LabelSwitchLayout layoutVibrate;

  public final LabelSwitchLayout layoutCallRing;

  public final LabelSwitchLayout layoutFastCallPair;

  public final LabelSwitchLayout layoutAcceptVideoMatch;

  public final LabelSwitchLayout layoutSysGreet;

  public final LabelSwitchLayout layoutStrangerMessage;

  public final LabelSwitchLayout layoutCallInvite;

  /**
   * Stores already-resolved views without checks; bind is the path that ensures none of them is
   * null.
   */
  public ActivityNoDisturbSettingBinding(LinearLayout rootView, LabelSwitchLayout layoutMessageNotify, LabelSwitchLayout layoutMessageSound, LabelSwitchLayout layoutVibrate, LabelSwitchLayout layoutCallRing, LabelSwitchLayout layoutFastCallPair, LabelSwitchLayout layoutAcceptVideoMatch, LabelSwitchLayout layoutSysGreet, LabelSwitchLayout layoutStrangerMessage, LabelSwitchLayout layoutCallInvite) {
    this.rootView = rootView;
    this.layoutMessageNotify = layoutMessageNotify;
    this.layoutMessageSound = layoutMessageSound;
    this.layoutVibrate = layoutVibrate;
    this.layoutCallRing = layoutCallRing;
    this.layoutFastCallPair = layoutFastCallPair;
    this.layoutAcceptVideoMatch = layoutAcceptVideoMatch;
    this.layoutSysGreet = layoutSysGreet;
    this.layoutStrangerMessage = layoutStrangerMessage;
    this.layoutCallInvite = layoutCallInvite;
  }

  /**
   * Inflating with attachToRoot false and calling addView afterwards gives both attach modes one
   * path: the parent still supplies layout parameters, and attaching happens only on request. A
   * null parent with attachToParent true fails at addView.
   */
  public static ActivityNoDisturbSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_no_disturb_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNoDisturbSettingBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id is
    // reassigned before each lookup, so it holds the id that was just tried.
    missingId: {
      id = R.id.layoutMessageNotify;
      LabelSwitchLayout layoutMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageNotify == null) {
        break missingId;
      }

      id = R.id.layoutMessageSound;
      LabelSwitchLayout layoutMessageSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageSound == null) {
        break missingId;
      }

      id = R.id.layoutVibrate;
      LabelSwitchLayout layoutVibrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutVibrate == null) {
        break missingId;
      }

      id = R.id.layoutCallRing;
      LabelSwitchLayout layoutCallRing = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallRing == null) {
        break missingId;
      }

      id = R.id.layoutFastCallPair;
      LabelSwitchLayout layoutFastCallPair = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastCallPair == null) {
        break missingId;
      }

      id = R.id.layoutAcceptVideoMatch;
      LabelSwitchLayout layoutAcceptVideoMatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcceptVideoMatch == null) {
        break missingId;
      }

      id = R.id.layoutSysGreet;
      LabelSwitchLayout layoutSysGreet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSysGreet == null) {
        break missingId;
      }

      id = R.id.layoutStrangerMessage;
      LabelSwitchLayout layoutStrangerMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrangerMessage == null) {
        break missingId;
      }

      id = R.id.layoutCallInvite;
      LabelSwitchLayout layoutCallInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallInvite == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityNoDisturbSettingBinding((LinearLayout) rootView, layoutMessageNotify, layoutMessageSound, layoutVibrate, layoutCallRing, layoutFastCallPair, layoutAcceptVideoMatch, layoutSysGreet, layoutStrangerMessage, layoutCallInvite);
    }
    // For example, if layoutVibrate is absent, the first two lookups succeed and the third breaks
    // out with id set to R.id.layoutVibrate, so the message names that resource. When several rows
    // are absent, only the earliest in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same LinearLayout reference that bind received and stored.
   */
  public LinearLayout getRoot() {
    return rootView;
  }
}
