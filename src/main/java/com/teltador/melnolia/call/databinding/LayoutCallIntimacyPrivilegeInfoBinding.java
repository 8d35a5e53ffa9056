/*
 * Binds layout_call_intimacy_privilege_info into a caller's container. inflate adds the views to
 * parent and binds against parent, so rootView is that container. bind resolves an image and two
 * text views in a fixed order. It either returns a binding holding all three or throws with the
 * resource name of the first id absent.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.widget.IntimacyTextView;
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallIntimacyPrivilegeInfoBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivHeart;

  @NonNull
  public final JBTextView tvDiscount;

  @NonNull
  public final IntimacyTextView tvIntimacy;

  public LayoutCallIntimacyPrivilegeInfoBinding(@NonNull View rootView,
      @NonNull JBImageView ivHeart, @NonNull JBTextView tvDiscount,
      @NonNull IntimacyTextView tvIntimacy) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
    this.tvDiscount = tvDiscount;
    this.tvIntimacy = tvIntimacy;
  }

  @NonNull
  public static LayoutCallIntimacyPrivilegeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the views must be attached to parent for bind(parent) to
    // find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, so the returned view is not kept.
    inflater.inflate(R.layout.layout_call_intimacy_privilege_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCallIntimacyPrivilegeInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if ivHeart and tvDiscount are found but tvIntimacy is not, id is R.id.tvIntimacy
    // when the block exits, and that name appears in the exception.
    missingId: {
      id = R.id.ivHeart;
      JBImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      JBTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      IntimacyTextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      // rootView is stored uncast, so any container type is accepted.
      return new LayoutCallIntimacyPrivilegeInfoBinding(rootView, ivHeart, tvDiscount, tvIntimacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
