/*
 * Binds the dialog_message_home_menu layout: a LinearLayout root, a ConstraintLayout, a Barrier,
 * five Groups, five JBImageViews, five JBTextViews and four plain Views, all exposed as final
 * fields. inflate builds the tree from XML and passes its root to bind, and bind looks up
 * twenty-one children by ID in field order before calling the constructor, so each field of a
 * returned instance is non-null. rootView and rootLayout are the same object, since the latter is
 * taken from the root rather than found as a child. A missing child ends binding with a
 * NullPointerException naming that child's resource.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMessageHomeMenuBinding {
    /**
     * Root of the inflated tree; rootLayout refers to this same LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * A ConstraintLayout helper that positions itself from the views it references; bound and
     * required like any other child.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * ConstraintLayout Groups pass visibility changes on to all views they reference, so toggling
     * one shows or hides several views at once.
     */
    @NonNull
    public final Group groupCallInvite;

    @NonNull
    public final Group groupCallPair;

    @NonNull
    public final Group groupDiscountCallDialog;

    @NonNull
    public final Group groupStrangerMessage;

    @NonNull
    public final Group groupSysGreet;

    @NonNull
    public final JBImageView ivCallInviteSwitch;

    @NonNull
    public final JBImageView ivCallPairSwitch;

    @NonNull
    public final JBImageView ivDiscountCallDialogSwitch;

    @NonNull
    public final JBImageView ivStrangerMessageSwitch;

    @NonNull
    public final JBImageView ivSysGreetSwitch;

    @NonNull
    public final ConstraintLayout layoutMenu;

    /**
     * Not a separate child: bind fills it by casting the root view, so it always holds the same
     * reference as rootView.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final JBTextView tvTitleCallInvite;

    @NonNull
    public final JBTextView tvTitleCallPair;

    @NonNull
    public final JBTextView tvTitleDiscountCallDialog;

    @NonNull
    public final JBTextView tvTitleStrangerMessage;

    @NonNull
    public final JBTextView tvTitleSysGreet;

    /**
     * The four divider fields are typed as plain View, so bind casts none of them and accepts any
     * view class with the matching ID.
     */
    @NonNull
    public final View vDividerCallInvite;

    @NonNull
    public final View vDividerCallPair;

    @NonNull
    public final View vDividerDiscountCall;

    @NonNull
    public final View vDividerStrangerMessage;

    /**
     * Only assigns the twenty-three references; no lookup or check happens here, so direct callers
     * must supply views that match the layout.
     */
    public DialogMessageHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
            @NonNull Group groupCallInvite, @NonNull Group groupCallPair,
            @NonNull Group groupDiscountCallDialog, @NonNull Group groupStrangerMessage,
            @NonNull Group groupSysGreet, @NonNull JBImageView ivCallInviteSwitch,
            @NonNull JBImageView ivCallPairSwitch, @NonNull JBImageView ivDiscountCallDialogSwitch,
            @NonNull JBImageView ivStrangerMessageSwitch, @NonNull JBImageView ivSysGreetSwitch,
            @NonNull ConstraintLayout layoutMenu, @NonNull LinearLayout rootLayout,
            @NonNull JBTextView tvTitleCallInvite, @NonNull JBTextView tvTitleCallPair,
            @NonNull JBTextView tvTitleDiscountCallDialog, @NonNull JBTextView tvTitleStrangerMessage,
            @NonNull JBTextView tvTitleSysGreet, @NonNull View vDividerCallInvite,
            @NonNull View vDividerCallPair, @NonNull View vDividerDiscountCall,
            @NonNull View vDividerStrangerMessage) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.groupCallInvite = groupCallInvite;
        this.groupCallPair = groupCallPair;
        this.groupDiscountCallDialog = groupDiscountCallDialog;
        this.groupStrangerMessage = groupStrangerMessage;
        this.groupSysGreet = groupSysGreet;
        this.ivCallInviteSwitch = ivCallInviteSwitch;
        this.ivCallPairSwitch = ivCallPairSwitch;
        this.ivDiscountCallDialogSwitch = ivDiscountCallDialogSwitch;
        this.ivStrangerMessageSwitch = ivStrangerMessageSwitch;
        this.ivSysGreetSwitch = ivSysGreetSwitch;
        this.layoutMenu = layoutMenu;
        this.rootLayout = rootLayout;
        this.tvTitleCallInvite = tvTitleCallInvite;
        this.tvTitleCallPair = tvTitleCallPair;
        this.tvTitleDiscountCallDialog = tvTitleDiscountCallDialog;
        this.tvTitleStrangerMessage = tvTitleStrangerMessage;
        this.tvTitleSysGreet = tvTitleSysGreet;
        this.vDividerCallInvite = vDividerCallInvite;
        this.vDividerCallPair = vDividerCallPair;
        this.vDividerDiscountCall = vDividerDiscountCall;
        this.vDividerStrangerMessage = vDividerStrangerMessage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root itself, not the parent;
        // passing parent still gives the root layout params for that parent.
        View root = inflater.inflate(R.layout.dialog_message_home_menu, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search beneath rootView, and each result except the dividers is cast to its field
     * type, so a child of another class with a matching ID throws ClassCastException rather than
     * the missing-view error.
     */
    @NonNull
    public static DialogMessageHomeMenuBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // id is set before each lookup, so when a break leaves this block it still holds the ID of
        // the view that was not found; with groupCallPair and tvTitleSysGreet both missing,
        // groupCallPair is reported because it is checked first.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.groupCallInvite;
            Group groupCallInvite = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupCallInvite == null) {
                break missingId;
            }

            id = R.id.groupCallPair;
            Group groupCallPair = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupCallPair == null) {
                break missingId;
            }

            id = R.id.groupDiscountCallDialog;
            Group groupDiscountCallDialog = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupDiscountCallDialog == null) {
                break missingId;
            }

            id = R.id.groupStrangerMessage;
            Group groupStrangerMessage = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupStrangerMessage == null) {
                break missingId;
            }

            id = R.id.groupSysGreet;
            Group groupSysGreet = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupSysGreet == null) {
                break missingId;
            }

            id = R.id.ivCallInviteSwitch;
            JBImageView ivCallInviteSwitch = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCallInviteSwitch == null) {
                break missingId;
            }

            id = R.id.ivCallPairSwitch;
            JBImageView ivCallPairSwitch = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCallPairSwitch == null) {
                break missingId;
            }

            id = R.id.ivDiscountCallDialogSwitch;
            JBImageView ivDiscountCallDialogSwitch = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountCallDialogSwitch == null) {
                break missingId;
            }

            id = R.id.ivStrangerMessageSwitch;
            JBImageView ivStrangerMessageSwitch = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStrangerMessageSwitch == null) {
                break missingId;
            }

            id = R.id.ivSysGreetSwitch;
            JBImageView ivSysGreetSwitch = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSysGreetSwitch == null) {
                break missingId;
            }

            id = R.id.layoutMenu;
            // Found as a child even though the root is a LinearLayout, because the lookup covers
            // the descendants of rootView.
            ConstraintLayout layoutMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutMenu == null) {
                break missingId;
            }

            // A cast instead of a lookup, since the lookup covers only views below the root; no ID
            // is assigned and there is no null check, so this step cannot take the missing-view
            // path.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tvTitleCallInvite;
            JBTextView tvTitleCallInvite = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCallInvite == null) {
                break missingId;
            }

            id = R.id.tvTitleCallPair;
            JBTextView tvTitleCallPair = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCallPair == null) {
                break missingId;
            }

            id = R.id.tvTitleDiscountCallDialog;
            JBTextView tvTitleDiscountCallDialog = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDiscountCallDialog == null) {
                break missingId;
            }

            id = R.id.tvTitleStrangerMessage;
            JBTextView tvTitleStrangerMessage = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleStrangerMessage == null) {
                break missingId;
            }

            id = R.id.tvTitleSysGreet;
            JBTextView tvTitleSysGreet = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSysGreet == null) {
                break missingId;
            }

            id = R.id.vDividerCallInvite;
            View vDividerCallInvite = ViewBindings.findChildViewById(rootView, id);
            if (vDividerCallInvite == null) {
                break missingId;
            }

            id = R.id.vDividerCallPair;
            View vDividerCallPair = ViewBindings.findChildViewById(rootView, id);
            if (vDividerCallPair == null) {
                break missingId;
            }

            id = R.id.vDividerDiscountCall;
            View vDividerDiscountCall = ViewBindings.findChildViewById(rootView, id);
            if (vDividerDiscountCall == null) {
                break missingId;
            }

            id = R.id.vDividerStrangerMessage;
            View vDividerStrangerMessage = ViewBindings.findChildViewById(rootView, id);
            if (vDividerStrangerMessage == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed; the root cast throws
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new DialogMessageHomeMenuBinding((LinearLayout) rootView, barrier,
                    groupCallInvite, groupCallPair, groupDiscountCallDialog, groupStrangerMessage,
                    groupSysGreet, ivCallInviteSwitch, ivCallPairSwitch, ivDiscountCallDialogSwitch,
                    ivStrangerMessageSwitch, ivSysGreetSwitch, layoutMenu, rootLayout,
                    tvTitleCallInvite, tvTitleCallPair, tvTitleDiscountCallDialog,
                    tvTitleStrangerMessage, tvTitleSysGreet, vDividerCallInvite, vDividerCallPair,
                    vDividerDiscountCall, vDividerStrangerMessage);
        }
        // getResourceName turns the numeric ID into a package:type/entry string and throws
        // Resources.NotFoundException for an ID these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
