/*
 * Binds the dialog_message_menu_bottom layout, exposing its ConstraintLayout root, a LinearLayout
 * and four JBTextView items as final fields. inflate builds the tree and passes its root to bind,
 * which finds the five children by ID in field order and only then calls the constructor. A
 * missing child stops binding with a NullPointerException naming that child's resource, so no
 * instance holds a null view.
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

public final class DialogMessageMenuBottomBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final JBTextView tvItemCancel;

    @NonNull
    public final JBTextView tvMenuClearChatHistory;

    @NonNull
    public final JBTextView tvMenuDelete;

    @NonNull
    public final JBTextView tvMenuStick;

    /**
     * Only stores the references; direct callers must pass views that match the layout, since
     * nothing is checked here.
     */
    public DialogMessageMenuBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutContent, @NonNull JBTextView tvItemCancel,
            @NonNull JBTextView tvMenuClearChatHistory, @NonNull JBTextView tvMenuDelete,
            @NonNull JBTextView tvMenuStick) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.tvItemCancel = tvItemCancel;
        this.tvMenuClearChatHistory = tvMenuClearChatHistory;
        this.tvMenuDelete = tvMenuDelete;
        this.tvMenuStick = tvMenuStick;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the new root, which bind requires; any
        // attaching happens in the next step.
        View root = inflater.inflate(R.layout.dialog_message_menu_bottom, parent, false);
        // Attaching needs a non-null parent; a null parent here throws NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageMenuBottomBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // Because id is updated before each lookup, a break leaves it holding the first absent
        // view's ID in field order; a child with a matching ID but another class throws
        // ClassCastException at its cast instead.
        missingId: {
            id = R.id.layoutContent;
            LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.tvItemCancel;
            JBTextView tvItemCancel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemCancel == null) {
                break missingId;
            }

            id = R.id.tvMenuClearChatHistory;
            JBTextView tvMenuClearChatHistory = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMenuClearChatHistory == null) {
                break missingId;
            }

            id = R.id.tvMenuDelete;
            JBTextView tvMenuDelete = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMenuDelete == null) {
                break missingId;
            }

            id = R.id.tvMenuStick;
            JBTextView tvMenuStick = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMenuStick == null) {
                break missingId;
            }

            // Runs only when all five lookups succeeded; the root must be a ConstraintLayout for
            // this cast to pass.
            return new DialogMessageMenuBottomBinding((ConstraintLayout) rootView, layoutContent,
                    tvItemCancel, tvMenuClearChatHistory, tvMenuDelete, tvMenuStick);
        }
        // The message shows the package:type/entry name of the absent view; getResourceName throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
