/*
 * Binds the extension row of the coin recharge goods area, made of an icon container and a value
 * text view, to a parent that the layout is inflated straight into. inflate requires a non-null
 * parent and returns a binding whose rootView is that parent rather than a new root.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.pay.R;

import androidx.viewbinding.ViewBindings;

public final class CoinRechargeGoodsExtLayoutBinding {
    public final View rootView;

    public final LinearLayout layoutExtIcon;

    public final JBTextView tvExtValue;

    public CoinRechargeGoodsExtLayoutBinding(View rootView, LinearLayout layoutExtIcon, JBTextView tvExtValue) {
        this.rootView = rootView;
        this.layoutExtIcon = layoutExtIcon;
        this.tvExtValue = tvExtValue;
    }

    public static CoinRechargeGoodsExtLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the inflated views to viewGroup, so bind below
            // searches viewGroup's children for the ids.
            layoutInflater.inflate(R.layout.coin_recharge_goods_ext_layout, viewGroup);
            return CoinRechargeGoodsExtLayoutBinding.bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * rootView is stored as the plain view passed in, with no cast, so any View whose descendants
     * hold both ids is accepted.
     */
    public static CoinRechargeGoodsExtLayoutBinding bind(View view) {
        // id holds the view that is looked up last, so a failure reports it
        int id = R.id.layoutExtIcon;
        LinearLayout layoutExtIcon = (LinearLayout)ViewBindings.findChildViewById(view, id);
        if (layoutExtIcon != null) {
            id = R.id.tvExtValue;
            JBTextView tvExtValue = (JBTextView)ViewBindings.findChildViewById(view, id);
            if (tvExtValue != null) {
                return new CoinRechargeGoodsExtLayoutBinding(view, layoutExtIcon, tvExtValue);
            }
        }
        String string = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
