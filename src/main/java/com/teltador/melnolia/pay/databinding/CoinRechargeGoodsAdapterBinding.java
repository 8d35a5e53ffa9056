/*
 * Holds typed references to the views of one item in the coin recharge goods list: a content
 * container and four text views for fee, give, tag and units. inflate creates the item's view tree
 * without attaching it, optionally adds it to the parent, and passes it to bind. bind finds each
 * required child by id and throws a NullPointerException that names the first one missing.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.pay.R;

import androidx.viewbinding.ViewBindings;

public final class CoinRechargeGoodsAdapterBinding {
    public final FrameLayout rootView;

    public final LinearLayout layoutContent;

    public final JBTextView tvFee;

    public final JBTextView tvGive;

    public final JBTextView tvTag;

    public final JBTextView tvUnits;

    public CoinRechargeGoodsAdapterBinding(FrameLayout rootView, LinearLayout layoutContent, JBTextView tvFee, JBTextView tvGive, JBTextView tvTag, JBTextView tvUnits) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.tvFee = tvFee;
        this.tvGive = tvGive;
        this.tvTag = tvTag;
        this.tvUnits = tvUnits;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static CoinRechargeGoodsAdapterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with false lets the parent's LayoutParams apply to the root while the
        // view stays detached, so attaching is left to the caller.
        View view = layoutInflater.inflate(R.layout.coin_recharge_goods_adapter, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, since addView is called on
            // it directly.
            viewGroup.addView(view);
        }
        return CoinRechargeGoodsAdapterBinding.bind(view);
    }

    /**
     * Children are looked up in a fixed order and the chain stops at the first null, so at most
     * one missing id is reported even if several are absent. findChildViewById searches only below
     * view, never view itself, and the root is cast to FrameLayout, so a root of another type
     * fails with ClassCastException.
     */
    public static CoinRechargeGoodsAdapterBinding bind(View view) {
        // id holds the view that is looked up last, so a failure reports it
        int id = R.id.layoutContent;
        LinearLayout layoutContent = (LinearLayout)ViewBindings.findChildViewById(view, id);
        if (layoutContent != null) {
            id = R.id.tvFee;
            JBTextView tvFee = (JBTextView)ViewBindings.findChildViewById(view, id);
            if (tvFee != null) {
                id = R.id.tvGive;
                JBTextView tvGive = (JBTextView)ViewBindings.findChildViewById(view, id);
                if (tvGive != null) {
                    id = R.id.tvTag;
                    JBTextView tvTag = (JBTextView)ViewBindings.findChildViewById(view, id);
                    if (tvTag != null) {
                        id = R.id.tvUnits;
                        JBTextView tvUnits = (JBTextView)ViewBindings.findChildViewById(view, id);
                        if (tvUnits != null) {
                            return new CoinRechargeGoodsAdapterBinding((FrameLayout)view, layoutContent, tvFee, tvGive, tvTag, tvUnits);
                        }
                    }
                }
            }
        }
        // Example: if tvFee and tvTag are both missing, id is still R.id.tvFee here, because the
        // chain stopped before tvTag was assigned.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
