/*
 * Holds only the root view for user_tag_blacked_layout. inflate adds that layout to a required
 * parent and binds the parent, and bind checks nothing but that the root is non-null.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.melnolia.appbase.R;

public final class UserTagBlackedLayoutBinding {
  @NonNull
  public final View rootView;

  public UserTagBlackedLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static UserTagBlackedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.user_tag_blacked_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UserTagBlackedLayoutBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only way bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserTagBlackedLayoutBinding(rootView);
  }
}
