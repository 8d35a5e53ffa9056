/*
 * Holds final references to the ten views of the layout_receive_call_female_video layout: the root
 * plus nine required children. It can be built in two ways. inflate adds the layout's views into a
 * given parent and then passes that parent to bind. bind alone searches an existing root. bind
 * fetches each child by id in a fixed order and constructs the holder only when every lookup
 * succeeds. The first id that comes back empty stops the chain and is named in a
 * NullPointerException.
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

public final class LayoutReceiveCallFemaleVideoBinding {
    /**
     * The root that bind was given. After inflate this is the caller's parent ViewGroup itself,
     * not a view created from the layout file.
     */
    public final View rootView;

    public final JBImageView ivPutAway;

    public final RoundedImageView ivRemoteAvatar;

    public final LinearLayout layoutJoiningOperate;

    public final JBTextView tvBtnAccept;

    public final JBTextView tvBtnIgnore;

    public final JBTextView tvBtnReject;

    public final JBTextView tvConnectTips;

    public final JBTextView tvRemoteName;

    public final JBTextView tvRoomExpense;

    public LayoutReceiveCallFemaleVideoBinding(View rootView, JBImageView ivPutAway, RoundedImageView ivRemoteAvatar, LinearLayout layoutJoiningOperate, JBTextView tvBtnAccept, JBTextView tvBtnIgnore, JBTextView tvBtnReject, JBTextView tvConnectTips, JBTextView tvRemoteName, JBTextView tvRoomExpense) {
        this.rootView = rootView;
        this.ivPutAway = ivPutAway;
        this.ivRemoteAvatar = ivRemoteAvatar;
        this.layoutJoiningOperate = layoutJoiningOperate;
        this.tvBtnAccept = tvBtnAccept;
        this.tvBtnIgnore = tvBtnIgnore;
        this.tvBtnReject = tvBtnReject;
        this.tvConnectTips = tvConnectTips;
        this.tvRemoteName = tvRemoteName;
        this.tvRoomExpense = tvRoomExpense;
    }

    /**
     * The two-argument inflate attaches to a non-null parent, so the layout's views become
     * children of parent instead of forming a detached tree.
     */
    public static LayoutReceiveCallFemaleVideoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected before any inflation, because the views would have no
        // container and bind would have no root to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_receive_call_female_video, parent);
        // bind receives parent, so its lookups cover every child of parent, not only the ones just
        // inflated.
        LayoutReceiveCallFemaleVideoBinding bind = bind(parent);
        return bind;
    }

    public static LayoutReceiveCallFemaleVideoBinding bind(View rootView) {
        int id = R.id.ivPutAway;
        // findChildViewById looks only beneath rootView, so a root that is not a ViewGroup fails
        // here at the first id. A view that matches the id but has another class fails the cast
        // with ClassCastException rather than the NullPointerException below.
        JBImageView ivPutAway = (JBImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivPutAway != null) {
            id = R.id.ivRemoteAvatar;
            RoundedImageView ivRemoteAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRemoteAvatar != null) {
                id = R.id.layoutJoiningOperate;
                LinearLayout layoutJoiningOperate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutJoiningOperate != null) {
                    id = R.id.tvBtnAccept;
                    JBTextView tvBtnAccept = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvBtnAccept != null) {
                        id = R.id.tvBtnIgnore;
                        JBTextView tvBtnIgnore = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvBtnIgnore != null) {
                            id = R.id.tvBtnReject;
                            JBTextView tvBtnReject = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvBtnReject != null) {
                                id = R.id.tvConnectTips;
                                JBTextView tvConnectTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvConnectTips != null) {
                                    id = R.id.tvRemoteName;
                                    JBTextView tvRemoteName = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvRemoteName != null) {
                                        id = R.id.tvRoomExpense;
                                        JBTextView tvRoomExpense = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvRoomExpense != null) {
                                            return new LayoutReceiveCallFemaleVideoBinding(rootView, ivPutAway, ivRemoteAvatar, layoutJoiningOperate, tvBtnAccept, tvBtnIgnore, tvBtnReject, tvConnectTips, tvRemoteName, tvRoomExpense);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check lands here. getResourceName turns the numeric id into its
        // readable package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
