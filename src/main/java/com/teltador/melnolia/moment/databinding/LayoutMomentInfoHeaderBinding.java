/*
 * Binds the single MomentItemLayout of the moment info header. inflate adds the layout's views
 * into the given parent and binds with that parent as root, so getRoot returns the parent. bind
 * throws NullPointerException with the resource name if layoutMoment is not found.
 */
package com.teltador.melnolia.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.moment.R;
import com.teltador.melnolia.moment.api.ui.MomentItemLayout;

public final class LayoutMomentInfoHeaderBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MomentItemLayout layoutMoment;

  private LayoutMomentInfoHeaderBinding(@NonNull View rootView, @NonNull MomentItemLayout layoutMoment) {
    this.rootView = rootView;
    this.layoutMoment = layoutMoment;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.layout_moment_info_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentInfoHeaderBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break always leaves id at R.id.layoutMoment.
    missingId: {
      id = R.id.layoutMoment;
      MomentItemLayout layoutMoment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoment == null) {
        break missingId;
      }

      return new LayoutMomentInfoHeaderBinding(rootView, layoutMoment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
