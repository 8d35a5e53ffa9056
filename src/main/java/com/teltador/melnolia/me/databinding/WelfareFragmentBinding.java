/*
 * Binds the welfare_fragment layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to parent only when asked, and then hands it to bind. bind looks up the
 * required rv child and throws if it is absent.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class WelfareFragmentBinding {
  public final FrameLayout rootView;

  public final JBRecyclerView rv;

  public WelfareFragmentBinding(FrameLayout rootView, JBRecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  public static WelfareFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps root as the
    // layout's own root rather than the parent. This lets bind cast it to FrameLayout.
    View root = inflater.inflate(R.layout.welfare_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelfareFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      JBRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new WelfareFragmentBinding((FrameLayout) rootView, rv);
    }
    // Reached only when the rv lookup returns null; the id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
