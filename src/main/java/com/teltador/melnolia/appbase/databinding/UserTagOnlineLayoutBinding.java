/*
 * Wraps a layout that has no child views to look up, so only its root is stored. inflate adds the
 * layout under a parent and binds that parent as rootView.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.melnolia.appbase.R;

public final class UserTagOnlineLayoutBinding {
  @NonNull
  public final View rootView;

  public UserTagOnlineLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static UserTagOnlineLayoutBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new UserTagOnlineLayoutBinding(rootView);
  }

  @NonNull
  public static UserTagOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.user_tag_online_layout, parent);
    return bind(parent);
  }
}
