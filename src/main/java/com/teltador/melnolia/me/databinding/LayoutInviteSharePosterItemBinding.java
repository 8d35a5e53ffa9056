/*
 * Gives typed access to the poster image, QR code image and invite code text of the
 * layout_invite_share_poster_item layout, under its FrameLayout root. inflate builds the view tree
 * and hands it to bind, which looks up the three children by id in order and builds the holder
 * only if all are found; the first missing one stops the search and is reported by resource name
 * in a NullPointerException.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.me.R;

public final class LayoutInviteSharePosterItemBinding {
  public final FrameLayout rootView;

  public final ImageView ivPoster;

  public final ImageView ivInviteQRCode;

  public final TextView tvInviteCode;

  public LayoutInviteSharePosterItemBinding(FrameLayout rootView, ImageView ivPoster, ImageView ivInviteQRCode, TextView tvInviteCode) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.ivInviteQRCode = ivInviteQRCode;
    this.tvInviteCode = tvInviteCode;
  }

  public static LayoutInviteSharePosterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it;
    // attaching is done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_invite_share_poster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutInviteSharePosterItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivInviteQRCode;
      ImageView ivInviteQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteQRCode == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      return new LayoutInviteSharePosterItemBinding((FrameLayout) rootView, ivPoster, ivInviteQRCode, tvInviteCode);
    }
    // id holds the last id tried: if ivPoster was found and ivInviteQRCode was not, the message
    // names R.id.ivInviteQRCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
