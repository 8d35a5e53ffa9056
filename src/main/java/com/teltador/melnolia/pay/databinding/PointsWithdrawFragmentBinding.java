/*
 * Gives typed access to a layout whose root is a LinearLayout and which must hold five child
 * views: a CheckBox, a nested LinearLayout, a JBRecyclerView and two JBTextViews. inflate creates
 * the tree and hands it to bind, and bind can also wrap a tree that already exists. bind fetches
 * each child by ID and returns an object exposing all five as public final fields only if none is
 * missing.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.pay.R;

import androidx.viewbinding.ViewBindings;

public final class PointsWithdrawFragmentBinding {
    /**
     * Returned by getRoot; bind supplies it by casting its argument to LinearLayout.
     */
    public final LinearLayout rootView;

    public final CheckBox agreementAndPrivacyCheckBox;

    public final LinearLayout agreementAndPrivacyLayout;

    public final JBRecyclerView recyclerView;

    public final JBTextView purchaseAgreementText;

    public final JBTextView userAgreementPrivacyText;

    public PointsWithdrawFragmentBinding(@NonNull LinearLayout rootView,
        @NonNull CheckBox agreementAndPrivacyCheckBox, @NonNull LinearLayout agreementAndPrivacyLayout,
        @NonNull JBRecyclerView recyclerView, @NonNull JBTextView purchaseAgreementText,
        @NonNull JBTextView userAgreementPrivacyText) {
        this.rootView = rootView;
        this.agreementAndPrivacyCheckBox = agreementAndPrivacyCheckBox;
        this.agreementAndPrivacyLayout = agreementAndPrivacyLayout;
        this.recyclerView = recyclerView;
        this.purchaseAgreementText = purchaseAgreementText;
        this.userAgreementPrivacyText = userAgreementPrivacyText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PointsWithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only to build the root's layout params; attaching happens below
        // when attachToParent is true, and then parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.points_withdraw_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PointsWithdrawFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the first view, in the order
        // listed, that could not be found.
        missingId: {
            id = R.id.cbAgreementAndPrivacy;
            CheckBox agreementAndPrivacyCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (agreementAndPrivacyCheckBox == null) {
                break missingId;
            }

            id = R.id.layoutAgreementAndPrivacy;
            LinearLayout agreementAndPrivacyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (agreementAndPrivacyLayout == null) {
                break missingId;
            }

            // This ID comes from the pay package's R class; the recommend package's R$id.mRv is a
            // separate constant.
            id = R.id.mRv;
            JBRecyclerView recyclerView = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvPurchaseAgreement;
            JBTextView purchaseAgreementText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (purchaseAgreementText == null) {
                break missingId;
            }

            id = R.id.tvUserAgreementPrivacy;
            JBTextView userAgreementPrivacyText = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (userAgreementPrivacyText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException.
            return new PointsWithdrawFragmentBinding((LinearLayout) rootView, agreementAndPrivacyCheckBox,
                    agreementAndPrivacyLayout, recyclerView, purchaseAgreementText, userAgreementPrivacyText);
        }
        // For example, if only the recycler view is absent, id still holds R.id.mRv and the
        // exception message carries that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
