/*
 * Binds a small toast layout holding one TextView, tvToast, to a non-null parent that it is
 * inflated into; the binding's rootView is that parent.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltador.melnolia.pay.R;

import androidx.viewbinding.ViewBindings;

public final class CoinRechargeToastLayoutBinding {
    public final View rootView;

    public final TextView tvToast;

    public CoinRechargeToastLayoutBinding(View rootView, TextView tvToast) {
        this.rootView = rootView;
        this.tvToast = tvToast;
    }

    public static CoinRechargeToastLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.coin_recharge_toast_layout, viewGroup);
            return CoinRechargeToastLayoutBinding.bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * With a single required view, the id is used directly instead of through a tracking variable,
     * and a missing tvToast throws a NullPointerException naming it.
     */
    public static CoinRechargeToastLayoutBinding bind(View view) {
        TextView tvToast = (TextView)ViewBindings.findChildViewById(view, R.id.tvToast);
        if (tvToast != null) {
            return new CoinRechargeToastLayoutBinding(view, tvToast);
        }
        String resourceName = view.getResources().getResourceName(R.id.tvToast);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
