/*
 * Binds the main coin recharge screen: a coin icon, a balance label and value, a goods
 * RecyclerView, an extension row, a pay channel list, a confirm button and a customer-service
 * text. The layout is inflated into a required parent, and bind collects all eight children from
 * it, so rootView is that parent.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.pay.R;
import com.teltador.melnolia.pay.coinspurchase.widget.CoinRechargeConfirmButtonLayout;
import com.teltador.melnolia.pay.coinspurchase.widget.CoinRechargeGoodsExtLayout;
import com.teltador.melnolia.pay.coinspurchase.widget.PayChannelLayout;

import androidx.viewbinding.ViewBindings;

public final class CoinRechargeLayoutBinding {
    public final View rootView;

    public final JBImageView ivIconCoin;

    public final CoinRechargeConfirmButtonLayout layoutConfirmButton;

    public final CoinRechargeGoodsExtLayout layoutExt;

    public final PayChannelLayout layoutPayChannelList;

    public final JBRecyclerView mRv;

    public final JBTextView tvCoinBalance;

    public final JBTextView tvCoinBalanceLabel;

    public final TextView tvCustomService;

    /**
     * The constructor does no checking of its own; bind is the path that guarantees every field is
     * non-null.
     */
    public CoinRechargeLayoutBinding(View rootView, JBImageView ivIconCoin, CoinRechargeConfirmButtonLayout layoutConfirmButton, CoinRechargeGoodsExtLayout layoutExt, PayChannelLayout layoutPayChannelList, JBRecyclerView mRv, JBTextView tvCoinBalance, JBTextView tvCoinBalanceLabel, TextView tvCustomService) {
        this.rootView = rootView;
        this.ivIconCoin = ivIconCoin;
        this.layoutConfirmButton = layoutConfirmButton;
        this.layoutExt = layoutExt;
        this.layoutPayChannelList = layoutPayChannelList;
        this.mRv = mRv;
        this.tvCoinBalance = tvCoinBalance;
        this.tvCoinBalanceLabel = tvCoinBalanceLabel;
        this.tvCustomService = tvCustomService;
    }

    /**
     * A null viewGroup throws NullPointerException with the message "parent" before anything is
     * inflated.
     */
    public static CoinRechargeLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Attaches the inflated views to viewGroup, so the returned binding's rootView is
            // viewGroup and the layout's views become its descendants.
            layoutInflater.inflate(R.layout.coin_recharge_layout, viewGroup);
            return CoinRechargeLayoutBinding.bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Lookup runs ivIconCoin, layoutConfirmButton, layoutExt, layoutPayChannelList, mRv,
     * tvCoinBalance, tvCoinBalanceLabel, then tvCustomService. Each cast assumes the view with
     * that id has the declared type, so a matching id on a different widget class fails with
     * ClassCastException rather than the missing-view error.
     */
    public static CoinRechargeLayoutBinding bind(View view) {
        // id holds the view that is looked up last, so a failure reports it
        int id = R.id.ivIconCoin;
        JBImageView ivIconCoin = (JBImageView)ViewBindings.findChildViewById(view, id);
        if (ivIconCoin != null) {
            id = R.id.layoutConfirmButton;
            CoinRechargeConfirmButtonLayout layoutConfirmButton = (CoinRechargeConfirmButtonLayout)ViewBindings.findChildViewById(view, id);
            if (layoutConfirmButton != null) {
                id = R.id.layoutExt;
                CoinRechargeGoodsExtLayout layoutExt = (CoinRechargeGoodsExtLayout)ViewBindings.findChildViewById(view, id);
                if (layoutExt != null) {
                    id = R.id.layoutPayChannelList;
                    PayChannelLayout layoutPayChannelList = (PayChannelLayout)ViewBindings.findChildViewById(view, id);
                    if (layoutPayChannelList != null) {
                        id = R.id.mRv;
                        JBRecyclerView mRv = (JBRecyclerView)ViewBindings.findChildViewById(view, id);
                        if (mRv != null) {
                            id = R.id.tvCoinBalance;
                            JBTextView tvCoinBalance = (JBTextView)ViewBindings.findChildViewById(view, id);
                            if (tvCoinBalance != null) {
                                id = R.id.tvCoinBalanceLabel;
                                JBTextView tvCoinBalanceLabel = (JBTextView)ViewBindings.findChildViewById(view, id);
                                if (tvCoinBalanceLabel != null) {
                                    id = R.id.tvCustomService;
                                    // tvCustomService is typed as a plain TextView, unlike the
                                    // JBTextView fields, so only TextView methods are reachable
                                    // through it without a cast.
                                    TextView tvCustomService = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (tvCustomService != null) {
                                        return new CoinRechargeLayoutBinding(view, ivIconCoin, layoutConfirmButton, layoutExt, layoutPayChannelList, mRv, tvCoinBalance, tvCoinBalanceLabel, tvCustomService);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if layoutExt is absent, id was last set to R.id.layoutExt and the message names
        // that resource, even though later views such as mRv were never checked.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
