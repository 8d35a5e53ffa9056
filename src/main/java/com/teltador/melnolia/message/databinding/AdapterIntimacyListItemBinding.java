/*
 * Maps the adapter_intimacy_list_item layout, a ConstraintLayout row with an online icon, a
 * UserBlackedTagLayout, a RoundedImageView and five JBTextViews, onto final typed fields. inflate
 * builds the row detached and hands it to bind, which checks eight child ids in a fixed order and
 * returns the binding only when all exist; otherwise it throws a NullPointerException built from
 * the resource name of the first id not found.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.appbase.widget.UserBlackedTagLayout;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterIntimacyListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UserBlackedTagLayout blackedTagLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final JBTextView infoText;

  @NonNull
  public final JBTextView intimacyText;

  @NonNull
  public final JBTextView nameText;

  @NonNull
  public final JBTextView activeRecentlyTagText;

  @NonNull
  public final JBTextView callableTagText;

  @NonNull
  public final JBImageView userOnlineTagIcon;

  /**
   * Constructor arguments follow bind's lookup order, starting with userOnlineTagIcon, which
   * differs from the field declaration order.
   */
  public AdapterIntimacyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBImageView userOnlineTagIcon, @NonNull UserBlackedTagLayout blackedTagLayout,
      @NonNull RoundedImageView avatarImage, @NonNull JBTextView infoText,
      @NonNull JBTextView intimacyText, @NonNull JBTextView nameText,
      @NonNull JBTextView activeRecentlyTagText, @NonNull JBTextView callableTagText) {
    this.rootView = rootView;
    this.userOnlineTagIcon = userOnlineTagIcon;
    this.blackedTagLayout = blackedTagLayout;
    this.avatarImage = avatarImage;
    this.infoText = infoText;
    this.intimacyText = intimacyText;
    this.nameText = nameText;
    this.activeRecentlyTagText = activeRecentlyTagText;
    this.callableTagText = callableTagText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIntimacyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params for that parent; the
    // optional addView then attaches it, and with attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_intimacy_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIntimacyListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id is reassigned before every lookup, so a break carries the failing id out; e.g. a layout
    // lacking tvIntimacy exits with id equal to R.id.tvIntimacy after four successful lookups, and
    // tvName onward is not searched.
    missingId: {
      id = R.id.ivUserOnlineTag;
      JBImageView userOnlineTagIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (userOnlineTagIcon == null) {
        break missingId;
      }

      id = R.id.layoutBlackedTag;
      UserBlackedTagLayout blackedTagLayout = (UserBlackedTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (blackedTagLayout == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView avatarImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      JBTextView infoText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      JBTextView intimacyText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (intimacyText == null) {
        break missingId;
      }

      id = R.id.tvName;
      JBTextView nameText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvTagActiveRecently;
      JBTextView activeRecentlyTagText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (activeRecentlyTagText == null) {
        break missingId;
      }

      id = R.id.tvTagCallable;
      JBTextView callableTagText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (callableTagText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the rootView cast requires a
      // ConstraintLayout root, otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new AdapterIntimacyListItemBinding((ConstraintLayout) rootView, userOnlineTagIcon,
          blackedTagLayout, avatarImage, infoText, intimacyText, nameText, activeRecentlyTagText,
          callableTagText);
    }
    // getResourceName resolves the int id to a name of the form package:id/entry so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
