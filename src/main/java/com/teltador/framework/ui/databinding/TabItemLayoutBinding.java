/*
 * Binds a tab item with a plain icon, a rounded icon, a name label, an unread count label and an
 * unread dot, all merged into a caller's parent. inflate attaches the layout and binds against
 * that parent, so rootView is the parent group. bind requires all five children, checks them in a
 * set order, and reports the first absent id by name in a NullPointerException.
 */
package com.teltador.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.framework.ui.R;

import androidx.viewbinding.ViewBindings;

public final class TabItemLayoutBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final JBImageView ivTabIcon;

    /**
     * Held as a RoundedImageView, distinct from ivTabIcon's JBImageView; both must exist in the
     * layout for bind to succeed.
     */
    @NonNull
    public final RoundedImageView ivTabRoundedIcon;

    @NonNull
    public final JBTextView tvTabName;

    @NonNull
    public final JBTextView tvUnread;

    /**
     * A plain View, so bind applies no cast when it is found.
     */
    @NonNull
    public final View vUnreadPoint;

    public TabItemLayoutBinding(@NonNull View rootView, @NonNull JBImageView ivTabIcon,
                                @NonNull RoundedImageView ivTabRoundedIcon, @NonNull JBTextView tvTabName,
                                @NonNull JBTextView tvUnread, @NonNull View vUnreadPoint) {
        this.rootView = rootView;
        this.ivTabIcon = ivTabIcon;
        this.ivTabRoundedIcon = ivTabRoundedIcon;
        this.tvTabName = tvTabName;
        this.tvUnread = tvUnread;
        this.vUnreadPoint = vUnreadPoint;
    }

    /**
     * The explicit null check gives the message "parent". The views are attached before bind runs,
     * so the lookups find them in parent's subtree.
     */
    @NonNull
    public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.tab_item_layout, parent);
        return bind(parent);
    }

    /**
     * These ids are camelCase but are handled like the others: id is set before each lookup. If
     * tvUnread is missing after the first three succeed, the message names tvUnread and
     * vUnreadPoint is never searched.
     */
    @NonNull
    public static TabItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivTabIcon;
            JBImageView ivTabIcon = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTabIcon == null) {
                break missingId;
            }

            id = R.id.ivTabRoundedIcon;
            RoundedImageView ivTabRoundedIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTabRoundedIcon == null) {
                break missingId;
            }

            id = R.id.tvTabName;
            JBTextView tvTabName = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTabName == null) {
                break missingId;
            }

            id = R.id.tvUnread;
            JBTextView tvUnread = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            id = R.id.vUnreadPoint;
            View vUnreadPoint = ViewBindings.findChildViewById(rootView, id);
            if (vUnreadPoint == null) {
                break missingId;
            }

            return new TabItemLayoutBinding(rootView, ivTabIcon, ivTabRoundedIcon, tvTabName,
                    tvUnread, vUnreadPoint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
