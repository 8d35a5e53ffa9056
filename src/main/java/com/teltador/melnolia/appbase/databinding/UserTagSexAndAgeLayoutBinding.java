/*
 * Holds a gender image and an age text found by ID under a root view. inflate adds the layout to a
 * parent, then bind resolves ivGender before tvAge and throws a NullPointerException carrying the
 * resource name of the first one that is absent; on success all three fields are non-null.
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

public final class UserTagSexAndAgeLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivGender;

  @NonNull
  public final JBTextView tvAge;

  public UserTagSexAndAgeLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivGender,
      @NonNull JBTextView tvAge) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.tvAge = tvAge;
  }

  @NonNull
  public static UserTagSexAndAgeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before looking it up, so a break leaves the failing ID in id for the
    // error below.
    missingId: {
      id = R.id.ivGender;
      JBImageView ivGender = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.tvAge;
      JBTextView tvAge = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      // If tvAge is absent but ivGender was found, ivGender is dropped and the error names tvAge.
      if (tvAge == null) {
        break missingId;
      }

      return new UserTagSexAndAgeLayoutBinding(rootView, ivGender, tvAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserTagSexAndAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must exist because the layout is inflated into it and then bound through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.user_tag_sex_and_age_layout, parent);
    // The parent, not the inflated view, is passed to bind, so rootView refers to the parent.
    return bind(parent);
  }
}
