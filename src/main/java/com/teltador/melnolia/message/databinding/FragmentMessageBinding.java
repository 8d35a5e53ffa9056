/*
 * Binds the fragment_message layout, holding its ConstraintLayout root, a MessageNoticeLayout and
 * a RecyclerViewAtViewPager2 as final fields. inflate builds the tree and passes its root to bind,
 * which finds both children by ID before constructing the instance. A missing child ends with a
 * NullPointerException naming its resource, so no field of a returned instance is null.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.RecyclerViewAtViewPager2;
import com.teltador.melnolia.message.R;
import com.teltador.melnolia.message.conversation.widget.MessageNoticeLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentMessageBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MessageNoticeLayout layoutNotice;

    @NonNull
    public final RecyclerViewAtViewPager2 mRv;

    public FragmentMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull MessageNoticeLayout layoutNotice, @NonNull RecyclerViewAtViewPager2 mRv) {
        this.rootView = rootView;
        this.layoutNotice = layoutNotice;
        this.mRv = mRv;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the new root for bind; if attaching is
        // requested, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // id is assigned before each lookup, so if layoutNotice is missing it is reported even
        // when mRv is missing too; a child of the wrong class throws ClassCastException at its
        // cast.
        missingId: {
            id = R.id.layoutNotice;
            MessageNoticeLayout layoutNotice = (MessageNoticeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutNotice == null) {
                break missingId;
            }

            id = R.id.mRv;
            RecyclerViewAtViewPager2 mRv = (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (mRv == null) {
                break missingId;
            }

            // Reached only when both children were found; the root must be a ConstraintLayout for
            // the cast to pass.
            return new FragmentMessageBinding((ConstraintLayout) rootView, layoutNotice, mRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
