/*
 * Binds the single layoutMenu view of recommend_grid_menu_layout, whose contents are inflated
 * straight into a caller-supplied parent. The binding's rootView is that parent, not a newly
 * created view, and the class offers no getRoot method.
 */
package com.teltador.melnolia.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltador.melnolia.recommend.R;

import androidx.viewbinding.ViewBindings;

public final class RecommendGridMenuLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout layoutMenu;

  public RecommendGridMenuLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutMenu) {
    this.rootView = rootView;
    this.layoutMenu = layoutMenu;
  }

  /**
   * parent is required: the explicit null check fails fast with a NullPointerException whose
   * message is just parent.
   */
  @NonNull
  public static RecommendGridMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the layout to parent, which is
    // why bind then searches parent.
    inflater.inflate(R.layout.recommend_grid_menu_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RecommendGridMenuLayoutBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be named in the exception.
    int id;
    // If layoutMenu is absent, the break skips construction and the exception below names
    // R.id.layoutMenu.
    missingId: {
      id = R.id.layoutMenu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      return new RecommendGridMenuLayoutBinding(rootView, layoutMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
