/*
 * Binds layout_call_monitor_toast_view into a given container. inflate adds its views to parent
 * and binds against parent, so rootView is that container. bind looks up the single text view
 * tvToast, and throws naming it if it is absent.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallMonitorToastViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBTextView tvToast;

  public LayoutCallMonitorToastViewBinding(@NonNull View rootView, @NonNull JBTextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @NonNull
  public static LayoutCallMonitorToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation, because the lookup needs the views inside
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, the inflated views are attached to it.
    inflater.inflate(R.layout.layout_call_monitor_toast_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCallMonitorToastViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvToast;
      JBTextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // There is only one lookup, so the only id the exception can report is R.id.tvToast.
      return new LayoutCallMonitorToastViewBinding(rootView, tvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
