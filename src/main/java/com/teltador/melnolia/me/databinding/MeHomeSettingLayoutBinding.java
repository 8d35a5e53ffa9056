/*
 * Binds the settings list of the home screen: nine setting item rows and three LinearLayout
 * containers, each found by its layout id. bind checks every view in a fixed order, and the first
 * id that does not resolve aborts with an exception naming it. inflate merges the layout into the
 * given parent and binds against the parent. Most fields are named differently from their ids, for
 * example appUpgradeItem comes from vAppUpgrade, so renaming a view in the layout means changing
 * the matching id constant in bind.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.teltador.baseui.widget.FMSettingItemView;
import com.teltador.melnolia.me.R;

public final class MeHomeSettingLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FMSettingItemView adminItem;

  @NonNull
  public final FMSettingItemView appUpgradeItem;

  @NonNull
  public final FMSettingItemView authCenterItem;

  @NonNull
  public final FMSettingItemView bindInviteCodeItem;

  @NonNull
  public final FMSettingItemView customerServiceItem;

  @NonNull
  public final FMSettingItemView devItem;

  @NonNull
  public final FMSettingItemView helpAndFeedbackItem;

  @NonNull
  public final LinearLayout inviteInfoLayout;

  @NonNull
  public final LinearLayout layoutDev;

  @NonNull
  public final FMSettingItemView settingItem;

  @NonNull
  public final FMSettingItemView userLevelItem;

  @NonNull
  public final LinearLayout welfareCenterLayout;

  /**
   * The parameter order follows the lookup order in bind, not the field order. layoutDev comes
   * second and adminItem eighth, so any new view must be inserted at the same position here and in
   * the call at the end of bind, or arguments of the same type will silently land in the wrong
   * fields.
   */
  public MeHomeSettingLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutDev, @NonNull FMSettingItemView appUpgradeItem,
      @NonNull FMSettingItemView authCenterItem, @NonNull FMSettingItemView bindInviteCodeItem,
      @NonNull FMSettingItemView customerServiceItem,
      @NonNull FMSettingItemView helpAndFeedbackItem, @NonNull LinearLayout inviteInfoLayout,
      @NonNull FMSettingItemView adminItem, @NonNull FMSettingItemView devItem,
      @NonNull FMSettingItemView settingItem, @NonNull FMSettingItemView userLevelItem,
      @NonNull LinearLayout welfareCenterLayout) {
    this.rootView = rootView;
    this.adminItem = adminItem;
    this.appUpgradeItem = appUpgradeItem;
    this.authCenterItem = authCenterItem;
    this.bindInviteCodeItem = bindInviteCodeItem;
    this.customerServiceItem = customerServiceItem;
    this.devItem = devItem;
    this.helpAndFeedbackItem = helpAndFeedbackItem;
    this.inviteInfoLayout = inviteInfoLayout;
    this.layoutDev = layoutDev;
    this.settingItem = settingItem;
    this.userLevelItem = userLevelItem;
    this.welfareCenterLayout = welfareCenterLayout;
  }

  @NonNull
  public static MeHomeSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups share one exit. If, say, the first eight succeed and vItemDev is missing,
    // the break leaves id set to vItemDev, and the last three views are never searched.
    missingId: {
      id = R.id.layoutDev;
      LinearLayout layoutDev = ViewBindings.findChildViewById(rootView, id);
      if (layoutDev == null) {
        break missingId;
      }

      id = R.id.vAppUpgrade;
      FMSettingItemView appUpgradeItem = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradeItem == null) {
        break missingId;
      }

      id = R.id.vAuthCenter;
      FMSettingItemView authCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (authCenterItem == null) {
        break missingId;
      }

      id = R.id.vBindInviteCode;
      FMSettingItemView bindInviteCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (bindInviteCodeItem == null) {
        break missingId;
      }

      id = R.id.vCustomerService;
      FMSettingItemView customerServiceItem = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceItem == null) {
        break missingId;
      }

      id = R.id.vHelpAndFeedback;
      FMSettingItemView helpAndFeedbackItem = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedbackItem == null) {
        break missingId;
      }

      id = R.id.vInviteInfo;
      // Unlike the item rows, this id and vWelfareCenter resolve to LinearLayout containers; a
      // different view class at either id would fail the assignment with ClassCastException.
      LinearLayout inviteInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteInfoLayout == null) {
        break missingId;
      }

      id = R.id.vItemAdmin;
      FMSettingItemView adminItem = ViewBindings.findChildViewById(rootView, id);
      if (adminItem == null) {
        break missingId;
      }

      id = R.id.vItemDev;
      FMSettingItemView devItem = ViewBindings.findChildViewById(rootView, id);
      if (devItem == null) {
        break missingId;
      }

      id = R.id.vSetting;
      FMSettingItemView settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      id = R.id.vUserLevel;
      FMSettingItemView userLevelItem = ViewBindings.findChildViewById(rootView, id);
      if (userLevelItem == null) {
        break missingId;
      }

      id = R.id.vWelfareCenter;
      LinearLayout welfareCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is the order the lookups ran
      // in.
      return new MeHomeSettingLayoutBinding(rootView, layoutDev, appUpgradeItem, authCenterItem,
          bindInviteCodeItem, customerServiceItem, helpAndFeedbackItem, inviteInfoLayout,
          adminItem, devItem, settingItem, userLevelItem, welfareCenterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MeHomeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it, so bind then searches inside
    // parent, and parent becomes rootView.
    inflater.inflate(R.layout.me_home_setting_layout, parent);
    return bind(parent);
  }
}
