/*
 * Keeps typed references to the eight required views of the user_top_fragment layout under a
 * LinearLayout root: image and frame views, several custom info layouts, a text view and a Banner.
 * inflate builds the layout and hands its root to bind. bind looks up each child by id in a fixed
 * order and stops at the first one not found, throwing a NullPointerException with that id's
 * resource name. A binding is therefore only created with all eight references set, and since the
 * fields are final and set only in the constructor, the references do not change afterwards.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.user.R;
import com.teltador.melnolia.user.info.top.widget.OthersSincereLayout;
import com.teltador.melnolia.user.info.top.widget.SelfSincereLayout;
import com.teltador.melnolia.user.info.top.widget.UserInfoPhotoWallLayout;
import com.teltador.melnolia.user.info.top.widget.UserSimpleInfoLayout;
import com.youth.banner.Banner;

public final class UserTopFragmentBinding {
  /**
   * Layout root, returned unchanged by getRoot.
   */
  public final LinearLayout rootView;

  public final JBImageView ivGuardPrivilegeFrame;

  /**
   * Holds the same kind of reference as the other fields; bind requires it like every other child,
   * with no optional case.
   */
  public final FrameLayout layoutGuardPrivilege;

  public final OthersSincereLayout layoutOthersSincere;

  public final UserInfoPhotoWallLayout layoutPhotoWall;

  public final SelfSincereLayout layoutSelfSincere;

  public final UserSimpleInfoLayout layoutSimpleInfo;

  public final JBTextView tvDeclaration;

  /**
   * Typed as the Banner from the imported banner library, so callers get that widget's API without
   * casting.
   */
  public final Banner vGuardPrivilege;

  /**
   * Stores the given views as they are; callers that skip bind must pass non-null views
   * themselves, since the constructor does no checks.
   */
  public UserTopFragmentBinding(LinearLayout rootView,
      JBImageView ivGuardPrivilegeFrame, FrameLayout layoutGuardPrivilege,
      OthersSincereLayout layoutOthersSincere,
      UserInfoPhotoWallLayout layoutPhotoWall,
      SelfSincereLayout layoutSelfSincere, UserSimpleInfoLayout layoutSimpleInfo,
      JBTextView tvDeclaration, Banner vGuardPrivilege) {
    this.rootView = rootView;
    this.ivGuardPrivilegeFrame = ivGuardPrivilegeFrame;
    this.layoutGuardPrivilege = layoutGuardPrivilege;
    this.layoutOthersSincere = layoutOthersSincere;
    this.layoutPhotoWall = layoutPhotoWall;
    this.layoutSelfSincere = layoutSelfSincere;
    this.layoutSimpleInfo = layoutSimpleInfo;
    this.tvDeclaration = tvDeclaration;
    this.vGuardPrivilege = vGuardPrivilege;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserTopFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root, the view bind expects;
    // a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.user_top_fragment, parent, false);
    if (attachToParent) {
      // Adds the root to parent by hand; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, ivGuardPrivilegeFrame first and vGuardPrivilege last. For example,
   * if layoutPhotoWall and tvDeclaration are both missing, the first three lookups succeed, the
   * fourth leaves the block with id set to R.id.layoutPhotoWall, and only that name reaches the
   * message.
   */
  public static UserTopFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivGuardPrivilegeFrame;
      JBImageView ivGuardPrivilegeFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardPrivilegeFrame == null) {
        break missingId;
      }

      id = R.id.layoutGuardPrivilege;
      FrameLayout layoutGuardPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuardPrivilege == null) {
        break missingId;
      }

      id = R.id.layoutOthersSincere;
      OthersSincereLayout layoutOthersSincere = ViewBindings.findChildViewById(rootView, id);
      if (layoutOthersSincere == null) {
        break missingId;
      }

      id = R.id.layoutPhotoWall;
      UserInfoPhotoWallLayout layoutPhotoWall = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoWall == null) {
        break missingId;
      }

      id = R.id.layoutSelfSincere;
      SelfSincereLayout layoutSelfSincere = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfSincere == null) {
        break missingId;
      }

      id = R.id.layoutSimpleInfo;
      UserSimpleInfoLayout layoutSimpleInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleInfo == null) {
        break missingId;
      }

      id = R.id.tvDeclaration;
      JBTextView tvDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.vGuardPrivilege;
      Banner vGuardPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (vGuardPrivilege == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the LinearLayout cast runs here, so a
      // root of another type fails with ClassCastException only after the children were found.
      return new UserTopFragmentBinding((LinearLayout) rootView, ivGuardPrivilegeFrame,
          layoutGuardPrivilege, layoutOthersSincere, layoutPhotoWall, layoutSelfSincere,
          layoutSimpleInfo, tvDeclaration, vGuardPrivilege);
    }
    // Reached only by a break, with id holding the first missing view's id; the id is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
