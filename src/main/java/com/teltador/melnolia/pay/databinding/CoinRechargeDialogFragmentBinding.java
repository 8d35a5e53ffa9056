/*
 * Binds the coin_recharge_dialog_fragment layout: a FrameLayout root holding close and coin icons,
 * a confirm-button layout, a goods extension layout, a pay channel list, a recycler view, and
 * balance and customer-service texts. inflate builds the tree detached, using parent's layout
 * parameters, attaches it on request and calls bind. bind resolves eight child ids in a fixed
 * order and takes contentFrame from the root itself. It either returns a binding with all ten
 * fields set or throws naming the first id not found.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.pay.R;
import com.teltador.melnolia.pay.coinspurchase.widget.CoinRechargeConfirmButtonLayout;
import com.teltador.melnolia.pay.coinspurchase.widget.CoinRechargeGoodsExtLayout;
import com.teltador.melnolia.pay.coinspurchase.widget.PayChannelLayout;

import androidx.viewbinding.ViewBindings;

public final class CoinRechargeDialogFragmentBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JBImageView ivBtnClose;

  @NonNull
  public final JBImageView ivIconCoin;

  @NonNull
  public final CoinRechargeConfirmButtonLayout layoutConfirmButton;

  @NonNull
  public final CoinRechargeGoodsExtLayout layoutExt;

  @NonNull
  public final PayChannelLayout layoutPayChannelList;

  /**
   * Holds the same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final JBRecyclerView recyclerView;

  @NonNull
  public final JBTextView tvCoinBalance;

  @NonNull
  public final JBTextView tvCustomService;

  public CoinRechargeDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull JBImageView ivBtnClose, @NonNull JBImageView ivIconCoin,
      @NonNull CoinRechargeConfirmButtonLayout layoutConfirmButton,
      @NonNull CoinRechargeGoodsExtLayout layoutExt,
      @NonNull PayChannelLayout layoutPayChannelList, @NonNull FrameLayout contentFrame,
      @NonNull JBRecyclerView recyclerView, @NonNull JBTextView tvCoinBalance,
      @NonNull JBTextView tvCustomService) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.ivIconCoin = ivIconCoin;
    this.layoutConfirmButton = layoutConfirmButton;
    this.layoutExt = layoutExt;
    this.layoutPayChannelList = layoutPayChannelList;
    this.contentFrame = contentFrame;
    this.recyclerView = recyclerView;
    this.tvCoinBalance = tvCoinBalance;
    this.tvCustomService = tvCustomService;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinRechargeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout
    // parameters without adding it; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.coin_recharge_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinRechargeDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.ivBtnClose;
      JBImageView ivBtnClose = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.ivIconCoin;
      JBImageView ivIconCoin = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconCoin == null) {
        break missingId;
      }

      id = R.id.layoutConfirmButton;
      // layoutConfirmButton, layoutExt and layoutPayChannelList are custom widget types, and each
      // cast throws ClassCastException if the view at that id is not that type.
      CoinRechargeConfirmButtonLayout layoutConfirmButton = (CoinRechargeConfirmButtonLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmButton == null) {
        break missingId;
      }

      id = R.id.layoutExt;
      CoinRechargeGoodsExtLayout layoutExt = (CoinRechargeGoodsExtLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExt == null) {
        break missingId;
      }

      id = R.id.layoutPayChannelList;
      PayChannelLayout layoutPayChannelList = (PayChannelLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPayChannelList == null) {
        break missingId;
      }

      // contentFrame is the root cast to FrameLayout, so this step cannot hit the missing-view
      // check; a root of another type throws ClassCastException here.
      FrameLayout contentFrame = (FrameLayout) rootView;

      // The layout id is mRv while the field is recyclerView, so an absent one is reported under
      // the name mRv.
      id = R.id.mRv;
      JBRecyclerView recyclerView = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCoinBalance;
      JBTextView tvCoinBalance = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tvCustomService;
      JBTextView tvCustomService = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomService == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and contentFrame hold the same reference.
      return new CoinRechargeDialogFragmentBinding((FrameLayout) rootView, ivBtnClose, ivIconCoin,
          layoutConfirmButton, layoutExt, layoutPayChannelList, contentFrame, recyclerView,
          tvCoinBalance, tvCustomService);
    }
    // For example, if only tvCoinBalance is absent, the six earlier lookups succeed, id holds
    // R.id.tvCoinBalance, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
