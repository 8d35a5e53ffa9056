/*
 * Binds layout_call_privilege into a caller's container. inflate attaches the layout's views to
 * parent and binds against parent, so rootView is that container. bind resolves five children in a
 * fixed order: two images, a ConstraintLayout, and two text views. It returns a binding only when
 * every one exists; otherwise it throws with the resource name of the first missing id.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.widget.IntimacyTextView;
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallPrivilegeBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivBackground;

  @NonNull
  public final JBImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutLabel;

  @NonNull
  public final JBTextView tvDiscount;

  @NonNull
  public final IntimacyTextView tvLabel;

  public LayoutCallPrivilegeBinding(@NonNull View rootView, @NonNull JBImageView ivBackground,
      @NonNull JBImageView ivIcon, @NonNull ConstraintLayout layoutLabel,
      @NonNull JBTextView tvDiscount, @NonNull IntimacyTextView tvLabel) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.layoutLabel = layoutLabel;
    this.tvDiscount = tvDiscount;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static LayoutCallPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since bind(parent) can only see views that were attached to
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is unused because the lookups
    // search parent.
    inflater.inflate(R.layout.layout_call_privilege, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCallPrivilegeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if ivBackground and ivIcon exist but layoutLabel does not, id is R.id.layoutLabel
    // at exit, and tvDiscount and tvLabel are never searched for.
    missingId: {
      id = R.id.ivBackground;
      JBImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      JBImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      // Here ConstraintLayout is only the type of a child view; unlike root casts, a wrong type
      // found under this id would fail at this assignment.
      ConstraintLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      JBTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      IntimacyTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root itself is kept as a plain View, with no cast.
      return new LayoutCallPrivilegeBinding(rootView, ivBackground, ivIcon, layoutLabel, tvDiscount,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
