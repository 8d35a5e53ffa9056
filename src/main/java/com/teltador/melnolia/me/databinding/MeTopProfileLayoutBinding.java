/*
 * Binds the profile header: avatar image, avatar badge layout, edit button text, nickname and user
 * id text. bind looks up the five views in a fixed order and throws naming the first id it cannot
 * resolve. inflate attaches the layout to the given parent and binds against the parent. The badge
 * layout is looked up last but is declared first among the fields, so the constructor's parameter
 * order, not the field order, must match the arguments passed in bind.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.appbase.widget.UserAvatarAuthTagLayout;
import com.teltador.melnolia.me.R;

public final class MeTopProfileLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final UserAvatarAuthTagLayout avatarAuthLayout;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final JBTextView tvBtnEdit;

  @NonNull
  public final JBTextView tvNickname;

  @NonNull
  public final JBTextView tvUserId;

  /**
   * avatarAuthLayout comes last among the parameters to match its position in bind's lookup order,
   * even though its field is declared first.
   */
  public MeTopProfileLayoutBinding(@NonNull View rootView, @NonNull RoundedImageView rivAvatar,
      @NonNull JBTextView tvBtnEdit, @NonNull JBTextView tvNickname,
      @NonNull JBTextView tvUserId, @NonNull UserAvatarAuthTagLayout avatarAuthLayout) {
    this.rootView = rootView;
    this.avatarAuthLayout = avatarAuthLayout;
    this.rivAvatar = rivAvatar;
    this.tvBtnEdit = tvBtnEdit;
    this.tvNickname = tvNickname;
    this.tvUserId = tvUserId;
  }

  @NonNull
  public static MeTopProfileLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvBtnEdit;
      JBTextView tvBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEdit == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      JBTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      JBTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The badge layout's id is vAvatarAuth, which differs from its field name avatarAuthLayout.
      id = R.id.vAvatarAuth;
      UserAvatarAuthTagLayout avatarAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthLayout == null) {
        break missingId;
      }

      return new MeTopProfileLayoutBinding(rootView, rivAvatar, tvBtnEdit, tvNickname,
          tvUserId, avatarAuthLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MeTopProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflater attaches the views, so bind searches parent and stores
    // it as rootView.
    inflater.inflate(R.layout.me_top_profile_layout, parent);
    return bind(parent);
  }
}
