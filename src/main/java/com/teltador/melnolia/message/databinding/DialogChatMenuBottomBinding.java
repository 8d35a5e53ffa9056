/*
 * Wraps the inflated dialog_chat_menu_bottom view tree in one object whose final fields hold the
 * ConstraintLayout root, a LinearLayout and nine JBTextView items. Callers get an instance through
 * inflate, which builds the tree from XML and hands its root to bind, or through bind on a tree
 * inflated elsewhere. bind resolves every child by ID before the constructor runs, so a returned
 * instance holds no null view; a missing child ends with an exception instead.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChatMenuBottomBinding {
    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns this same reference.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final JBTextView tvItemBlack;

    @NonNull
    public final JBTextView tvItemCancel;

    @NonNull
    public final JBTextView tvItemClearChatHistory;

    @NonNull
    public final JBTextView tvItemFollow;

    @NonNull
    public final JBTextView tvItemHideOnline;

    @NonNull
    public final JBTextView tvItemRemarks;

    @NonNull
    public final JBTextView tvItemReport;

    @NonNull
    public final JBTextView tvItemTop;

    @NonNull
    public final JBTextView tvItemUserInfo;

    /**
     * Only stores references and checks nothing, so code that calls it directly must pass views
     * that already match the layout.
     */
    public DialogChatMenuBottomBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutContent,
            @NonNull JBTextView tvItemBlack, @NonNull JBTextView tvItemCancel,
            @NonNull JBTextView tvItemClearChatHistory, @NonNull JBTextView tvItemFollow,
            @NonNull JBTextView tvItemHideOnline, @NonNull JBTextView tvItemRemarks,
            @NonNull JBTextView tvItemReport, @NonNull JBTextView tvItemTop,
            @NonNull JBTextView tvItemUserInfo) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.tvItemBlack = tvItemBlack;
        this.tvItemCancel = tvItemCancel;
        this.tvItemClearChatHistory = tvItemClearChatHistory;
        this.tvItemFollow = tvItemFollow;
        this.tvItemHideOnline = tvItemHideOnline;
        this.tvItemRemarks = tvItemRemarks;
        this.tvItemReport = tvItemReport;
        this.tvItemTop = tvItemTop;
        this.tvItemUserInfo = tvItemUserInfo;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChatMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, so the inflater
        // returns the new root rather than the parent, which bind needs; passing parent still lets
        // the inflater build layout params for it.
        View root = inflater.inflate(R.layout.dialog_chat_menu_bottom, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each found view is cast to its field type, so a child with the right ID but another class
     * fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static DialogChatMenuBottomBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // Each lookup writes its ID into id first, so after a break id names the view not found;
        // checks follow field order, so if tvItemBlack and tvItemTop are both absent only
        // tvItemBlack is reported.
        missingId: {
            id = R.id.layoutContent;
            LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.tvItemBlack;
            JBTextView tvItemBlack = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemBlack == null) {
                break missingId;
            }

            id = R.id.tvItemCancel;
            JBTextView tvItemCancel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemCancel == null) {
                break missingId;
            }

            id = R.id.tvItemClearChatHistory;
            JBTextView tvItemClearChatHistory = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemClearChatHistory == null) {
                break missingId;
            }

            id = R.id.tvItemFollow;
            JBTextView tvItemFollow = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemFollow == null) {
                break missingId;
            }

            id = R.id.tvItemHideOnline;
            JBTextView tvItemHideOnline = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemHideOnline == null) {
                break missingId;
            }

            id = R.id.tvItemRemarks;
            JBTextView tvItemRemarks = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemRemarks == null) {
                break missingId;
            }

            id = R.id.tvItemReport;
            JBTextView tvItemReport = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemReport == null) {
                break missingId;
            }

            id = R.id.tvItemTop;
            JBTextView tvItemTop = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemTop == null) {
                break missingId;
            }

            id = R.id.tvItemUserInfo;
            JBTextView tvItemUserInfo = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemUserInfo == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root cast fails if the layout's top
            // element is not a ConstraintLayout.
            return new DialogChatMenuBottomBinding((ConstraintLayout) rootView, layoutContent,
                    tvItemBlack, tvItemCancel, tvItemClearChatHistory, tvItemFollow, tvItemHideOnline,
                    tvItemRemarks, tvItemReport, tvItemTop, tvItemUserInfo);
        }
        // Converts the numeric ID into its package:type/entry name for the message; an ID unknown
        // to these resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
