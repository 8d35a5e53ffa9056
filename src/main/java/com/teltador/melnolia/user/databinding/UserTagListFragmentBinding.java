/*
 * Keeps typed references to the two UserInfoTagLayout children of the user_tag_list_fragment
 * layout and its LinearLayout root. inflate builds the layout and gives its root to bind, which
 * looks up both children by id and returns a binding only when both are found, otherwise throwing
 * with the name of the missing id.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.teltador.melnolia.user.R;
import com.teltador.melnolia.user.info.taglist.UserInfoTagLayout;

public final class UserTagListFragmentBinding {
  public final LinearLayout rootView;

  /**
   * Both fields share the type UserInfoTagLayout, so only their ids tell them apart.
   */
  public final UserInfoTagLayout layoutInterest;

  public final UserInfoTagLayout layoutPersonality;

  public UserTagListFragmentBinding(LinearLayout rootView,
      UserInfoTagLayout layoutInterest, UserInfoTagLayout layoutPersonality) {
    this.rootView = rootView;
    this.layoutInterest = layoutInterest;
    this.layoutPersonality = layoutPersonality;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserTagListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; when given, the parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.user_tag_list_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both children are missing, the first lookup already leaves the block, so the message names
   * layoutInterest and never layoutPersonality.
   */
  public static UserTagListFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layoutInterest;
      UserInfoTagLayout layoutInterest = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterest == null) {
        break missingId;
      }

      id = R.id.layoutPersonality;
      UserInfoTagLayout layoutPersonality = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonality == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed.
      return new UserTagListFragmentBinding((LinearLayout) rootView, layoutInterest,
          layoutPersonality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
