/*
 * Binds layout_call_top into a container the caller provides. inflate adds the views to parent and
 * binds against parent, so rootView is that container. bind finds three images, a LinearLayout and
 * a text view in a fixed order. It returns a binding holding all five, or throws with the resource
 * name of the first missing id.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallTopBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivBtnDisconnect;

  @NonNull
  public final JBImageView ivBtnNext;

  @NonNull
  public final JBImageView ivPutAway;

  @NonNull
  public final LinearLayout layoutRecharge;

  @NonNull
  public final JBTextView tvCoins;

  public LayoutCallTopBinding(@NonNull View rootView, @NonNull JBImageView ivBtnDisconnect,
      @NonNull JBImageView ivBtnNext, @NonNull JBImageView ivPutAway,
      @NonNull LinearLayout layoutRecharge, @NonNull JBTextView tvCoins) {
    this.rootView = rootView;
    this.ivBtnDisconnect = ivBtnDisconnect;
    this.ivBtnNext = ivBtnNext;
    this.ivPutAway = ivPutAway;
    this.layoutRecharge = layoutRecharge;
    this.tvCoins = tvCoins;
  }

  @NonNull
  public static LayoutCallTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is caught before inflating, since the views must be attached to parent for the
    // lookups to reach them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a parent, this overload attaches the inflated views to it.
    inflater.inflate(R.layout.layout_call_top, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCallTopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if the first three images are found but layoutRecharge is not, id is
    // R.id.layoutRecharge when the block exits, and tvCoins is never looked up.
    missingId: {
      id = R.id.ivBtnDisconnect;
      JBImageView ivBtnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDisconnect == null) {
        break missingId;
      }

      id = R.id.ivBtnNext;
      JBImageView ivBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnNext == null) {
        break missingId;
      }

      id = R.id.ivPutAway;
      JBImageView ivPutAway = ViewBindings.findChildViewById(rootView, id);
      if (ivPutAway == null) {
        break missingId;
      }

      id = R.id.layoutRecharge;
      LinearLayout layoutRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecharge == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      JBTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      // The three JBImageView fields share a type, so their ids alone decide which field each one
      // fills.
      return new LayoutCallTopBinding(rootView, ivBtnDisconnect, ivBtnNext, ivPutAway,
          layoutRecharge, tvCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
