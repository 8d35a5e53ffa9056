/*
 * Gives typed access to the views of the coin_recharge_activity layout: a FrameLayout root holding
 * a back image, an action bar, a content frame, a toast layout and a coins-history text. inflate
 * builds the view tree and hands it to bind. bind resolves each child id in a fixed order, then
 * either returns a binding holding all six views or throws naming the first id it could not find.
 * The constructor sets every field once.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.pay.R;
import com.teltador.melnolia.pay.coinspurchase.widget.CoinRechargeToastLayout;

import androidx.viewbinding.ViewBindings;

public final class CoinRechargeActivityBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JBImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final CoinRechargeToastLayout layoutToast;

  @NonNull
  public final JBTextView tvCoinsHistory;

  public CoinRechargeActivityBinding(@NonNull FrameLayout rootView, @NonNull JBImageView ivBack,
      @NonNull ConstraintLayout layoutActionBar, @NonNull FrameLayout layoutContent,
      @NonNull CoinRechargeToastLayout layoutToast, @NonNull JBTextView tvCoinsHistory) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutActionBar = layoutActionBar;
    this.layoutContent = layoutContent;
    this.layoutToast = layoutToast;
    this.tvCoinsHistory = tvCoinsHistory;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinRechargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply only layout parameters; the attach, when
    // requested, happens in addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.coin_recharge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws while the view is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CoinRechargeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.ivBack;
      JBImageView ivBack = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      ConstraintLayout layoutActionBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutToast;
      CoinRechargeToastLayout layoutToast = (CoinRechargeToastLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToast == null) {
        break missingId;
      }

      id = R.id.tvCoinsHistory;
      JBTextView tvCoinsHistory = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsHistory == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's root is another view
      // type.
      return new CoinRechargeActivityBinding((FrameLayout) rootView, ivBack, layoutActionBar,
          layoutContent, layoutToast, tvCoinsHistory);
    }
    // id still holds the last id tried, so when only layoutContent is absent the message carries
    // the resource name of R.id.layoutContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
