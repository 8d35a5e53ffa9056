/*
 * Binds the activity_message_notify_setting layout, a LinearLayout root holding five
 * LabelSwitchLayout rows. inflate builds the tree and hands it to bind, which resolves each row by
 * ID in a fixed order, casts it to LabelSwitchLayout and passes all five to the constructor. If
 * any row is missing, bind throws a NullPointerException naming the first missing ID instead of
 * returning a binding.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.melnolia.appbase.widget.LabelSwitchLayout;
import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMessageNotifySettingBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each row field is filled from the ID of the same name; since all five share one type, the cast
   * cannot tell rows apart, and only the ID does.
   */
  @NonNull
  public final LabelSwitchLayout layoutCallNotify;

  @NonNull
  public final LabelSwitchLayout layoutCallRing;

  @NonNull
  public final LabelSwitchLayout layoutMessageNotify;

  @NonNull
  public final LabelSwitchLayout layoutMessageSound;

  @NonNull
  public final LabelSwitchLayout layoutVibrate;

  /**
   * Stores the rows as given with no checks; bind calls it only after all five lookups are
   * non-null.
   */
  public ActivityMessageNotifySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LabelSwitchLayout layoutCallNotify, @NonNull LabelSwitchLayout layoutCallRing,
      @NonNull LabelSwitchLayout layoutMessageNotify,
      @NonNull LabelSwitchLayout layoutMessageSound, @NonNull LabelSwitchLayout layoutVibrate) {
    this.rootView = rootView;
    this.layoutCallNotify = layoutCallNotify;
    this.layoutCallRing = layoutCallRing;
    this.layoutMessageNotify = layoutMessageNotify;
    this.layoutMessageSound = layoutMessageSound;
    this.layoutVibrate = layoutVibrate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params at this point; attachment, if requested, is done by addView
    // next, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_message_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNotifySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // id is set before each lookup, so on a break it names the row just found missing; e.g. if
    // only layoutVibrate is absent, the four earlier rows are found and the message ends in
    // id/layoutVibrate.
    missingId: {
      id = R.id.layoutCallNotify;
      LabelSwitchLayout layoutCallNotify = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCallNotify == null) {
        break missingId;
      }

      id = R.id.layoutCallRing;
      LabelSwitchLayout layoutCallRing = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCallRing == null) {
        break missingId;
      }

      id = R.id.layoutMessageNotify;
      LabelSwitchLayout layoutMessageNotify = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageNotify == null) {
        break missingId;
      }

      id = R.id.layoutMessageSound;
      LabelSwitchLayout layoutMessageSound = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageSound == null) {
        break missingId;
      }

      id = R.id.layoutVibrate;
      LabelSwitchLayout layoutVibrate = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVibrate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
      return new ActivityMessageNotifySettingBinding((LinearLayout) rootView, layoutCallNotify,
          layoutCallRing, layoutMessageNotify, layoutMessageSound, layoutVibrate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
