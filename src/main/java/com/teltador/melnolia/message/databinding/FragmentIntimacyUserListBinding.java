/*
 * Binds the fragment_intimacy_user_list layout, holding its LinearLayout root, a
 * SmartRefreshLayout, a RecyclerViewAtViewPager2 and a TextView as final fields. inflate builds
 * the tree and passes its root to bind, which finds the three children by ID in field order before
 * calling the constructor. A missing child ends binding with a NullPointerException naming its
 * resource, so a returned instance has no null field.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltador.baseui.widget.RecyclerViewAtViewPager2;
import com.teltador.melnolia.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentIntimacyUserListBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout layoutSrl;

    /**
     * Found by the ID mRv and cast to RecyclerViewAtViewPager2, so a plain RecyclerView under that
     * ID throws ClassCastException in bind.
     */
    @NonNull
    public final RecyclerViewAtViewPager2 mRv;

    @NonNull
    public final TextView tvTips;

    public FragmentIntimacyUserListBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout layoutSrl, @NonNull RecyclerViewAtViewPager2 mRv,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.layoutSrl = layoutSrl;
        this.mRv = mRv;
        this.tvTips = tvTips;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntimacyUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToRoot false so it returns the new root for bind; attaching with
        // a null parent throws NullPointerException in addView.
        View root = inflater.inflate(R.layout.fragment_intimacy_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntimacyUserListBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // Each step writes its ID to id before searching, so after a break id holds the first
        // absent child in the order layoutSrl, mRv, tvTips.
        missingId: {
            id = R.id.layoutSrl;
            SmartRefreshLayout layoutSrl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSrl == null) {
                break missingId;
            }

            id = R.id.mRv;
            RecyclerViewAtViewPager2 mRv = (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (mRv == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed; the root must be a LinearLayout or this
            // cast throws ClassCastException.
            return new FragmentIntimacyUserListBinding((LinearLayout) rootView, layoutSrl, mRv,
                    tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
