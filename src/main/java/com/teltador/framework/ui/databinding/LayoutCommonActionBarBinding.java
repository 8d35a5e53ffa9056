/*
 * Binds an action bar made of a back icon, a title and an underline, whose views are added
 * straight into a parent the caller supplies. inflate attaches the layout's views to that parent
 * and then binds against the parent itself, so rootView is the parent rather than a new inflated
 * root. bind checks the three children in order and throws on the first one missing.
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

public final class LayoutCommonActionBarBinding {
    /**
     * Points at whatever view bind received; after inflate, this is the caller's parent group.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final JBImageView ivBtnBack;

    @NonNull
    public final JBTextView tvTitle;

    @NonNull
    public final View vUnderLine;

    public LayoutCommonActionBarBinding(@NonNull View rootView, @NonNull JBImageView ivBtnBack,
                                        @NonNull JBTextView tvTitle, @NonNull View vUnderLine) {
        this.rootView = rootView;
        this.ivBtnBack = ivBtnBack;
        this.tvTitle = tvTitle;
        this.vUnderLine = vUnderLine;
    }

    @NonNull
    public static LayoutCommonActionBarBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_common_action_bar, parent);
        return bind(parent);
    }

    /**
     * As in the other bindings, id is set before each lookup so the thrown message names the
     * missing child. For example, it names tv_title when only the back icon is found.
     */
    @NonNull
    public static LayoutCommonActionBarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_btn_back;
            JBImageView ivBtnBack = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBtnBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            JBTextView tvTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_under_line;
            View vUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (vUnderLine == null) {
                break missingId;
            }

            return new LayoutCommonActionBarBinding(rootView, ivBtnBack, tvTitle, vUnderLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
