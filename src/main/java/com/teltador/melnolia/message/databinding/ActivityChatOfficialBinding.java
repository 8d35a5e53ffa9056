/*
 * Holds typed references to the views of the activity_chat_official layout: a LinearLayout root, a
 * view with id line and a JBRecyclerView. inflate builds the layout and hands its root to bind,
 * which looks up each required child by id and either returns a populated binding or throws,
 * naming the first id that was not found.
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

public final class ActivityChatOfficialBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final JBRecyclerView messageRecyclerView;

  public ActivityChatOfficialBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull JBRecyclerView messageRecyclerView) {
    this.rootView = rootView;
    this.line = line;
    this.messageRecyclerView = messageRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root receives matching layout params; attaching is
    // done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatOfficialBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mRv;
      JBRecyclerView messageRecyclerView = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      return new ActivityChatOfficialBinding((LinearLayout) rootView, line, messageRecyclerView);
    }
    // id still holds the lookup that failed, so getResourceName yields its full name, of the form
    // package:id/mRv when the recycler view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
