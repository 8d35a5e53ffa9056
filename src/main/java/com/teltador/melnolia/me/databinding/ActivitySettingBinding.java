/*
 * Binds the settings screen layout to typed fields: a ConstraintLayout root, two JBImageView and
 * two JBTextView children, one LinearLayout row and twelve FMSettingItemView rows. inflate creates
 * the tree from R.layout.activity_setting and passes its root to bind. bind looks up the seventeen
 * children one id at a time and builds the binding only if every one is present. A missing child
 * ends bind with a NullPointerException naming its id, so the layout and this lookup list have to
 * change together.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.FMSettingItemView;
import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding {
  /**
   * Root of the layout, obtained by casting the view bind receives; any other root type fails with
   * ClassCastException.
   */
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the layout ids: this one is found by R.id.ivAboutUsRedPoint, and each
   * field's id is the one assigned just before its lookup in bind.
   */
  public final JBImageView aboutUsRedPointIcon;

  public final JBImageView arrowIcon;

  public final JBTextView logoutButton;

  public final JBTextView labelText;

  /**
   * The only row held as a plain LinearLayout rather than an FMSettingItemView; its lookup casts
   * to LinearLayout, so changing the view type in the layout means changing this cast too.
   */
  public final LinearLayout aboutUsItem;

  public final FMSettingItemView accountSecurityItem;

  public final FMSettingItemView beautyItem;

  public final FMSettingItemView blackUserListItem;

  public final FMSettingItemView hideOnlineListItem;

  public final FMSettingItemView messageNotifyItem;

  public final FMSettingItemView noDisturbItem;

  public final FMSettingItemView personalInfoListItem;

  public final FMSettingItemView phoneSettingItem;

  public final FMSettingItemView priceSettingItem;

  public final FMSettingItemView privacySettingItem;

  public final FMSettingItemView sayHiItem;

  public final FMSettingItemView thirdProtocolItem;

  /**
   * Arguments are positional, and twelve in a row share the type FMSettingItemView, so a call that
   * swaps two of them still compiles; bind passes them in the order of the field declarations.
   */
  public ActivitySettingBinding(ConstraintLayout rootView, JBImageView aboutUsRedPointIcon,
      JBImageView arrowIcon, JBTextView logoutButton, JBTextView labelText,
      LinearLayout aboutUsItem, FMSettingItemView accountSecurityItem,
      FMSettingItemView beautyItem, FMSettingItemView blackUserListItem,
      FMSettingItemView hideOnlineListItem, FMSettingItemView messageNotifyItem,
      FMSettingItemView noDisturbItem, FMSettingItemView personalInfoListItem,
      FMSettingItemView phoneSettingItem, FMSettingItemView priceSettingItem,
      FMSettingItemView privacySettingItem, FMSettingItemView sayHiItem,
      FMSettingItemView thirdProtocolItem) {
    this.rootView = rootView;
    this.aboutUsRedPointIcon = aboutUsRedPointIcon;
    this.arrowIcon = arrowIcon;
    this.logoutButton = logoutButton;
    this.labelText = labelText;
    this.aboutUsItem = aboutUsItem;
    this.accountSecurityItem = accountSecurityItem;
    this.beautyItem = beautyItem;
    this.blackUserListItem = blackUserListItem;
    this.hideOnlineListItem = hideOnlineListItem;
    this.messageNotifyItem = messageNotifyItem;
    this.noDisturbItem = noDisturbItem;
    this.personalInfoListItem = personalInfoListItem;
    this.phoneSettingItem = phoneSettingItem;
    this.priceSettingItem = priceSettingItem;
    this.privacySettingItem = privacySettingItem;
    this.sayHiItem = sayHiItem;
    this.thirdProtocolItem = thirdProtocolItem;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is what a caller puts on screen.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the root itself only when asked; parent still lets the
    // inflater build layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingBinding bind(View rootView) {
    int id;
    // Each step stores the id first and leaves the block by break on a null result, so when the
    // block ends early id names the first child in this order that was not found, and no later
    // lookup runs.
    missingId: {
      id = R.id.ivAboutUsRedPoint;
      JBImageView aboutUsRedPointIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRedPointIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      JBImageView arrowIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tvBtnLogout;
      JBTextView logoutButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.tv_label;
      JBTextView labelText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Cast as LinearLayout, unlike the FMSettingItemView rows that follow.
      id = R.id.vItemAboutUs;
      LinearLayout aboutUsItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutUsItem == null) {
        break missingId;
      }

      id = R.id.vItemAccountSecuritySetting;
      FMSettingItemView accountSecurityItem = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityItem == null) {
        break missingId;
      }

      id = R.id.vItemBeauty;
      FMSettingItemView beautyItem = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (beautyItem == null) {
        break missingId;
      }

      id = R.id.vItemBlackUserList;
      FMSettingItemView blackUserListItem = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (blackUserListItem == null) {
        break missingId;
      }

      id = R.id.vItemHideOnlineList;
      FMSettingItemView hideOnlineListItem = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (hideOnlineListItem == null) {
        break missingId;
      }

      id = R.id.vItemMessageNotify;
      FMSettingItemView messageNotifyItem = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (messageNotifyItem == null) {
        break missingId;
      }

      id = R.id.vItemNoDisturbSetting;
      FMSettingItemView noDisturbItem = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (noDisturbItem == null) {
        break missingId;
      }

      id = R.id.vItemPersonalInfoList;
      FMSettingItemView personalInfoListItem = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (personalInfoListItem == null) {
        break missingId;
      }

      id = R.id.vItemPhoneSetting;
      FMSettingItemView phoneSettingItem = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (phoneSettingItem == null) {
        break missingId;
      }

      id = R.id.vItemPriceSetting;
      FMSettingItemView priceSettingItem = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (priceSettingItem == null) {
        break missingId;
      }

      id = R.id.vItemPrivacySetting;
      FMSettingItemView privacySettingItem = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (privacySettingItem == null) {
        break missingId;
      }

      id = R.id.vItemSayHi;
      FMSettingItemView sayHiItem = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (sayHiItem == null) {
        break missingId;
      }

      id = R.id.vItemThirdProtocol;
      FMSettingItemView thirdProtocolItem = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (thirdProtocolItem == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, aboutUsRedPointIcon, arrowIcon, logoutButton, labelText, aboutUsItem, accountSecurityItem, beautyItem, blackUserListItem, hideOnlineListItem, messageNotifyItem, noDisturbItem, personalInfoListItem, phoneSettingItem, priceSettingItem, privacySettingItem, sayHiItem, thirdProtocolItem);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
