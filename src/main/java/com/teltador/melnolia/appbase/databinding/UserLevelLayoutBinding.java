/*
 * Holds the level icon and level text of user_level_layout once that layout is inflated into a
 * caller's parent. inflate requires a non-null parent, adds the layout to it and binds that
 * parent, so rootView is the parent. bind finds ivLevelIcon and then tvLevel, and throws naming
 * the first absent ID.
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

public final class UserLevelLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBImageView ivLevelIcon;

  @NonNull
  public final JBTextView tvLevel;

  public UserLevelLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivLevelIcon,
      @NonNull JBTextView tvLevel) {
    this.rootView = rootView;
    this.ivLevelIcon = ivLevelIcon;
    this.tvLevel = tvLevel;
  }

  @NonNull
  public static UserLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.user_level_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UserLevelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If ivLevelIcon is found but tvLevel is not, the break leaves id at tvLevel's ID and the
    // exception text ends in id/tvLevel.
    missingId: {
      id = R.id.ivLevelIcon;
      JBImageView ivLevelIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      JBTextView tvLevel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new UserLevelLayoutBinding(rootView, ivLevelIcon, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
