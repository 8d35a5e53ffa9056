/*
 * Collects the root and the eight required children of the layout_start_call_female layout into
 * one immutable holder. inflate fills a caller's parent with the layout and delegates to bind with
 * that parent as root. bind walks ivBtnHangUp through tvRoomExpense in a fixed nested order, and
 * the constructor runs only when all eight are present. Any gap ends in a NullPointerException
 * naming the first absent id, so callers can rely on every field being non-null.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutStartCallFemaleBinding {
    public final View rootView;

    public final JBImageView ivBtnHangUp;

    public final JBImageView ivPutAway;

    public final RoundedImageView ivVideoCallRemoteAvatar;

    public final LinearLayout layoutName;

    public final JBTextView tvAge;

    public final JBTextView tvConnectTips;

    public final JBTextView tvRemoteName;

    public final JBTextView tvRoomExpense;

    public LayoutStartCallFemaleBinding(View rootView, JBImageView ivBtnHangUp, JBImageView ivPutAway, RoundedImageView ivVideoCallRemoteAvatar, LinearLayout layoutName, JBTextView tvAge, JBTextView tvConnectTips, JBTextView tvRemoteName, JBTextView tvRoomExpense) {
        this.rootView = rootView;
        this.ivBtnHangUp = ivBtnHangUp;
        this.ivPutAway = ivPutAway;
        this.ivVideoCallRemoteAvatar = ivVideoCallRemoteAvatar;
        this.layoutName = layoutName;
        this.tvAge = tvAge;
        this.tvConnectTips = tvConnectTips;
        this.tvRemoteName = tvRemoteName;
        this.tvRoomExpense = tvRoomExpense;
    }

    /**
     * Only a non-null parent is accepted; a null one throws NullPointerException("parent") before
     * anything is inflated.
     */
    public static LayoutStartCallFemaleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's views are appended to parent, so parent, not a new view, becomes the
        // binding's rootView.
        inflater.inflate(R.layout.layout_start_call_female, parent);
        LayoutStartCallFemaleBinding bind = bind(parent);
        return bind;
    }

    /**
     * Also usable on its own for a root that already contains these views. Lookups search beneath
     * rootView, and a root that is not a ViewGroup fails at the first id.
     */
    public static LayoutStartCallFemaleBinding bind(View rootView) {
        // The nesting order fixes which id is reported. If ivPutAway and tvAge are both missing,
        // ivPutAway is named, because it is checked earlier.
        int id = R.id.ivBtnHangUp;
        JBImageView ivBtnHangUp = (JBImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBtnHangUp != null) {
            id = R.id.ivPutAway;
            JBImageView ivPutAway = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPutAway != null) {
                id = R.id.ivVideoCallRemoteAvatar;
                // The view with this id must be a RoundedImageView, and the layoutName lookup
                // below needs a LinearLayout; a mismatch throws ClassCastException, not the
                // missing-view error.
                RoundedImageView ivVideoCallRemoteAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivVideoCallRemoteAvatar != null) {
                    id = R.id.layoutName;
                    LinearLayout layoutName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutName != null) {
                        id = R.id.tvAge;
                        JBTextView tvAge = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvAge != null) {
                            id = R.id.tvConnectTips;
                            JBTextView tvConnectTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvConnectTips != null) {
                                id = R.id.tvRemoteName;
                                JBTextView tvRemoteName = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvRemoteName != null) {
                                    id = R.id.tvRoomExpense;
                                    JBTextView tvRoomExpense = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvRoomExpense != null) {
                                        // Reached only when every one of the eight checks
                                        // succeeded.
                                        return new LayoutStartCallFemaleBinding(rootView, ivBtnHangUp, ivPutAway, ivVideoCallRemoteAvatar, layoutName, tvAge, tvConnectTips, tvRemoteName, tvRoomExpense);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Uses the last value written to id, which is the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
