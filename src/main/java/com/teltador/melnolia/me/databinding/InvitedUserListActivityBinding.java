/*
 * Binds the invited_user_list_activity layout: a ConstraintLayout root holding a bottom
 * LinearLayout, a SlidingTabLayout, a JBTextView and a ViewPager2. inflate builds the tree
 * detached, optionally adds it to parent, and calls bind. bind resolves the four children in a
 * fixed order and returns a populated binding, or throws naming the first child ID it could not
 * find.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;

public final class InvitedUserListActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final JBTextView tvBtnDownload;

  @NonNull
  public final ViewPager2 viewPager;

  public InvitedUserListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull SlidingTabLayout tabLayout,
      @NonNull JBTextView tvBtnDownload, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.tabLayout = tabLayout;
    this.tvBtnDownload = tvBtnDownload;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitedUserListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false a non-null parent supplies only layout parameters; addView attaches
    // the root, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.invited_user_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitedUserListActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBtnDownload;
      JBTextView tvBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDownload == null) {
        break missingId;
      }

      // The viewPager field is filled from R.id.vp, so the ID the layout must define, and the one
      // named in a missing-view message, is vp rather than viewPager.
      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // children were found.
      return new InvitedUserListActivityBinding((ConstraintLayout) rootView, layoutBottom, tabLayout,
          tvBtnDownload, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
