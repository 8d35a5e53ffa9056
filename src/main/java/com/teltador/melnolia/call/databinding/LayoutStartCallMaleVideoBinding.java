/*
 * Maps the root and the thirteen required children of the layout_start_call_male_video layout to
 * final fields. inflate attaches the layout into a non-null parent and calls bind on that parent.
 * bind resolves the ids in a fixed sequence, each lookup nested inside the success of the last, so
 * the constructor runs only when all thirteen exist. The first missing id stops the sequence and
 * is reported by resource name in a NullPointerException. A view of the wrong class instead fails
 * its cast with ClassCastException.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.call.R;
import com.teltador.melnolia.call.calling.base.widget.VideoViewWrapperLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutStartCallMaleVideoBinding {
    public final View rootView;

    public final CardView cvSmallVideo;

    public final JBImageView ivBg;

    /**
     * Declared as JBTextView; bind casts the view with this id accordingly, so it must be a
     * JBTextView or one of its subclasses.
     */
    public final JBTextView ivBtnHangUp;

    public final JBImageView ivPutAway;

    public final JBImageView ivRemoteAvatar;

    public final LinearLayout layoutName;

    public final VideoViewWrapperLayout layoutSmallVideoView;

    public final JBTextView tvAge;

    public final JBTextView tvConnectTips;

    public final JBTextView tvOpenCamera;

    public final JBTextView tvRemoteName;

    public final JBTextView tvRoomExpense;

    public final JBTextView tvSwitchCamera;

    public LayoutStartCallMaleVideoBinding(View rootView, CardView cvSmallVideo, JBImageView ivBg, JBTextView ivBtnHangUp, JBImageView ivPutAway, JBImageView ivRemoteAvatar, LinearLayout layoutName, VideoViewWrapperLayout layoutSmallVideoView, JBTextView tvAge, JBTextView tvConnectTips, JBTextView tvOpenCamera, JBTextView tvRemoteName, JBTextView tvRoomExpense, JBTextView tvSwitchCamera) {
        this.rootView = rootView;
        this.cvSmallVideo = cvSmallVideo;
        this.ivBg = ivBg;
        this.ivBtnHangUp = ivBtnHangUp;
        this.ivPutAway = ivPutAway;
        this.ivRemoteAvatar = ivRemoteAvatar;
        this.layoutName = layoutName;
        this.layoutSmallVideoView = layoutSmallVideoView;
        this.tvAge = tvAge;
        this.tvConnectTips = tvConnectTips;
        this.tvOpenCamera = tvOpenCamera;
        this.tvRemoteName = tvRemoteName;
        this.tvRoomExpense = tvRoomExpense;
        this.tvSwitchCamera = tvSwitchCamera;
    }

    /**
     * parent is required, because it both receives the inflated views and serves as the root that
     * bind searches.
     */
    public static LayoutStartCallMaleVideoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Adds the layout's views to parent immediately. Repeating the call on the same parent
        // would add another set of the same views.
        inflater.inflate(R.layout.layout_start_call_male_video, parent);
        LayoutStartCallMaleVideoBinding bind = bind(parent);
        return bind;
    }

    /**
     * Works on any root that already holds these views, for example one inflated elsewhere.
     * Lookups go only beneath rootView, and a root that is not a ViewGroup fails at cvSmallVideo.
     */
    public static LayoutStartCallMaleVideoBinding bind(View rootView) {
        int id = R.id.cvSmallVideo;
        CardView cvSmallVideo = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cvSmallVideo != null) {
            id = R.id.ivBg;
            JBImageView ivBg = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg != null) {
                id = R.id.ivBtnHangUp;
                JBTextView ivBtnHangUp = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                if (ivBtnHangUp != null) {
                    id = R.id.ivPutAway;
                    JBImageView ivPutAway = (JBImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivPutAway != null) {
                        id = R.id.ivRemoteAvatar;
                        JBImageView ivRemoteAvatar = (JBImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivRemoteAvatar != null) {
                            id = R.id.layoutName;
                            LinearLayout layoutName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutName != null) {
                                id = R.id.layoutSmallVideoView;
                                // The view with this id must be a VideoViewWrapperLayout; any
                                // other class makes the cast throw ClassCastException rather than
                                // reach the missing-view error.
                                VideoViewWrapperLayout layoutSmallVideoView = (VideoViewWrapperLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutSmallVideoView != null) {
                                    id = R.id.tvAge;
                                    JBTextView tvAge = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvAge != null) {
                                        id = R.id.tvConnectTips;
                                        JBTextView tvConnectTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvConnectTips != null) {
                                            id = R.id.tvOpenCamera;
                                            JBTextView tvOpenCamera = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvOpenCamera != null) {
                                                id = R.id.tvRemoteName;
                                                JBTextView tvRemoteName = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvRemoteName != null) {
                                                    id = R.id.tvRoomExpense;
                                                    JBTextView tvRoomExpense = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvRoomExpense != null) {
                                                        // tvSwitchCamera is checked last, so a root missing
                                                        // only this view gets through twelve lookups and
                                                        // then throws naming R.id.tvSwitchCamera.
                                                        id = R.id.tvSwitchCamera;
                                                        JBTextView tvSwitchCamera = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvSwitchCamera != null) {
                                                            // Only reached when all thirteen views were found;
                                                            // the arguments follow the constructor's parameter
                                                            // order.
                                                            return new LayoutStartCallMaleVideoBinding(rootView, cvSmallVideo, ivBg, ivBtnHangUp, ivPutAway, ivRemoteAvatar, layoutName, layoutSmallVideoView, tvAge, tvConnectTips, tvOpenCamera, tvRemoteName, tvRoomExpense, tvSwitchCamera);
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
            }
        }
        // Single exit for every failed lookup. getResourceName turns id into a readable
        // package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
