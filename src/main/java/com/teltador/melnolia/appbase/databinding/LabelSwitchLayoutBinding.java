/*
 * Holds an image view and two text views found in the label_switch_layout resource once it is
 * merged into a parent view. inflate refuses a null parent, inflates the layout into it and then
 * calls bind on the parent, so the parent becomes rootView. bind checks ivSwitch, tvLabel and
 * tvSubtitle in that order and throws an exception naming the first absent one.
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

public final class LabelSwitchLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivSwitch;

  @NonNull
  public final JBTextView tvLabel;

  @NonNull
  public final JBTextView tvSubtitle;

  public LabelSwitchLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivSwitch,
      @NonNull JBTextView tvLabel, @NonNull JBTextView tvSubtitle) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.tvLabel = tvLabel;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static LabelSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with message parent
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.label_switch_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LabelSwitchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.ivSwitch;
      JBImageView ivSwitch = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      JBTextView tvLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      JBTextView tvSubtitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new LabelSwitchLayoutBinding(rootView, ivSwitch, tvLabel, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
