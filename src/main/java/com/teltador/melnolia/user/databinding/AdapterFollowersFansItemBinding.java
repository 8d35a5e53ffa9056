/*
 * Inflates the adapter_followers_fans_item layout and gathers its ConstraintLayout root and eleven
 * child views into one object. Callers then reach each view through a final field and do not need
 * repeated lookups. inflate builds the view tree and passes the root to bind. bind looks up each
 * child by id in a fixed order and hands them all to the constructor. If any id is not found, bind
 * stops at that view and throws a NullPointerException naming its resource, so a binding only ever
 * exists with every view present.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.appbase.widget.UserAvatarAuthTagLayout;
import com.teltador.melnolia.appbase.widget.UserBlackedTagLayout;
import com.teltador.melnolia.appbase.widget.UserSexAndAgeView;
import com.teltador.melnolia.user.R;
import com.teltador.melnolia.user.relationship.FollowButton;

import androidx.viewbinding.ViewBindings;

public final class AdapterFollowersFansItemBinding {
  /**
   * Root of the inflated tree, which bind casts to ConstraintLayout; getRoot returns this same
   * reference for use as the item view.
   */
  public final ConstraintLayout rootView;

  public final FollowButton btnFollow;

  public final JBImageView ivUserOnlineTag;

  public final UserSexAndAgeView layoutAgeGender;

  public final UserAvatarAuthTagLayout layoutAvatarAuth;

  public final UserBlackedTagLayout layoutBlackedTag;

  public final RoundedImageView rivAvatar;

  public final JBTextView tvDeclaration;

  public final JBTextView tvInfo;

  public final JBTextView tvName;

  public final JBTextView tvTagActiveRecently;

  public final JBTextView tvTagCallable;

  /**
   * Stores the references without checking them. bind calls this only after every lookup has
   * returned non-null, so direct callers must supply non-null views themselves.
   */
  public AdapterFollowersFansItemBinding(ConstraintLayout rootView,
      FollowButton btnFollow, JBImageView ivUserOnlineTag,
      UserSexAndAgeView layoutAgeGender, UserAvatarAuthTagLayout layoutAvatarAuth,
      UserBlackedTagLayout layoutBlackedTag, RoundedImageView rivAvatar,
      JBTextView tvDeclaration, JBTextView tvInfo, JBTextView tvName,
      JBTextView tvTagActiveRecently, JBTextView tvTagCallable) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivUserOnlineTag = ivUserOnlineTag;
    this.layoutAgeGender = layoutAgeGender;
    this.layoutAvatarAuth = layoutAvatarAuth;
    this.layoutBlackedTag = layoutBlackedTag;
    this.rivAvatar = rivAvatar;
    this.tvDeclaration = tvDeclaration;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTagActiveRecently = tvTagActiveRecently;
    this.tvTagCallable = tvTagCallable;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterFollowersFansItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so the root gets layout params from parent
    // without being added. It is added below only on request. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.adapter_followers_fans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  public static AdapterFollowersFansItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. For
    // example, if btnFollow is found but ivUserOnlineTag is not, id ends as R.id.ivUserOnlineTag
    // and the message names that entry.
    missingId: {
      id = R.id.btnFollow;
      // The lookup is typed only by this cast. A view with this id but of another class raises
      // ClassCastException rather than the missing-view error.
      FollowButton btnFollow = (FollowButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ivUserOnlineTag;
      JBImageView ivUserOnlineTag = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserOnlineTag == null) {
        break missingId;
      }

      id = R.id.layoutAgeGender;
      UserSexAndAgeView layoutAgeGender = (UserSexAndAgeView) ViewBindings.findChildViewById(rootView, id);
      if (layoutAgeGender == null) {
        break missingId;
      }

      id = R.id.layoutAvatarAuth;
      UserAvatarAuthTagLayout layoutAvatarAuth = (UserAvatarAuthTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarAuth == null) {
        break missingId;
      }

      id = R.id.layoutBlackedTag;
      UserBlackedTagLayout layoutBlackedTag = (UserBlackedTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBlackedTag == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDeclaration;
      JBTextView tvDeclaration = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      JBTextView tvInfo = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      JBTextView tvName = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTagActiveRecently;
      JBTextView tvTagActiveRecently = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagActiveRecently == null) {
        break missingId;
      }

      id = R.id.tvTagCallable;
      JBTextView tvTagCallable = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagCallable == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout here. A layout whose top element is another
      // type fails with ClassCastException even when all children were found.
      return new AdapterFollowersFansItemBinding((ConstraintLayout) rootView, btnFollow,
          ivUserOnlineTag, layoutAgeGender, layoutAvatarAuth, layoutBlackedTag, rivAvatar,
          tvDeclaration, tvInfo, tvName, tvTagActiveRecently, tvTagCallable);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
