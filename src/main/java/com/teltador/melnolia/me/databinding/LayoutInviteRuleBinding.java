/*
 * Binds the eight views of layout_invite_rule. inflate adds the layout's views into a required
 * parent and then binds that parent, so rootView is the caller's container. bind resolves each id
 * in field order and builds the binding only if none is missing; otherwise it throws naming the
 * first missing id. There is no getRoot, and callers use rootView directly.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.me.R;

public final class LayoutInviteRuleBinding {
  /**
   * The view passed to bind, kept as a plain View; through inflate, this is the parent the layout
   * was added to.
   */
  public final View rootView;

  public final LinearLayout contentContainer;

  public final TextView tvMyInviteCode;

  public final TextView copyInviteCodeButton;

  public final TextView tvRechargeLabel;

  public final TextView tvRechargeRate;

  public final TextView tvEarningLabel;

  public final TextView tvEarningRate;

  public final TextView inviteButton;

  public LayoutInviteRuleBinding(View rootView, LinearLayout contentContainer, TextView tvMyInviteCode, TextView copyInviteCodeButton, TextView tvRechargeLabel, TextView tvRechargeRate, TextView tvEarningLabel, TextView tvEarningRate, TextView inviteButton) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.tvMyInviteCode = tvMyInviteCode;
    this.copyInviteCodeButton = copyInviteCodeButton;
    this.tvRechargeLabel = tvRechargeLabel;
    this.tvRechargeRate = tvRechargeRate;
    this.tvEarningLabel = tvEarningLabel;
    this.tvEarningRate = tvEarningRate;
    this.inviteButton = inviteButton;
  }

  /**
   * Parent must be non-null because the views are attached to it and it becomes the bound root.
   * Null fails here with the message "parent" before anything is inflated.
   */
  public static LayoutInviteRuleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_invite_rule, parent);
    return bind(parent);
  }

  public static LayoutInviteRuleBinding bind(View rootView) {
    int id;
    // Each lookup records its id first, so the error path below can report exactly which view was
    // absent.
    missingId: {
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tvMyInviteCode;
      TextView tvMyInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInviteCode == null) {
        break missingId;
      }

      id = R.id.copyInviteCodeButton;
      TextView copyInviteCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (copyInviteCodeButton == null) {
        break missingId;
      }

      id = R.id.tvRechargeLabel;
      TextView tvRechargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeLabel == null) {
        break missingId;
      }

      id = R.id.tvRechargeRate;
      TextView tvRechargeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeRate == null) {
        break missingId;
      }

      id = R.id.tvEarningLabel;
      TextView tvEarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningLabel == null) {
        break missingId;
      }

      id = R.id.tvEarningRate;
      TextView tvEarningRate = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningRate == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      TextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      // Reached only after all eight views were found; the root is stored without any type cast.
      return new LayoutInviteRuleBinding((View) rootView, contentContainer, tvMyInviteCode, copyInviteCodeButton, tvRechargeLabel, tvRechargeRate, tvEarningLabel, tvEarningRate, inviteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if copyInviteCodeButton is missing, the first two lookups succeed, and the
    // message names R.id.copyInviteCodeButton even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
