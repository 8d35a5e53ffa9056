/*
 * Binds the activity_about_us layout to typed fields. These are a ConstraintLayout root, logo and
 * red point images, an upgrade-check row, four text views and two setting items. inflate creates
 * the view tree without attaching it, adds it to parent when asked, and delegates to bind. bind
 * resolves the nine child ids one after another and stops at the first that is absent. It then
 * reports that id's resource name in a NullPointerException instead of returning a partial
 * binding.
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
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutUsBinding {
  public final ConstraintLayout rootView;

  public final RoundedImageView ivLogo;

  public final JBImageView ivRedPoint;

  public final LinearLayout layoutCheckUpgrade;

  public final JBTextView tvBottomLabel;

  public final JBTextView tvIcpCode;

  public final JBTextView tvVersion;

  public final JBTextView vCheckUpgrade;

  public final FMSettingItemView vItemPrivacy;

  public final FMSettingItemView vItemUserAgreement;

  public ActivityAboutUsBinding(ConstraintLayout rootView,
      RoundedImageView ivLogo, JBImageView ivRedPoint,
      LinearLayout layoutCheckUpgrade, JBTextView tvBottomLabel,
      JBTextView tvIcpCode, JBTextView tvVersion,
      JBTextView vCheckUpgrade, FMSettingItemView vItemPrivacy,
      FMSettingItemView vItemUserAgreement) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivRedPoint = ivRedPoint;
    this.layoutCheckUpgrade = layoutCheckUpgrade;
    this.tvBottomLabel = tvBottomLabel;
    this.tvIcpCode = tvIcpCode;
    this.tvVersion = tvVersion;
    this.vCheckUpgrade = vCheckUpgrade;
    this.vItemPrivacy = vItemPrivacy;
    this.vItemUserAgreement = vItemUserAgreement;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree itself, so the returned view is
    // this layout's root; attachment, if any, happens on the next step.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing any of the nine views
    // fails here with the same exception.
    return bind(root);
  }

  public static ActivityAboutUsBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivLogo;
      // findChildViewById searches below rootView, so the root itself cannot satisfy any of these
      // ids; each result is cast to the field's type.
      RoundedImageView ivLogo = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRedPoint;
      JBImageView ivRedPoint = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.layoutCheckUpgrade;
      LinearLayout layoutCheckUpgrade = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckUpgrade == null) {
        break missingId;
      }

      id = R.id.tvBottomLabel;
      JBTextView tvBottomLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLabel == null) {
        break missingId;
      }

      id = R.id.tvIcpCode;
      JBTextView tvIcpCode = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIcpCode == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      JBTextView tvVersion = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vCheckUpgrade;
      JBTextView vCheckUpgrade = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (vCheckUpgrade == null) {
        break missingId;
      }

      id = R.id.vItemPrivacy;
      FMSettingItemView vItemPrivacy = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vItemPrivacy == null) {
        break missingId;
      }

      id = R.id.vItemUserAgreement;
      FMSettingItemView vItemUserAgreement = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vItemUserAgreement == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout would
      // still fail here with a ClassCastException.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, ivLogo, ivRedPoint,
          layoutCheckUpgrade, tvBottomLabel, tvIcpCode, tvVersion, vCheckUpgrade, vItemPrivacy,
          vItemUserAgreement);
    }
    // With ivLogo and ivRedPoint found but layoutCheckUpgrade absent, id still holds
    // R.id.layoutCheckUpgrade, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
