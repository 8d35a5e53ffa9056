/*
 * Collects the call, chat and like controls of a button row into typed fields: two images and
 * three texts. inflate attaches the layout to a parent and binds that parent. bind looks the five
 * children up in a fixed order and, at the first one missing, throws with that view's resource
 * name instead of returning a partly filled object.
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

public final class VideoShowButtonLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivChatOrSayHi;

  @NonNull
  public final JBImageView ivLike;

  @NonNull
  public final JBTextView tvCall;

  @NonNull
  public final JBTextView tvChatOrSayHi;

  @NonNull
  public final JBTextView tvLike;

  public VideoShowButtonLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivChatOrSayHi,
      @NonNull JBImageView ivLike, @NonNull JBTextView tvCall,
      @NonNull JBTextView tvChatOrSayHi, @NonNull JBTextView tvLike) {
    this.rootView = rootView;
    this.ivChatOrSayHi = ivChatOrSayHi;
    this.ivLike = ivLike;
    this.tvCall = tvCall;
    this.tvChatOrSayHi = tvChatOrSayHi;
    this.tvLike = tvLike;
  }

  @NonNull
  public static VideoShowButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run ivChatOrSayHi, ivLike, tvCall, tvChatOrSayHi, tvLike, and id is overwritten
    // before each; if tvCall and tvLike are both absent, the break at tvCall fires first, so the
    // message names tvCall.
    missingId: {
      id = R.id.ivChatOrSayHi;
      // The cast assumes the view with this ID is a JBImageView; a view of another class makes the
      // cast throw ClassCastException rather than reach the null check.
      JBImageView ivChatOrSayHi = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatOrSayHi == null) {
        break missingId;
      }

      id = R.id.ivLike;
      JBImageView ivLike = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tvCall;
      JBTextView tvCall = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvChatOrSayHi;
      JBTextView tvChatOrSayHi = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatOrSayHi == null) {
        break missingId;
      }

      id = R.id.tvLike;
      JBTextView tvLike = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // The constructor is called only after all five lookups succeed, so no field is ever null.
      return new VideoShowButtonLayoutBinding(rootView, ivChatOrSayHi, ivLike, tvCall,
          tvChatOrSayHi, tvLike);
    }
    // Resolving id to its resource name gives a readable identifier in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoShowButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check guards the inflate and bind calls, which both depend on parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.video_show_button_layout, parent);
    // Binding parent means rootView is the parent that received the inflated layout.
    return bind(parent);
  }
}
