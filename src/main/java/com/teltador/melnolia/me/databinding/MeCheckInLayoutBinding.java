/*
 * Binds the check-in section's item container, button text and label, so callers get typed
 * references in one step. inflate adds the layout to the supplied parent and binds against that
 * parent. bind checks each required view in turn and throws for the first one it cannot find.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;

public final class MeCheckInLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout layoutCheckInItems;

  @NonNull
  public final JBTextView tvButtonCheckIn;

  @NonNull
  public final JBTextView tvCheckInLabel;

  public MeCheckInLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutCheckInItems, @NonNull JBTextView tvButtonCheckIn,
      @NonNull JBTextView tvCheckInLabel) {
    this.rootView = rootView;
    this.layoutCheckInItems = layoutCheckInItems;
    this.tvButtonCheckIn = tvButtonCheckIn;
    this.tvCheckInLabel = tvCheckInLabel;
  }

  @NonNull
  public static MeCheckInLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order items container, button, label, and the first null stops the rest.
    // Because id is updated before each lookup, the thrown message always names the view that
    // failed, for example tvButtonCheckIn when only the container was found.
    missingId: {
      id = R.id.layoutCheckInItems;
      LinearLayout layoutCheckInItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInItems == null) {
        break missingId;
      }

      id = R.id.tvButtonCheckIn;
      JBTextView tvButtonCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCheckInLabel;
      JBTextView tvCheckInLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInLabel == null) {
        break missingId;
      }

      return new MeCheckInLayoutBinding(rootView, layoutCheckInItems, tvButtonCheckIn,
          tvCheckInLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MeCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are merged into parent rather than returned as a new root, so the binding's
    // rootView is the caller's parent.
    inflater.inflate(R.layout.me_check_in_layout, parent);
    return bind(parent);
  }
}
