/*
 * Holds typed references to the image view and two text views of the empty_status_layout resource
 * after it is inflated into a caller's parent. inflate adds the layout's views to the given parent
 * and then calls bind on that same parent, so rootView is the parent rather than a new view. bind
 * finds each required child by ID in a fixed order. It either builds the holder or throws naming
 * the first ID it could not find.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class EmptyStatusLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivEmpty;

  @NonNull
  public final JBTextView tvEmpty;

  @NonNull
  public final JBTextView tvOpen;

  public EmptyStatusLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivEmpty,
      @NonNull JBTextView tvEmpty, @NonNull JBTextView tvOpen) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
    this.tvOpen = tvOpen;
  }

  @NonNull
  public static EmptyStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // inflate always adds into parent, so a null parent is refused at once, with the parameter
    // name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.empty_status_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. If ivEmpty is present but tvEmpty is absent, the message ends in id/tvEmpty.
    missingId: {
      id = R.id.ivEmpty;
      JBImageView ivEmpty = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      JBTextView tvEmpty = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      JBTextView tvOpen = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      return new EmptyStatusLayoutBinding(rootView, ivEmpty, tvEmpty, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
