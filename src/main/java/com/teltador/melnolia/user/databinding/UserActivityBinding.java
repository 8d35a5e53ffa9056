/*
 * Binds a screen layout rooted at a ConstraintLayout: back and menu image buttons, a
 * UserBottomLayout, four FrameLayout containers and a top shadow view. inflate creates the root
 * without attaching it, adds it to parent only when attachToParent is true, and hands it to bind.
 * bind resolves the eight children one by one in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding has every field set. getRoot exposes
 * the root as a ConstraintLayout.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.user.R;
import com.teltador.melnolia.user.info.widget.UserBottomLayout;

import androidx.viewbinding.ViewBindings;

public final class UserActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView backButton;

  @NonNull
  public final JBImageView ivBtnMenu;

  /**
   * Found by R.id.layoutBottom and cast to the app's own UserBottomLayout, so the view with that
   * id must be of that class.
   */
  @NonNull
  public final UserBottomLayout bottomLayout;

  /**
   * Comes from R.id.layoutMomentList; the other three FrameLayout fields share their names with
   * their ids.
   */
  @NonNull
  public final FrameLayout momentListLayout;

  @NonNull
  public final FrameLayout layoutMoreInfo;

  @NonNull
  public final FrameLayout layoutTag;

  @NonNull
  public final FrameLayout layoutTop;

  /**
   * Typed as a plain View, so bind does no cast for R.id.vTopShadow and accepts a view of any
   * class with that id.
   */
  @NonNull
  public final View topShadow;

  public UserActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBImageView backButton, @NonNull JBImageView ivBtnMenu,
      @NonNull UserBottomLayout bottomLayout, @NonNull FrameLayout momentListLayout,
      @NonNull FrameLayout layoutMoreInfo, @NonNull FrameLayout layoutTag,
      @NonNull FrameLayout layoutTop, @NonNull View topShadow) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ivBtnMenu = ivBtnMenu;
    this.bottomLayout = bottomLayout;
    this.momentListLayout = momentListLayout;
    this.layoutMoreInfo = layoutMoreInfo;
    this.layoutTag = layoutTag;
    this.layoutTop = layoutTop;
    this.topShadow = topShadow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @CheckResult
  @NonNull
  public static UserActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // This is the first lookup; if the layout lacks ivBtnBack, the method throws without
            // trying the seven later ids.
            id = R.id.ivBtnBack;
            JBImageView backButton = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ivBtnMenu;
            JBImageView ivBtnMenu = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBtnMenu == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            UserBottomLayout bottomLayout = (UserBottomLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.layoutMomentList;
            FrameLayout momentListLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (momentListLayout == null) {
                break missingId;
            }

            id = R.id.layoutMoreInfo;
            FrameLayout layoutMoreInfo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutMoreInfo == null) {
                break missingId;
            }

            id = R.id.layoutTag;
            FrameLayout layoutTag = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTag == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            FrameLayout layoutTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.vTopShadow;
            View topShadow = ViewBindings.findChildViewById(rootView, id);
            if (topShadow == null) {
                break missingId;
            }

            // The cast means bind accepts only a ConstraintLayout root, even though its parameter
            // is any View.
            return new UserActivityBinding((ConstraintLayout) rootView, backButton, ivBtnMenu,
                    bottomLayout, momentListLayout, layoutMoreInfo, layoutTag, layoutTop, topShadow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @CheckResult
  @NonNull
  public static UserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false, so root is the new layout's own root view and never the
    // parent.
    View root = inflater.inflate(R.layout.user_activity, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; a null parent works only with
            // false.
            parent.addView(root);
        }
        return bind(root);
    }
}
