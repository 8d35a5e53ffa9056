/*
 * Holds typed references to the start-call screen: a FrameLayout root with two ViewStubs and a
 * privilege info layout. Unlike the video layouts' bindings, inflate creates a standalone root and
 * adds it to the parent only when asked. bind requires that root to be a FrameLayout, since it
 * casts it, and a missing child stops binding with an exception naming the id.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.call.widget.CallPrivilegeInfoLayout;

public final class StartCallActivityBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewStub vsCalling;

  @NonNull
  public final ViewStub vsCreateCall;

  @NonNull
  public final CallPrivilegeInfoLayout layoutPrivilege;

  private StartCallActivityBinding(@NonNull FrameLayout rootView, @NonNull ViewStub vsCalling, @NonNull ViewStub vsCreateCall, @NonNull CallPrivilegeInfoLayout layoutPrivilege) {
    this.rootView = rootView;
    this.vsCalling = vsCalling;
    this.vsCreateCall = vsCreateCall;
    this.layoutPrivilege = layoutPrivilege;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartCallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartCallActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching happens separately below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(com.teltador.melnolia.call.R.layout.start_call_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartCallActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.teltador.melnolia.call.R.id.vsCalling;
      ViewStub vsCalling = ViewBindings.findChildViewById(rootView, id);
      if (vsCalling == null) {
        break missingId;
      }

      id = com.teltador.melnolia.call.R.id.vsCreateCall;
      ViewStub vsCreateCall = ViewBindings.findChildViewById(rootView, id);
      if (vsCreateCall == null) {
        break missingId;
      }

      id = com.teltador.melnolia.call.R.id.layoutPrivilege;
      CallPrivilegeInfoLayout layoutPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivilege == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new StartCallActivityBinding((FrameLayout) rootView, vsCalling, vsCreateCall, layoutPrivilege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
