/*
 * Binds a standalone layout whose root is a LinearLayout holding one JBRecyclerView, found by
 * R.id.rv. inflate creates the root with parent used only for layout parameters, optionally adds
 * it to parent, and then binds it. getRoot returns that root typed as a LinearLayout.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class UserActiveInfoActivityBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final JBRecyclerView recyclerView;

  public UserActiveInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull JBRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @CheckResult
  @NonNull
  public static UserActiveInfoActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.rv;
            JBRecyclerView recyclerView = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; binding a view of any other
            // type throws a ClassCastException.
            return new UserActiveInfoActivityBinding(((LinearLayout) rootView), recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @CheckResult
  @NonNull
  public static UserActiveInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so attaching happens only through the
    // addView below, and root is always the new view itself.
    View root = inflater.inflate(R.layout.user_active_info_activity, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
