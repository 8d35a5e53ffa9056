/*
 * Binds the points-to-coins fragment layout, a LinearLayout root with the JBRecyclerView mRv
 * inside it; inflate creates the tree and bind checks that mRv is present.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.melnolia.pay.R;

import androidx.viewbinding.ViewBindings;

public final class Points2CoinsFragmentBinding {
    public final LinearLayout rootView;

    public final JBRecyclerView mRv;

    public Points2CoinsFragmentBinding(LinearLayout rootView, JBRecyclerView mRv) {
        this.rootView = rootView;
        this.mRv = mRv;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static Points2CoinsFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.points_2_coins_fragment, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return Points2CoinsFragmentBinding.bind(view);
    }

    public static Points2CoinsFragmentBinding bind(View view) {
        JBRecyclerView mRv = (JBRecyclerView)ViewBindings.findChildViewById(view, R.id.mRv);
        if (mRv != null) {
            // The root is cast only after mRv is found, so a missing mRv reports its id, while a
            // wrong root type throws ClassCastException.
            return new Points2CoinsFragmentBinding((LinearLayout)view, mRv);
        }
        String resourceName = view.getResources().getResourceName(R.id.mRv);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
