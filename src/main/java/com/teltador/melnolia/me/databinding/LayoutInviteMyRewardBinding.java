/*
 * Binds the fourteen TextViews of layout_invite_my_reward: five tvType views followed by nine
 * numbered pointsHistoryEntry views. inflate inflates the layout into a required parent and binds
 * that parent, so the binding's root is the caller's container rather than a view of its own. bind
 * resolves the ids in field order and throws a NullPointerException naming the first one not
 * found; no getRoot is provided.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.me.R;

public final class LayoutInviteMyRewardBinding {
  /**
   * The container passed to bind; with inflate, this is the parent that received the layout's
   * views.
   */
  public final View rootView;

  public final TextView tvType1;

  public final TextView tvType2;

  public final TextView tvType3;

  public final TextView tvType4;

  public final TextView tvType5;

  public final TextView pointsHistoryEntry1;

  public final TextView pointsHistoryEntry2;

  public final TextView pointsHistoryEntry3;

  public final TextView pointsHistoryEntry4;

  public final TextView pointsHistoryEntry5;

  public final TextView pointsHistoryEntry6;

  public final TextView pointsHistoryEntry7;

  public final TextView pointsHistoryEntry8;

  public final TextView pointsHistoryEntry9;

  /**
   * All fourteen parameters are TextViews, so swapping two of them would compile without error.
   * bind passes them in field order.
   */
  public LayoutInviteMyRewardBinding(View rootView, TextView tvType1, TextView tvType2, TextView tvType3, TextView tvType4, TextView tvType5, TextView pointsHistoryEntry1, TextView pointsHistoryEntry2, TextView pointsHistoryEntry3, TextView pointsHistoryEntry4, TextView pointsHistoryEntry5, TextView pointsHistoryEntry6, TextView pointsHistoryEntry7, TextView pointsHistoryEntry8, TextView pointsHistoryEntry9) {
    this.rootView = rootView;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
    this.tvType5 = tvType5;
    this.pointsHistoryEntry1 = pointsHistoryEntry1;
    this.pointsHistoryEntry2 = pointsHistoryEntry2;
    this.pointsHistoryEntry3 = pointsHistoryEntry3;
    this.pointsHistoryEntry4 = pointsHistoryEntry4;
    this.pointsHistoryEntry5 = pointsHistoryEntry5;
    this.pointsHistoryEntry6 = pointsHistoryEntry6;
    this.pointsHistoryEntry7 = pointsHistoryEntry7;
    this.pointsHistoryEntry8 = pointsHistoryEntry8;
    this.pointsHistoryEntry9 = pointsHistoryEntry9;
  }

  /**
   * Rejects a null parent before inflating, because the inflated views are attached to parent and
   * parent is what gets bound.
   */
  public static LayoutInviteMyRewardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; its return value is not needed.
    inflater.inflate(R.layout.layout_invite_my_reward, parent);
    // The search covers all of parent, including views that were in it before this call.
    return bind(parent);
  }

  public static LayoutInviteMyRewardBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was just found
    // missing.
    missingId: {
      id = R.id.tvType1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tvType2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tvType3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tvType4;
      TextView tvType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvType4 == null) {
        break missingId;
      }

      id = R.id.tvType5;
      TextView tvType5 = ViewBindings.findChildViewById(rootView, id);
      if (tvType5 == null) {
        break missingId;
      }

      // The numbered entries are separate fields rather than a collection. A tenth entry in the
      // layout would not be exposed without a new field, constructor parameter and lookup, and
      // removing one from the layout makes bind throw.
      id = R.id.pointsHistoryEntry1;
      TextView pointsHistoryEntry1 = ViewBindings.findChildViewById(rootView, id);
      if (pointsHistoryEntry1 == null) {
        break missingId;
      }

      id = R.id.pointsHistoryEntry2;
      TextView pointsHistoryEntry2 = ViewBindings.findChildViewById(rootView, id);
      if (pointsHistoryEntry2 == null) {
        break missingId;
      }

      id = R.id.pointsHistoryEntry3;
      TextView pointsHistoryEntry3 = ViewBindings.findChildViewById(rootView, id);
      if (pointsHistoryEntry3 == null) {
        break missingId;
      }

      id = R.id.pointsHistoryEntry4;
      TextView pointsHistoryEntry4 = ViewBindings.findChildViewById(rootView, id);
      if (pointsHistoryEntry4 == null) {
        break missingId;
      }

      id = R.id.pointsHistoryEntry5;
      TextView pointsHistoryEntry5 = ViewBindings.findChildViewById(rootView, id);
      if (pointsHistoryEntry5 == null) {
        break missingId;
      }

      id = R.id.pointsHistoryEntry6;
      TextView pointsHistoryEntry6 = ViewBindings.findChildViewById(rootView, id);
      if (pointsHistoryEntry6 == null) {
        break missingId;
      }

      id = R.id.pointsHistoryEntry7;
      TextView pointsHistoryEntry7 = ViewBindings.findChildViewById(rootView, id);
      if (pointsHistoryEntry7 == null) {
        break missingId;
      }

      id = R.id.pointsHistoryEntry8;
      TextView pointsHistoryEntry8 = ViewBindings.findChildViewById(rootView, id);
      if (pointsHistoryEntry8 == null) {
        break missingId;
      }

      id = R.id.pointsHistoryEntry9;
      TextView pointsHistoryEntry9 = ViewBindings.findChildViewById(rootView, id);
      if (pointsHistoryEntry9 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is kept as a plain View of any
      // type.
      return new LayoutInviteMyRewardBinding((View) rootView, tvType1, tvType2, tvType3, tvType4, tvType5, pointsHistoryEntry1, pointsHistoryEntry2, pointsHistoryEntry3, pointsHistoryEntry4, pointsHistoryEntry5, pointsHistoryEntry6, pointsHistoryEntry7, pointsHistoryEntry8, pointsHistoryEntry9);
    }
    // For example, if only pointsHistoryEntry9 is missing, the five type views and eight entries
    // bind first, and the message names R.id.pointsHistoryEntry9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
