/*
 * Holds typed references to the views of activity_name_auth. inflate builds the view tree and
 * passes its root to bind, which looks up five child views by id in a fixed order and stores them
 * with the root in a new instance; getRoot hands that root back.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.me.R;

public final class ActivityNameAuthBinding {
  public final LinearLayout rootView;

  public final TextView tvTips;

  public final EditText etName;

  public final EditText etIdNo;

  public final TextView tvZfbInstallTips;

  public final TextView btnNext;

  public ActivityNameAuthBinding(LinearLayout rootView, TextView tvTips, EditText etName, EditText etIdNo, TextView tvZfbInstallTips, TextView btnNext) {
    this.rootView = rootView;
    this.tvTips = tvTips;
    this.etName = etName;
    this.etIdNo = etIdNo;
    this.tvZfbInstallTips = tvZfbInstallTips;
    this.btnNext = btnNext;
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root itself when attachToParent is true. Parent may be null only when attachToParent is false,
   * because addView is called on it.
   */
  public static ActivityNameAuthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNameAuthBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a view is absent the break leaves id
    // holding the first missing view in this order.
    missingId: {
      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etIdNo;
      EditText etIdNo = ViewBindings.findChildViewById(rootView, id);
      if (etIdNo == null) {
        break missingId;
      }

      id = R.id.tvZfbInstallTips;
      TextView tvZfbInstallTips = ViewBindings.findChildViewById(rootView, id);
      if (tvZfbInstallTips == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new ActivityNameAuthBinding((LinearLayout) rootView, tvTips, etName, etIdNo, tvZfbInstallTips, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name rather than its raw int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
