/*
 * Gives typed access to the icon image and label text of a layout inflated into a parent. inflate
 * attaches the layout to the parent and passes the parent to bind, which looks up ivIcon and then
 * tvLabel and throws naming the first ID that has no matching descendant.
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

public final class UserTagPhoneAuthLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivIcon;

  @NonNull
  public final JBTextView tvLabel;

  public UserTagPhoneAuthLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivIcon,
      @NonNull JBTextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static UserTagPhoneAuthLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a single exit; id still holds the ID that
    // failed, so if only tvLabel is missing, the message names tvLabel.
    missingId: {
      id = R.id.ivIcon;
      JBImageView ivIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      JBTextView tvLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Only reached when both lookups return views.
      return new UserTagPhoneAuthLayoutBinding(rootView, ivIcon, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserTagPhoneAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected by hand because the annotation is not checked when the method runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated layout joins parent, so the views bind searches for are found inside parent.
    inflater.inflate(R.layout.user_tag_phone_auth_layout, parent);
    return bind(parent);
  }
}
