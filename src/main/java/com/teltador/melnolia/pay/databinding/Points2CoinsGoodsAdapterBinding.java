/*
 * Binds one item of the points-to-coins goods list: a FrameLayout root wrapping a LinearLayout
 * content area with a coins text and a tag text. inflate leaves the item unattached unless
 * attachToParent is set. bind looks up the three children in order and fails on the first one that
 * is missing.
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

public final class Points2CoinsGoodsAdapterBinding {
    public final FrameLayout rootView;

    public final LinearLayout layoutContent;

    public final JBTextView tvCoins;

    public final JBTextView tvTag;

    public Points2CoinsGoodsAdapterBinding(FrameLayout rootView, LinearLayout layoutContent, JBTextView tvCoins, JBTextView tvTag) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.tvCoins = tvCoins;
        this.tvTag = tvTag;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static Points2CoinsGoodsAdapterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.points_2_coins_goods_adapter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return Points2CoinsGoodsAdapterBinding.bind(view);
    }

    /**
     * The order is layoutContent, tvCoins, tvTag; id is updated before each lookup, so the error
     * always names the view that came back null.
     */
    public static Points2CoinsGoodsAdapterBinding bind(View view) {
        // id holds the view that is looked up last, so a failure reports it
        int id = R.id.layoutContent;
        LinearLayout layoutContent = (LinearLayout)ViewBindings.findChildViewById(view, id);
        if (layoutContent != null) {
            id = R.id.tvCoins;
            JBTextView tvCoins = (JBTextView)ViewBindings.findChildViewById(view, id);
            if (tvCoins != null) {
                id = R.id.tvTag;
                JBTextView tvTag = (JBTextView)ViewBindings.findChildViewById(view, id);
                if (tvTag != null) {
                    return new Points2CoinsGoodsAdapterBinding((FrameLayout)view, layoutContent, tvCoins, tvTag);
                }
            }
        }
        // Example: a layout with layoutContent and tvTag but no tvCoins stops at tvCoins, so the
        // message names tvCoins and tvTag is never looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
