/*
 * Binds an error-state block with an icon, a retry text view and a tips text view, added straight
 * into a caller's parent. inflate attaches the layout there and calls bind on the parent, so that
 * group becomes rootView. bind resolves the three children in a fixed order and throws a
 * NullPointerException carrying the resource name of the first one not found.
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

public final class LayoutFmStatusCommonErrorBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final JBImageView ivErrorIcon;

    /**
     * The retry control is a JBTextView and bind casts to it, so a different view type under
     * tv_btn_retry fails with ClassCastException rather than the missing-id error.
     */
    @NonNull
    public final JBTextView tvBtnRetry;

    @NonNull
    public final JBTextView tvErrorTips;

    public LayoutFmStatusCommonErrorBinding(@NonNull View rootView,
                                            @NonNull JBImageView ivErrorIcon, @NonNull JBTextView tvBtnRetry,
                                            @NonNull JBTextView tvErrorTips) {
        this.rootView = rootView;
        this.ivErrorIcon = ivErrorIcon;
        this.tvBtnRetry = tvBtnRetry;
        this.tvErrorTips = tvErrorTips;
    }

    /**
     * A null parent throws at once with the message "parent". Otherwise the inflated children join
     * parent, and the lookups search its subtree.
     */
    @NonNull
    public static LayoutFmStatusCommonErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_fm_status_common_error, parent);
        return bind(parent);
    }

    /**
     * id tracks the lookup in progress. If the icon and retry view are found but the tips view is
     * missing, id equals tv_error_tips when the block breaks, and getResourceName turns it into
     * the message.
     */
    @NonNull
    public static LayoutFmStatusCommonErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_error_icon;
            JBImageView ivErrorIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivErrorIcon == null) {
                break missingId;
            }

            id = R.id.tv_btn_retry;
            JBTextView tvBtnRetry = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBtnRetry == null) {
                break missingId;
            }

            id = R.id.tv_error_tips;
            JBTextView tvErrorTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTips == null) {
                break missingId;
            }

            return new LayoutFmStatusCommonErrorBinding(rootView, ivErrorIcon, tvBtnRetry,
                    tvErrorTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
