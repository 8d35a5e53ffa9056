/*
 * Gives typed, final access to the eleven required children of the layout_receive_call_male_video
 * layout, together with the root they were found under. inflate attaches the layout to a
 * caller-supplied parent and binds that parent as the root. bind resolves cvSmallVideo through
 * vVideoView one by one, each lookup nested inside the success of the one before. The constructor
 * runs only at the innermost level, so a returned holder never contains a null field. A single
 * missing id aborts the whole bind with a NullPointerException naming that id.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.widget.JBVideoView;
import com.teltador.melnolia.call.R;
import com.teltador.melnolia.call.calling.base.widget.VideoViewWrapperLayout;
import com.teltador.melnolia.call.calling.receivecall.full.widget.ReceiveVideoCallButtonLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutReceiveCallMaleVideoBinding {
    /**
     * Refers to whatever root bind searched. When built through inflate, it is the parent passed
     * in.
     */
    public final View rootView;

    public final CardView cvSmallVideo;

    public final JBImageView ivAvatar;

    public final JBImageView ivBg;

    public final LinearLayout layoutName;

    public final ReceiveVideoCallButtonLayout layoutOperate;

    public final VideoViewWrapperLayout layoutSmallVideoView;

    public final JBTextView tvAge;

    public final JBTextView tvConnectTips;

    public final JBTextView tvExpense;

    public final JBTextView tvRemoteName;

    public final JBVideoView vVideoView;

    public LayoutReceiveCallMaleVideoBinding(View rootView, CardView cvSmallVideo, JBImageView ivAvatar, JBImageView ivBg, LinearLayout layoutName, ReceiveVideoCallButtonLayout layoutOperate, VideoViewWrapperLayout layoutSmallVideoView, JBTextView tvAge, JBTextView tvConnectTips, JBTextView tvExpense, JBTextView tvRemoteName, JBVideoView vVideoView) {
        this.rootView = rootView;
        this.cvSmallVideo = cvSmallVideo;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.layoutName = layoutName;
        this.layoutOperate = layoutOperate;
        this.layoutSmallVideoView = layoutSmallVideoView;
        this.tvAge = tvAge;
        this.tvConnectTips = tvConnectTips;
        this.tvExpense = tvExpense;
        this.tvRemoteName = tvRemoteName;
        this.vVideoView = vVideoView;
    }

    /**
     * parent must be non-null, because the layout is attached into it and then used as the lookup
     * root.
     */
    public static LayoutReceiveCallMaleVideoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // No attachToRoot flag is passed, so the inflated views are added to parent immediately.
        // Calling inflate twice on one parent adds a second copy of the views.
        inflater.inflate(R.layout.layout_receive_call_male_video, parent);
        LayoutReceiveCallMaleVideoBinding bind = bind(parent);
        return bind;
    }

    /**
     * A caller that already holds an inflated root can use this directly without inflating again.
     * The same nested chain applies, and nothing is cached between calls.
     */
    public static LayoutReceiveCallMaleVideoBinding bind(View rootView) {
        int id = R.id.cvSmallVideo;
        CardView cvSmallVideo = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cvSmallVideo != null) {
            id = R.id.ivAvatar;
            JBImageView ivAvatar = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar != null) {
                id = R.id.ivBg;
                JBImageView ivBg = (JBImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBg != null) {
                    id = R.id.layoutName;
                    LinearLayout layoutName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutName != null) {
                        id = R.id.layoutOperate;
                        // Both this cast and the VideoViewWrapperLayout and JBVideoView casts
                        // below fail with ClassCastException if the view with the id has a
                        // different class. They never return null for that case.
                        ReceiveVideoCallButtonLayout layoutOperate = (ReceiveVideoCallButtonLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutOperate != null) {
                            id = R.id.layoutSmallVideoView;
                            VideoViewWrapperLayout layoutSmallVideoView = (VideoViewWrapperLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutSmallVideoView != null) {
                                id = R.id.tvAge;
                                JBTextView tvAge = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvAge != null) {
                                    id = R.id.tvConnectTips;
                                    JBTextView tvConnectTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvConnectTips != null) {
                                        id = R.id.tvExpense;
                                        JBTextView tvExpense = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvExpense != null) {
                                            id = R.id.tvRemoteName;
                                            JBTextView tvRemoteName = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvRemoteName != null) {
                                                // vVideoView is the last lookup, so a root that has
                                                // every other view but lacks this one still throws,
                                                // naming R.id.vVideoView.
                                                id = R.id.vVideoView;
                                                JBVideoView vVideoView = (JBVideoView) ViewBindings.findChildViewById(rootView, id);
                                                if (vVideoView != null) {
                                                    // Reached only after all eleven null checks passed;
                                                    // the argument order must match the constructor's
                                                    // parameter order.
                                                    return new LayoutReceiveCallMaleVideoBinding(rootView, cvSmallVideo, ivAvatar, ivBg, layoutName, layoutOperate, layoutSmallVideoView, tvAge, tvConnectTips, tvExpense, tvRemoteName, vVideoView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup. The resource name, not the raw integer, appears in
        // the message; for example, a missing tvAge is reported by its full name rather than its
        // numeric value.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
