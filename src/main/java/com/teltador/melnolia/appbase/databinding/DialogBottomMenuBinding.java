/*
 * Binds the dialog_bottom_menu layout, a LinearLayout root holding a menu container and a cancel
 * item, to typed fields. inflate builds the layout and passes its root to bind. bind requires both
 * child ids and throws an exception naming whichever one is absent first.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBottomMenuBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final JBTextView tvItemCancel;

  public DialogBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMenu, @NonNull JBTextView tvItemCancel) {
    this.rootView = rootView;
    this.layoutMenu = layoutMenu;
    this.tvItemCancel = tvItemCancel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Pass attachToParent true only with a non-null
    // parent, since the attach is done by calling addView on it.
    View root = inflater.inflate(R.layout.dialog_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // Looks up layoutMenu and then tvItemCancel; a miss breaks to the throw with id still set to
    // the id that failed.
    missingId: {
      id = R.id.layoutMenu;
      LinearLayout layoutMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.tvItemCancel;
      JBTextView tvItemCancel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancel == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-LinearLayout root throws
      // ClassCastException instead of the missing-view exception.
      return new DialogBottomMenuBinding((LinearLayout) rootView, layoutMenu, tvItemCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
