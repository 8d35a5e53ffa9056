/*
 * Binds a screen whose top view is a LinearLayout holding one list view. bind finds the list under
 * the given view by R.id.mRv and throws a NullPointerException naming that id if it is absent. It
 * then casts the given view to LinearLayout. inflate creates the layout unattached, adds it to
 * parent when attachToParent is true, and binds the inflated top view.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class SubConversationActivityBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final JBRecyclerView recyclerView;

  public SubConversationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull JBRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubConversationActivityBinding bind(@NonNull View rootView) {
    int id = R.id.mRv;
    JBRecyclerView recyclerView = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast runs only after the list was found, so a wrong top-view class shows up
    // here as ClassCastException.
    return new SubConversationActivityBinding((LinearLayout) rootView, recyclerView);
  }

  @NonNull
  public static SubConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent, which may be null, out of the hierarchy during inflation. parent is
    // touched only when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_conversation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
