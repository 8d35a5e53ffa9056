/*
 * Gives typed access to the seventeen views of activity_permission_guide: seven LinearLayout
 * sections, each followed in field order by one or two TextViews. Control flows from inflate to
 * bind to the constructor. inflate produces the tree, bind resolves each id beneath the root in
 * field order, and the constructor only stores the results. A single missing id aborts binding
 * with a NullPointerException naming it, so this class and the layout must agree on every id and
 * view type.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.me.R;

public final class ActivityPermissionGuideBinding {
  /**
   * The view handed to bind, cast to LinearLayout. It is the top of the tree that every other
   * field was found under.
   */
  public final LinearLayout rootView;

  public final LinearLayout layoutLocation;

  public final TextView tvLocationStatus;

  public final LinearLayout layoutFloatWindow;

  public final TextView tvFloatWindowDesc;

  public final TextView tvFloatWindowStatus;

  public final LinearLayout layoutBatteryOpt;

  public final TextView tvBatteryOptDesc;

  public final TextView tvBatteryOptStatus;

  public final LinearLayout layoutLockScreen;

  public final TextView tvLockScreenStatus;

  public final LinearLayout layoutStartBackground;

  public final TextView tvStartBackgroundStatus;

  public final TextView tvStartBackgroundGuide;

  public final LinearLayout layoutShowWhileLock;

  public final TextView tvShowWhileLockGuide;

  public final LinearLayout layoutAutoStart;

  public final TextView tvAutoStartGuide;

  /**
   * Parameters are positional and several share a type, such as the ten TextViews, so swapped
   * arguments would still compile. bind passes them in the same order as the fields.
   */
  public ActivityPermissionGuideBinding(LinearLayout rootView, LinearLayout layoutLocation, TextView tvLocationStatus, LinearLayout layoutFloatWindow, TextView tvFloatWindowDesc, TextView tvFloatWindowStatus, LinearLayout layoutBatteryOpt, TextView tvBatteryOptDesc, TextView tvBatteryOptStatus, LinearLayout layoutLockScreen, TextView tvLockScreenStatus, LinearLayout layoutStartBackground, TextView tvStartBackgroundStatus, TextView tvStartBackgroundGuide, LinearLayout layoutShowWhileLock, TextView tvShowWhileLockGuide, LinearLayout layoutAutoStart, TextView tvAutoStartGuide) {
    this.rootView = rootView;
    this.layoutLocation = layoutLocation;
    this.tvLocationStatus = tvLocationStatus;
    this.layoutFloatWindow = layoutFloatWindow;
    this.tvFloatWindowDesc = tvFloatWindowDesc;
    this.tvFloatWindowStatus = tvFloatWindowStatus;
    this.layoutBatteryOpt = layoutBatteryOpt;
    this.tvBatteryOptDesc = tvBatteryOptDesc;
    this.tvBatteryOptStatus = tvBatteryOptStatus;
    this.layoutLockScreen = layoutLockScreen;
    this.tvLockScreenStatus = tvLockScreenStatus;
    this.layoutStartBackground = layoutStartBackground;
    this.tvStartBackgroundStatus = tvStartBackgroundStatus;
    this.tvStartBackgroundGuide = tvStartBackgroundGuide;
    this.layoutShowWhileLock = layoutShowWhileLock;
    this.tvShowWhileLockGuide = tvShowWhileLockGuide;
    this.layoutAutoStart = layoutAutoStart;
    this.tvAutoStartGuide = tvAutoStartGuide;
  }

  /**
   * Uses attachToRoot false and then adds the root manually when asked. The parent supplies layout
   * parameters either way, and it may be null only when attachToParent is false.
   */
  public static ActivityPermissionGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPermissionGuideBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so the break leaves it pointing at the view that was
    // not found.
    missingId: {
      // Lookups start from the root, not from a section's LinearLayout, so a TextView is found
      // wherever it sits under the root. The section a status or guide text belongs to is not
      // checked.
      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationStatus;
      TextView tvLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationStatus == null) {
        break missingId;
      }

      id = R.id.layoutFloatWindow;
      LinearLayout layoutFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatWindow == null) {
        break missingId;
      }

      id = R.id.tvFloatWindowDesc;
      TextView tvFloatWindowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindowDesc == null) {
        break missingId;
      }

      id = R.id.tvFloatWindowStatus;
      TextView tvFloatWindowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindowStatus == null) {
        break missingId;
      }

      id = R.id.layoutBatteryOpt;
      LinearLayout layoutBatteryOpt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryOpt == null) {
        break missingId;
      }

      id = R.id.tvBatteryOptDesc;
      TextView tvBatteryOptDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryOptDesc == null) {
        break missingId;
      }

      id = R.id.tvBatteryOptStatus;
      TextView tvBatteryOptStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryOptStatus == null) {
        break missingId;
      }

      id = R.id.layoutLockScreen;
      LinearLayout layoutLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockScreen == null) {
        break missingId;
      }

      id = R.id.tvLockScreenStatus;
      TextView tvLockScreenStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLockScreenStatus == null) {
        break missingId;
      }

      id = R.id.layoutStartBackground;
      LinearLayout layoutStartBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartBackground == null) {
        break missingId;
      }

      id = R.id.tvStartBackgroundStatus;
      TextView tvStartBackgroundStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBackgroundStatus == null) {
        break missingId;
      }

      id = R.id.tvStartBackgroundGuide;
      TextView tvStartBackgroundGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBackgroundGuide == null) {
        break missingId;
      }

      id = R.id.layoutShowWhileLock;
      LinearLayout layoutShowWhileLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowWhileLock == null) {
        break missingId;
      }

      id = R.id.tvShowWhileLockGuide;
      TextView tvShowWhileLockGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvShowWhileLockGuide == null) {
        break missingId;
      }

      id = R.id.layoutAutoStart;
      LinearLayout layoutAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoStart == null) {
        break missingId;
      }

      id = R.id.tvAutoStartGuide;
      TextView tvAutoStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStartGuide == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. A root that is not a LinearLayout fails
      // here with a ClassCastException rather than with the missing-view message.
      return new ActivityPermissionGuideBinding((LinearLayout) rootView, layoutLocation, tvLocationStatus, layoutFloatWindow, tvFloatWindowDesc, tvFloatWindowStatus, layoutBatteryOpt, tvBatteryOptDesc, tvBatteryOptStatus, layoutLockScreen, tvLockScreenStatus, layoutStartBackground, tvStartBackgroundStatus, tvStartBackgroundGuide, layoutShowWhileLock, tvShowWhileLockGuide, layoutAutoStart, tvAutoStartGuide);
    }
    // For example, if only tvAutoStartGuide is missing, sixteen lookups succeed and the
    // seventeenth breaks out, so the message names R.id.tvAutoStartGuide. If an earlier view such
    // as layoutLocation is also missing, only layoutLocation is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the stored root, the view passed to bind.
   */
  public LinearLayout getRoot() {
    return rootView;
  }
}
