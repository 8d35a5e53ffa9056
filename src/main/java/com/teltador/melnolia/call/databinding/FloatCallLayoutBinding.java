/*
 * Holds typed references to the views of the float_call_layout layout: an image, a video
 * container, a text view and a countdown view under a ConstraintLayout root. inflate builds the
 * tree detached, adds it to parent only on request, and hands it to bind. bind looks up each child
 * by id in a fixed order and returns a binding only when all four are found; otherwise it throws,
 * naming the first id it could not find. The fields are final, so a binding keeps pointing at the
 * same views for as long as it lives.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.call.R;
import com.teltador.melnolia.call.calling.base.widget.VideoViewWrapperLayout;
import com.teltador.melnolia.call.widget.CallFloatCountdownView;

import androidx.viewbinding.ViewBindings;

public final class FloatCallLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView ivCall;

  @NonNull
  public final VideoViewWrapperLayout layoutVideoView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final CallFloatCountdownView vCountdownView;

  public FloatCallLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull JBImageView ivCall,
      @NonNull VideoViewWrapperLayout layoutVideoView, @NonNull TextView tvCall,
      @NonNull CallFloatCountdownView vCountdownView) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.layoutVideoView = layoutVideoView;
    this.tvCall = tvCall;
    this.vCountdownView = vCountdownView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be resolved, while attachToRoot false keeps
    // the view detached. Attaching is done by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.float_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatCallLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Reaching the return means all four views were found. Example: if ivCall exists but
    // layoutVideoView does not, the block exits with id equal to R.id.layoutVideoView, and tvCall
    // and vCountdownView are never looked up.
    missingId: {
      id = R.id.ivCall;
      JBImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.layoutVideoView;
      VideoViewWrapperLayout layoutVideoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoView == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.vCountdownView;
      CallFloatCountdownView vCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (vCountdownView == null) {
        break missingId;
      }

      return new FloatCallLayoutBinding((ConstraintLayout) rootView, ivCall, layoutVideoView,
          tvCall, vCountdownView);
    }
    // getResourceName turns the integer id into its readable resource name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
