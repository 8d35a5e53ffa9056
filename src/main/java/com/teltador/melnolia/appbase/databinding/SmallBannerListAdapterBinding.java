/*
 * Inflates small_banner_list_adapter, whose root must be a FrameLayout, and holds that root
 * together with the JBImageView under ID iv. inflate creates the tree detached, adds it to parent
 * only when asked, and passes it to bind. bind throws naming the ID when the image is absent.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class SmallBannerListAdapterBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JBImageView iv;

  public SmallBannerListAdapterBinding(@NonNull FrameLayout rootView, @NonNull JBImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  /**
   * Returns the FrameLayout that inflate produced, not the parent it may have been added to.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallBannerListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.small_banner_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallBannerListAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      JBImageView iv = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new SmallBannerListAdapterBinding((FrameLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
