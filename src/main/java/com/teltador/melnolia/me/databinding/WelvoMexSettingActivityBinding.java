/*
 * Holds the LinearLayout root of the welvo_mex_setting_activity layout and its single btnWelvoMex
 * text. inflate builds the tree and binds it; bind needs only that one child, and throws a
 * NullPointerException with its resource name when it is absent.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.me.R;

public final class WelvoMexSettingActivityBinding {
  public final LinearLayout rootView;

  public final TextView btnWelvoMex;

  public WelvoMexSettingActivityBinding(LinearLayout rootView, TextView btnWelvoMex) {
    this.rootView = rootView;
    this.btnWelvoMex = btnWelvoMex;
  }

  public static WelvoMexSettingActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welvo_mex_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelvoMexSettingActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnWelvoMex;
      // A view under this id that is not a TextView throws ClassCastException at this assignment
      // instead.
      TextView btnWelvoMex = ViewBindings.findChildViewById(rootView, id);
      if (btnWelvoMex == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing btnWelvoMex is reported before a wrong
      // root type.
      return new WelvoMexSettingActivityBinding((LinearLayout) rootView, btnWelvoMex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
