/*
 * Binds the first recharge dialog's layout, whose FrameLayout root holds a ComposeView. inflate
 * creates the tree unattached unless asked, and bind checks that vCompose is present.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import com.teltador.melnolia.pay.R;

import androidx.viewbinding.ViewBindings;

public final class FirstRechargeDialogFragmentBinding {
    public final FrameLayout rootView;

    public final FrameLayout rootFrame;

    public final ComposeView vCompose;

    public FirstRechargeDialogFragmentBinding(FrameLayout rootView, FrameLayout rootFrame, ComposeView vCompose) {
        this.rootView = rootView;
        this.rootFrame = rootFrame;
        this.vCompose = vCompose;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FirstRechargeDialogFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.first_recharge_dialog_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FirstRechargeDialogFragmentBinding.bind(view);
    }

    public static FirstRechargeDialogFragmentBinding bind(View view) {
        // The root is cast before the lookup, so a root that is not a FrameLayout fails with
        // ClassCastException even when vCompose exists.
        FrameLayout rootView = (FrameLayout)view;
        ComposeView vCompose = (ComposeView)ViewBindings.findChildViewById(view, R.id.vCompose);
        if (vCompose != null) {
            // rootView is passed twice because rootFrame is the root itself, not a looked-up
            // child; findChildViewById only searches below view.
            return new FirstRechargeDialogFragmentBinding(rootView, rootView, vCompose);
        }
        String resourceName = view.getResources().getResourceName(R.id.vCompose);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
