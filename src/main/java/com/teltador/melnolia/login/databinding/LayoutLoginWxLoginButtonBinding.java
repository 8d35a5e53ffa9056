/*
 * Wraps the layout_login_wx_login_button layout, which exposes no child views by id, so the
 * binding holds just a root. inflate attaches the layout's contents to parent and uses parent as
 * that root.
 */
package com.teltador.melnolia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.melnolia.login.R;

public final class LayoutLoginWxLoginButtonBinding {
  @NonNull
  public final View rootView;

  public LayoutLoginWxLoginButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutLoginWxLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_login_wx_login_button, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoginWxLoginButtonBinding bind(@NonNull View rootView) {
    // bind performs no lookups; it only rejects a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLoginWxLoginButtonBinding(rootView);
  }
}
