/*
 * Gives typed access to the seven views of the chat user info card: background image, content
 * column, flexbox of info items, list, nickname, and avatar and ID auth tags. inflate adds the
 * layout's views into the given parent and binds that parent, so rootView is the parent rather
 * than a new view. bind looks up the seven IDs in a fixed order and constructs the holder only
 * after all of them resolve. If one is missing, it throws with that ID's resource name.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.widget.UserAvatarAuthTagLayout;
import com.teltador.melnolia.appbase.widget.UserIDAuthTagLayout;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutChatUserInfoBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final UserAvatarAuthTagLayout avatarAuthTag;

  @NonNull
  public final JBImageView bgImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FlexboxLayout flexboxInfo;

  @NonNull
  public final UserIDAuthTagLayout idAuthTag;

  @NonNull
  public final JBTextView nicknameText;

  @NonNull
  public final JBRecyclerView recyclerList;

  /**
   * Parameter order (flexbox, background, content, list, nickname, avatar tag, ID tag) differs
   * from field declaration order and matches bind's lookup order. Callers must follow it, because
   * the two auth tag layouts and the other views are assigned purely by position.
   */
  public LayoutChatUserInfoBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flexboxInfo, @NonNull JBImageView bgImage,
      @NonNull LinearLayout contentLayout, @NonNull JBRecyclerView recyclerList,
      @NonNull JBTextView nicknameText, @NonNull UserAvatarAuthTagLayout avatarAuthTag,
      @NonNull UserIDAuthTagLayout idAuthTag) {
    this.rootView = rootView;
    this.flexboxInfo = flexboxInfo;
    this.bgImage = bgImage;
    this.contentLayout = contentLayout;
    this.recyclerList = recyclerList;
    this.nicknameText = nicknameText;
    this.avatarAuthTag = avatarAuthTag;
    this.idAuthTag = idAuthTag;
  }

  @NonNull
  public static LayoutChatUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the NonNull annotation is not enforced at run time, and this
    // two-argument inflate needs a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views join parent's existing children, and bind searches all of them.
    inflater.inflate(R.layout.layout_chat_user_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first missing ID, so later IDs are not checked once one fails.
      id = R.id.fblInfo;
      FlexboxLayout flexboxInfo = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flexboxInfo == null) {
        break missingId;
      }

      id = R.id.ivBg;
      JBImageView bgImage = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      JBRecyclerView recyclerList = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      JBTextView nicknameText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.vAvatarAuthTag;
      // Each lookup is cast to the declared type; a view of another type under this ID throws
      // ClassCastException, not the missing-view exception.
      UserAvatarAuthTagLayout avatarAuthTag =
          (UserAvatarAuthTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthTag == null) {
        break missingId;
      }

      id = R.id.vIdAuthTag;
      UserIDAuthTagLayout idAuthTag = (UserIDAuthTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (idAuthTag == null) {
        break missingId;
      }

      return new LayoutChatUserInfoBinding(rootView, flexboxInfo, bgImage, contentLayout,
          recyclerList, nicknameText, avatarAuthTag, idAuthTag);
    }
    // Example: if the first five IDs resolve but vAvatarAuthTag does not, id equals
    // R.id.vAvatarAuthTag, the message names it, and vIdAuthTag is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
