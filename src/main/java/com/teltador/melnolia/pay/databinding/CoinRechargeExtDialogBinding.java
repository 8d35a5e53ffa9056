/*
 * Binds the coin_recharge_ext_dialog layout: a ConstraintLayout root with a FlexboxLayout, a
 * background image, an OK text, a LinearLayout content area, a tips text and a title text. inflate
 * creates the tree detached, adds it to parent on request and passes it to bind. bind resolves the
 * six ids in order and throws on the first one absent.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.pay.R;

import androidx.viewbinding.ViewBindings;

public final class CoinRechargeExtDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final JBImageView ivBg;

  /**
   * The field ivButtonOk is a JBTextView, and bind casts the view at that id to JBTextView, so an
   * image view there would throw ClassCastException.
   */
  @NonNull
  public final JBTextView ivButtonOk;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final JBTextView tvTips;

  @NonNull
  public final JBTextView tvTitle;

  public CoinRechargeExtDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull JBImageView ivBg,
      @NonNull JBTextView ivButtonOk, @NonNull LinearLayout layoutContent,
      @NonNull JBTextView tvTips, @NonNull JBTextView tvTitle) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.ivBg = ivBg;
    this.ivButtonOk = ivButtonOk;
    this.layoutContent = layoutContent;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinRechargeExtDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false so parent supplies only layout parameters; addView
    // below performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.coin_recharge_ext_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinRechargeExtDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.flexboxLayout;
      // The view at this id must be a FlexboxLayout or a subclass of it, or the cast fails before
      // the null check.
      FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.ivBg;
      JBImageView ivBg = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivButtonOk;
      JBTextView ivButtonOk = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivButtonOk == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvTips;
      JBTextView tvTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView tvTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast runs only after all six children are
      // found.
      return new CoinRechargeExtDialogBinding((ConstraintLayout) rootView, flexboxLayout, ivBg,
          ivButtonOk, layoutContent, tvTips, tvTitle);
    }
    // For a root that lacks only tvTitle, five lookups succeed and the message carries the
    // resource name of R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
