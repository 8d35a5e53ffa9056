/*
 * Binds the video_user_list_fragment layout to typed fields: an empty-status layout, a refresh
 * layout, a scrollable host, a user-list ViewPager2, and a guide area with an icon and a label.
 * inflate creates the tree and calls bind. bind finds seven required children in a fixed order and
 * throws on the first one missing. Unlike the other fragment bindings, guideLayout is a separate
 * child found by id, not the root.
 */
package com.teltador.melnolia.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.appbase.widget.ListEmptyStatusLayout;
import com.teltador.melnolia.recommend.R;
import com.teltador.melnolia.video.userlist.VideoUserListScrollableHost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class VideoUserListFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView guideIcon;

  @NonNull
  public final ListEmptyStatusLayout emptyStatusLayout;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final VideoUserListScrollableHost scrollableHost;

  @NonNull
  public final TextView guideLabel;

  @NonNull
  public final ViewPager2 userListPager;

  /**
   * Stores what bind found. Direct callers must supply views from the same tree, since nothing is
   * checked here.
   */
  public VideoUserListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull JBImageView guideIcon, @NonNull ListEmptyStatusLayout emptyStatusLayout,
      @NonNull ConstraintLayout guideLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull VideoUserListScrollableHost scrollableHost, @NonNull TextView guideLabel,
      @NonNull ViewPager2 userListPager) {
    this.rootView = rootView;
    this.guideIcon = guideIcon;
    this.emptyStatusLayout = emptyStatusLayout;
    this.guideLayout = guideLayout;
    this.refreshLayout = refreshLayout;
    this.scrollableHost = scrollableHost;
    this.guideLabel = guideLabel;
    this.userListPager = userListPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoUserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.video_user_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoUserListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id being looked up, which the message after the block relies
    // on.
    missingId: {
      id = R.id.ivGuideIcon;
      JBImageView guideIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (guideIcon == null) {
        break missingId;
      }

      // layoutEmptyStatus and layoutSrl are also looked up by the user list binding. Each lookup
      // searches only under its own root, so the shared ids do not clash between the two trees.
      id = R.id.layoutEmptyStatus;
      ListEmptyStatusLayout emptyStatusLayout = (ListEmptyStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyStatusLayout == null) {
        break missingId;
      }

      id = R.id.layoutGuide;
      ConstraintLayout guideLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.layoutSrl;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollableHost;
      // The cast assumes the view with this id is a VideoUserListScrollableHost. A view of another
      // class there throws ClassCastException rather than taking the missing-view path.
      VideoUserListScrollableHost scrollableHost = (VideoUserListScrollableHost) ViewBindings.findChildViewById(rootView, id);
      if (scrollableHost == null) {
        break missingId;
      }

      id = R.id.tvGuideLabel;
      TextView guideLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guideLabel == null) {
        break missingId;
      }

      id = R.id.vpVideoUserList;
      ViewPager2 userListPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (userListPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // seven lookups succeed.
      return new VideoUserListFragmentBinding((ConstraintLayout) rootView, guideIcon,
          emptyStatusLayout, guideLayout, refreshLayout, scrollableHost, guideLabel,
          userListPager);
    }
    // The resource name of the first missing id, for example that of ivGuideIcon if the very first
    // lookup fails, goes into the unchecked exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
