/*
 * Binds the user_list_vh layout, one user's row, to typed fields: avatar, name, info, declaration,
 * two tags, an online badge, an image row and a say-hi button. inflate creates the tree and hands
 * it to bind. bind finds nine required children under a ConstraintLayout root in a fixed order,
 * stops at the first one missing, and reports that view's resource name.
 */
package com.teltador.melnolia.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.appbase.widget.SayHiButton;
import com.teltador.melnolia.recommend.R;

import androidx.viewbinding.ViewBindings;

public final class UserListVhBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView userOnlineTag;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final JBTextView declaration;

  @NonNull
  public final JBTextView info;

  @NonNull
  public final JBTextView name;

  @NonNull
  public final JBTextView tagActiveRecently;

  @NonNull
  public final JBTextView tagCallable;

  @NonNull
  public final SayHiButton sayHiButton;

  /**
   * Stores the views exactly as given. Only bind guarantees that they are non-null and come from
   * one inflated tree.
   */
  public UserListVhBinding(@NonNull ConstraintLayout rootView,
                            @NonNull JBImageView userOnlineTag,
                            @NonNull LinearLayout imageLayout,
      @NonNull RoundedImageView avatar, @NonNull JBTextView declaration,
      @NonNull JBTextView info, @NonNull JBTextView name,
      @NonNull JBTextView tagActiveRecently, @NonNull JBTextView tagCallable,
      @NonNull SayHiButton sayHiButton) {
    this.rootView = rootView;
    this.userOnlineTag = userOnlineTag;
    this.imageLayout = imageLayout;
    this.avatar = avatar;
    this.declaration = declaration;
    this.info = info;
    this.name = name;
    this.tagActiveRecently = tagActiveRecently;
    this.tagCallable = tagCallable;
    this.sayHiButton = sayHiButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added with addView, so a true attachToParent
    // needs a non-null parent. A null parent with false works.
    View root = inflater.inflate(R.layout.user_list_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListVhBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's id. A full pass returns inside the
    // block, so the code after it runs only after a break.
    missingId: {
      id = R.id.ivUserOnlineTag;
      // findChildViewById searches the views under rootView, not rootView itself, so no id here
      // can match the root.
      JBImageView userOnlineTag = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (userOnlineTag == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      LinearLayout imageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tvDeclaration;
      JBTextView declaration = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (declaration == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      JBTextView info = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tvName;
      JBTextView name = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvTagActiveRecently;
      JBTextView tagActiveRecently = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagActiveRecently == null) {
        break missingId;
      }

      id = R.id.tvTagCallable;
      JBTextView tagCallable = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagCallable == null) {
        break missingId;
      }

      id = R.id.vBtnSayHi;
      SayHiButton sayHiButton = (SayHiButton) ViewBindings.findChildViewById(rootView, id);
      if (sayHiButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // nine lookups pass.
      return new UserListVhBinding((ConstraintLayout) rootView, userOnlineTag, imageLayout,
          avatar, declaration, info, name, tagActiveRecently, tagCallable, sayHiButton);
    }
    // getResourceName gives the readable package:type/entry name of the int id. For example, if
    // rivAvatar is absent, the first two lookups pass, id is R.id.rivAvatar, and the message ends
    // with that full name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException makes a missing view fail at bind time, instead of leaving
    // a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
