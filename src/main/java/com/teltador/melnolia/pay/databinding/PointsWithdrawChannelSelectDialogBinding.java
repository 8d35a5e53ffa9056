/*
 * Gives typed access to a dialog layout whose root is a ConstraintLayout and which must contain
 * nine child views: a CheckBox, a nested ConstraintLayout, two LinearLayouts, four JBTextViews and
 * a plain View. inflate creates the view tree and passes it to bind, and bind can also be called
 * on a tree that already exists. bind fetches the children by ID in a fixed order and builds the
 * object only when all nine are present. Callers then read each view through public final fields,
 * and getRoot returns the root.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.pay.R;

import androidx.viewbinding.ViewBindings;

public final class PointsWithdrawChannelSelectDialogBinding {
    /**
     * Set once by the constructor and returned by getRoot; bind fills it by casting the view it
     * was given.
     */
    public final ConstraintLayout rootView;

    public final CheckBox agreementCheckBox;

    public final ConstraintLayout agreementLayout;

    public final LinearLayout contentLayout;

    public final LinearLayout payChannelListLayout;

    public final JBTextView agreementText;

    public final JBTextView confirmButtonText;

    public final JBTextView feeText;

    public final JBTextView unitsText;

    /**
     * Kept as a plain View, so bind does no cast on it and a view of any type carrying this ID is
     * accepted.
     */
    public final View agreementView;

    /**
     * Stores the views exactly as given; bind calls this only after checking each view for null.
     */
    public PointsWithdrawChannelSelectDialogBinding(@NonNull ConstraintLayout rootView,
        @NonNull CheckBox agreementCheckBox, @NonNull ConstraintLayout agreementLayout,
        @NonNull LinearLayout contentLayout, @NonNull LinearLayout payChannelListLayout,
        @NonNull JBTextView agreementText, @NonNull JBTextView confirmButtonText, @NonNull JBTextView feeText,
        @NonNull JBTextView unitsText, @NonNull View agreementView) {
        this.rootView = rootView;
        this.agreementCheckBox = agreementCheckBox;
        this.agreementLayout = agreementLayout;
        this.contentLayout = contentLayout;
        this.payChannelListLayout = payChannelListLayout;
        this.agreementText = agreementText;
        this.confirmButtonText = confirmButtonText;
        this.feeText = feeText;
        this.unitsText = unitsText;
        this.agreementView = agreementView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PointsWithdrawChannelSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params for that container,
        // while false keeps the root detached so that attaching is decided by attachToParent
        // alone.
        View root = inflater.inflate(R.layout.points_withdraw_channel_select_dialog, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PointsWithdrawChannelSelectDialogBinding bind(@NonNull View rootView) {
        // Holds the ID of the view currently being looked up, so after a break it names the first
        // view that was not found.
        int id;
        // Each lookup breaks out of this labeled block on null; reaching the return below means
        // all nine views were found.
        missingId: {
            id = R.id.cbAgreement;
            CheckBox agreementCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox == null) {
                break missingId;
            }

            id = R.id.layoutAgreement;
            ConstraintLayout agreementLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (agreementLayout == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.layoutPayChannelList;
            LinearLayout payChannelListLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (payChannelListLayout == null) {
                break missingId;
            }

            id = R.id.tvAgreement;
            JBTextView agreementText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.tvButtonConfirm;
            JBTextView confirmButtonText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmButtonText == null) {
                break missingId;
            }

            id = R.id.tvFee;
            JBTextView feeText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.tvUnits;
            JBTextView unitsText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (unitsText == null) {
                break missingId;
            }

            id = R.id.vAgreement;
            View agreementView = ViewBindings.findChildViewById(rootView, id);
            if (agreementView == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout, so binding a tree with any other root type
            // throws ClassCastException rather than the missing-view exception.
            return new PointsWithdrawChannelSelectDialogBinding((ConstraintLayout) rootView, agreementCheckBox,
                    agreementLayout, contentLayout, payChannelListLayout, agreementText, confirmButtonText, feeText,
                    unitsText, agreementView);
        }
        // Turns the numeric ID into its resource name for the message; for example, if only the
        // fee text is missing, id still holds R.id.tvFee and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
