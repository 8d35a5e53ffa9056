/*
 * Holds typed references to the views of the account_security_activity layout: a ConstraintLayout
 * root and four FMSettingItemView rows. inflate builds the layout detached and attaches it to
 * parent only on request. It then hands the root to bind. bind looks up each row by id in a fixed
 * order. It either returns a binding holding all four rows or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.FMSettingItemView;
import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class AccountSecurityActivityBinding {
  /**
   * The layout's root, also returned by getRoot; bind casts the view it is given to
   * ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final FMSettingItemView vItemBindPhone;

  public final FMSettingItemView vItemDeleteAccount;

  public final FMSettingItemView vItemPasswordSetting;

  public final FMSettingItemView vItemWelvoMex;

  public AccountSecurityActivityBinding(ConstraintLayout rootView,
      FMSettingItemView vItemBindPhone, FMSettingItemView vItemDeleteAccount,
      FMSettingItemView vItemPasswordSetting, FMSettingItemView vItemWelvoMex) {
    this.rootView = rootView;
    this.vItemBindPhone = vItemBindPhone;
    this.vItemDeleteAccount = vItemDeleteAccount;
    this.vItemPasswordSetting = vItemPasswordSetting;
    this.vItemWelvoMex = vItemWelvoMex;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AccountSecurityActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, so bind
    // receives the right view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.account_security_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountSecurityActivityBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.vItemBindPhone;
      FMSettingItemView vItemBindPhone = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vItemBindPhone == null) {
        break missingId;
      }

      id = R.id.vItemDeleteAccount;
      FMSettingItemView vItemDeleteAccount = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vItemDeleteAccount == null) {
        break missingId;
      }

      id = R.id.vItemPasswordSetting;
      FMSettingItemView vItemPasswordSetting = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vItemPasswordSetting == null) {
        break missingId;
      }

      id = R.id.vItemWelvoMex;
      FMSettingItemView vItemWelvoMex = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vItemWelvoMex == null) {
        break missingId;
      }

      return new AccountSecurityActivityBinding((ConstraintLayout) rootView, vItemBindPhone,
          vItemDeleteAccount, vItemPasswordSetting, vItemWelvoMex);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // vItemWelvoMex is reported by name after the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
