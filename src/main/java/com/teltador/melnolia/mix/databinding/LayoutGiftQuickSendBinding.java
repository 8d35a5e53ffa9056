/*
 * Binds the layout_gift_quick_send layout after it is inflated straight into a caller's container.
 * inflate attaches the layout to parent and binds against parent, so getRoot is that container.
 * bind needs a ProgressView with id progress and an ImageView with id ivGift under rootView, and
 * throws naming whichever it fails to find first.
 */
package com.teltador.melnolia.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.teltador.melnolia.appbase.widget.ProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.mix.R;

public final class LayoutGiftQuickSendBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ImageView ivGift;

  private LayoutGiftQuickSendBinding(@NonNull View rootView, @NonNull ProgressView progress, @NonNull ImageView ivGift) {
    this.rootView = rootView;
    this.progress = progress;
    this.ivGift = ivGift;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftQuickSendBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.layout_gift_quick_send, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGiftQuickSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      // progress is searched first, so when both views are absent the exception names progress.
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      return new LayoutGiftQuickSendBinding(rootView, progress, ivGift);
    }
    // getResourceName gives the full package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
