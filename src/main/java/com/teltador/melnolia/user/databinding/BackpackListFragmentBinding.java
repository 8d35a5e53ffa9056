/*
 * Inflates the backpack_list_fragment layout and binds its ConstraintLayout root and a single
 * JBRecyclerView. inflate creates the tree and calls bind. bind throws a NullPointerException
 * naming rv if that view is absent.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class BackpackListFragmentBinding {
  public final ConstraintLayout rootView;

  public final JBRecyclerView rv;

  public BackpackListFragmentBinding(ConstraintLayout rootView,
      JBRecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BackpackListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.backpack_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BackpackListFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With only one required child, a break here always means rv is missing, so the message can
      // name no other id.
      id = R.id.rv;
      JBRecyclerView rv = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's top element is
      // of another type.
      return new BackpackListFragmentBinding((ConstraintLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
