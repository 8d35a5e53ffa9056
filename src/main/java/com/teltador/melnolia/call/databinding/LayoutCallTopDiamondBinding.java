/*
 * Binds layout_call_top_diamond into a caller's container. inflate adds the views to parent and
 * binds against parent, so rootView is that container. bind finds the single text view tvDiamond,
 * or throws naming it.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallTopDiamondBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBTextView tvDiamond;

  public LayoutCallTopDiamondBinding(@NonNull View rootView, @NonNull JBTextView tvDiamond) {
    this.rootView = rootView;
    this.tvDiamond = tvDiamond;
  }

  @NonNull
  public static LayoutCallTopDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflating, because a null parent would leave nothing attached for bind(parent)
    // to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this overload attach the inflated views to it.
    inflater.inflate(R.layout.layout_call_top_diamond, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCallTopDiamondBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDiamond;
      JBTextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      // With only one lookup, R.id.tvDiamond is the only id the exception can report.
      return new LayoutCallTopDiamondBinding(rootView, tvDiamond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
