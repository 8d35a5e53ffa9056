/*
 * Binds an empty-state block holding an icon and a tip text, both inflated directly into a given
 * parent. inflate attaches the layout to the parent and binds against that parent. bind then looks
 * up the icon and then the tip, and either builds an instance or throws naming the first missing
 * id.
 */
package com.teltador.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.framework.ui.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutFmStatusCommonEmptyBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final JBImageView ivEmptyIcon;

    @NonNull
    public final JBTextView tvEmptyTips;

    public LayoutFmStatusCommonEmptyBinding(@NonNull View rootView,
                                            @NonNull JBImageView ivEmptyIcon, @NonNull JBTextView tvEmptyTips) {
        this.rootView = rootView;
        this.ivEmptyIcon = ivEmptyIcon;
        this.tvEmptyTips = tvEmptyTips;
    }

    /**
     * Rejects a null parent explicitly. The returned binding's rootView is the parent itself,
     * because bind is called on it rather than on a new root.
     */
    @NonNull
    public static LayoutFmStatusCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_fm_status_common_empty, parent);
        return bind(parent);
    }

    /**
     * If iv_empty_icon is absent, the block exits before tv_empty_tips is searched, so id still
     * holds iv_empty_icon's value and the exception names it.
     */
    @NonNull
    public static LayoutFmStatusCommonEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_empty_icon;
            JBImageView ivEmptyIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyIcon == null) {
                break missingId;
            }

            id = R.id.tv_empty_tips;
            JBTextView tvEmptyTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTips == null) {
                break missingId;
            }

            return new LayoutFmStatusCommonEmptyBinding(rootView, ivEmptyIcon, tvEmptyTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
