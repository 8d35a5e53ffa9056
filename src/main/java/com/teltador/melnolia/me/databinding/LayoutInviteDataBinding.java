/*
 * Binds the twelve views of layout_invite_data, which has no root of its own. inflate adds the
 * layout's views straight into the given parent and then binds the parent, so rootView is that
 * parent. bind finds each id under the root in field order and throws a NullPointerException
 * naming the first id not found. Unlike the activity bindings, no getRoot is offered, and callers
 * reach the container through rootView.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.me.R;

public final class LayoutInviteDataBinding {
  /**
   * Typed View rather than a layout class because it is whatever view was passed to bind; through
   * inflate, that is the caller's parent.
   */
  public final View rootView;

  public final TextView tvTotalInvitedNumLabel;

  public final TextView tvTotalInvitedNum;

  public final TextView tvInvitedNumOfTodayLabel;

  public final TextView tvInvitedNumOfToday;

  public final LinearLayout invitedUsersEntry;

  public final TextView invitedUsersMore;

  public final TextView tvPointsRewardOfTodayLabel;

  public final TextView tvPointsRewardOfToday;

  public final TextView tvPointsRewardOfWeekLabel;

  public final TextView tvPointsRewardOfWeek;

  public final LinearLayout pointsHistoryEntry;

  public final TextView pointsHistoryMore;

  public LayoutInviteDataBinding(View rootView, TextView tvTotalInvitedNumLabel, TextView tvTotalInvitedNum, TextView tvInvitedNumOfTodayLabel, TextView tvInvitedNumOfToday, LinearLayout invitedUsersEntry, TextView invitedUsersMore, TextView tvPointsRewardOfTodayLabel, TextView tvPointsRewardOfToday, TextView tvPointsRewardOfWeekLabel, TextView tvPointsRewardOfWeek, LinearLayout pointsHistoryEntry, TextView pointsHistoryMore) {
    this.rootView = rootView;
    this.tvTotalInvitedNumLabel = tvTotalInvitedNumLabel;
    this.tvTotalInvitedNum = tvTotalInvitedNum;
    this.tvInvitedNumOfTodayLabel = tvInvitedNumOfTodayLabel;
    this.tvInvitedNumOfToday = tvInvitedNumOfToday;
    this.invitedUsersEntry = invitedUsersEntry;
    this.invitedUsersMore = invitedUsersMore;
    this.tvPointsRewardOfTodayLabel = tvPointsRewardOfTodayLabel;
    this.tvPointsRewardOfToday = tvPointsRewardOfToday;
    this.tvPointsRewardOfWeekLabel = tvPointsRewardOfWeekLabel;
    this.tvPointsRewardOfWeek = tvPointsRewardOfWeek;
    this.pointsHistoryEntry = pointsHistoryEntry;
    this.pointsHistoryMore = pointsHistoryMore;
  }

  /**
   * Parent is required here: the two-argument inflate attaches the new views to parent, and bind
   * then searches parent, so there is no separate root to return. A null parent is rejected before
   * inflating, with the message "parent".
   */
  public static LayoutInviteDataBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored because parent already holds the inflated views after this
    // call.
    inflater.inflate(R.layout.layout_invite_data, parent);
    // Binding parent means the lookups search everything under it, including views it held before
    // this call.
    return bind(parent);
  }

  public static LayoutInviteDataBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the error path can name the view that was not found.
    missingId: {
      id = R.id.tvTotalInvitedNumLabel;
      TextView tvTotalInvitedNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvitedNumLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalInvitedNum;
      TextView tvTotalInvitedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvitedNum == null) {
        break missingId;
      }

      id = R.id.tvInvitedNumOfTodayLabel;
      TextView tvInvitedNumOfTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedNumOfTodayLabel == null) {
        break missingId;
      }

      id = R.id.tvInvitedNumOfToday;
      TextView tvInvitedNumOfToday = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedNumOfToday == null) {
        break missingId;
      }

      id = R.id.invitedUsersEntry;
      LinearLayout invitedUsersEntry = ViewBindings.findChildViewById(rootView, id);
      if (invitedUsersEntry == null) {
        break missingId;
      }

      id = R.id.invitedUsersMore;
      TextView invitedUsersMore = ViewBindings.findChildViewById(rootView, id);
      if (invitedUsersMore == null) {
        break missingId;
      }

      id = R.id.tvPointsRewardOfTodayLabel;
      TextView tvPointsRewardOfTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRewardOfTodayLabel == null) {
        break missingId;
      }

      id = R.id.tvPointsRewardOfToday;
      TextView tvPointsRewardOfToday = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRewardOfToday == null) {
        break missingId;
      }

      id = R.id.tvPointsRewardOfWeekLabel;
      TextView tvPointsRewardOfWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRewardOfWeekLabel == null) {
        break missingId;
      }

      id = R.id.tvPointsRewardOfWeek;
      TextView tvPointsRewardOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRewardOfWeek == null) {
        break missingId;
      }

      id = R.id.pointsHistoryEntry;
      LinearLayout pointsHistoryEntry = ViewBindings.findChildViewById(rootView, id);
      if (pointsHistoryEntry == null) {
        break missingId;
      }

      id = R.id.pointsHistoryMore;
      TextView pointsHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (pointsHistoryMore == null) {
        break missingId;
      }

      // The root is kept as a plain View, so any root type is accepted here, unlike the
      // LinearLayout cast in the activity bindings.
      return new LayoutInviteDataBinding((View) rootView, tvTotalInvitedNumLabel, tvTotalInvitedNum, tvInvitedNumOfTodayLabel, tvInvitedNumOfToday, invitedUsersEntry, invitedUsersMore, tvPointsRewardOfTodayLabel, tvPointsRewardOfToday, tvPointsRewardOfWeekLabel, tvPointsRewardOfWeek, pointsHistoryEntry, pointsHistoryMore);
    }
    // Labels and values have separate ids. For example, a layout that drops
    // tvInvitedNumOfTodayLabel but keeps tvInvitedNumOfToday still fails at the third lookup, and
    // the message names the label's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
