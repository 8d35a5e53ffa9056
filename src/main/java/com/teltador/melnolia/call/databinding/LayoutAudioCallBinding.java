/*
 * Binds the layout_audio_call layout into a container the caller already owns. inflate adds the
 * layout's views straight into parent and then binds against parent itself, so the binding's root
 * is the caller's container rather than a new view. bind finds six children in a fixed order: two
 * images, a FrameLayout, two text views and a countdown view. It throws, naming the first absent
 * child. There is no getRoot here; rootView is read directly.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.call.R;
import com.teltador.melnolia.call.widget.CallCountdownView;

import androidx.viewbinding.ViewBindings;

public final class LayoutAudioCallBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivBlurBg;

  @NonNull
  public final RoundedImageView ivRemoteAvatar;

  @NonNull
  public final FrameLayout layoutDuration;

  @NonNull
  public final JBTextView tvDuration;

  @NonNull
  public final JBTextView tvRemoteNickname;

  @NonNull
  public final CallCountdownView vCallCountdown;

  public LayoutAudioCallBinding(@NonNull View rootView, @NonNull JBImageView ivBlurBg,
      @NonNull RoundedImageView ivRemoteAvatar, @NonNull FrameLayout layoutDuration,
      @NonNull JBTextView tvDuration, @NonNull JBTextView tvRemoteNickname,
      @NonNull CallCountdownView vCallCountdown) {
    this.rootView = rootView;
    this.ivBlurBg = ivBlurBg;
    this.ivRemoteAvatar = ivRemoteAvatar;
    this.layoutDuration = layoutDuration;
    this.tvDuration = tvDuration;
    this.tvRemoteNickname = tvRemoteNickname;
    this.vCallCountdown = vCallCountdown;
  }

  @NonNull
  public static LayoutAudioCallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the two-argument inflate attaches only when it is given a parent,
    // and bind(parent) relies on the new views sitting inside parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to parent; the returned
    // view is ignored because every lookup goes through parent.
    inflater.inflate(R.layout.layout_audio_call, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAudioCallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if ivBlurBg, ivRemoteAvatar and layoutDuration are found but tvDuration is not, the
    // block exits with id equal to R.id.tvDuration, and tvRemoteNickname and vCallCountdown are
    // never searched for.
    missingId: {
      id = R.id.ivBlurBg;
      JBImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.ivRemoteAvatar;
      RoundedImageView ivRemoteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteAvatar == null) {
        break missingId;
      }

      id = R.id.layoutDuration;
      FrameLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      JBTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvRemoteNickname;
      JBTextView tvRemoteNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteNickname == null) {
        break missingId;
      }

      id = R.id.vCallCountdown;
      CallCountdownView vCallCountdown = ViewBindings.findChildViewById(rootView, id);
      if (vCallCountdown == null) {
        break missingId;
      }

      // No cast is applied, so rootView can be any container type.
      return new LayoutAudioCallBinding(rootView, ivBlurBg, ivRemoteAvatar, layoutDuration,
          tvDuration, tvRemoteNickname, vCallCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
