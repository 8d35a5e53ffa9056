/*
 * Binds the incoming audio call layout, which has accept, ignore and reject buttons, a put-away
 * image, a joining-operate container and two text lines. inflate attaches the layout to a non-null
 * parent and binds against it. bind checks each id in alphabetical order of its name and builds
 * the holder only when every view exists.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutReceiveCallFemaleAudioBinding {
    /**
     * Set to the view passed to bind; after inflate this is the parent ViewGroup, which may also
     * hold views that were there before.
     */
    public final View rootView;
    public final JBTextView acceptButton;
    public final JBTextView connectTipsText;
    public final JBTextView ignoreButton;
    public final LinearLayout joiningOperateLayout;
    public final JBImageView putAwayButton;
    public final JBTextView rejectButton;
    public final JBTextView roomExpenseText;

    /**
     * The argument order is image, container, then five texts; the three buttons and two labels
     * share JBTextView, so bind's call must match this order exactly or the accept and reject
     * fields could silently receive each other's views.
     */
    public LayoutReceiveCallFemaleAudioBinding(View rootView, JBImageView putAwayButton, LinearLayout joiningOperateLayout, JBTextView acceptButton, JBTextView ignoreButton, JBTextView rejectButton, JBTextView connectTipsText, JBTextView roomExpenseText) {
        this.rootView = rootView;
        this.putAwayButton = putAwayButton;
        this.joiningOperateLayout = joiningOperateLayout;
        this.acceptButton = acceptButton;
        this.ignoreButton = ignoreButton;
        this.rejectButton = rejectButton;
        this.connectTipsText = connectTipsText;
        this.roomExpenseText = roomExpenseText;
    }

    /**
     * Rejects a null parent up front, then attaches the layout to it and binds against that same
     * parent.
     */
    public static LayoutReceiveCallFemaleAudioBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_receive_call_female_audio, parent);
        return bind(parent);
    }

    /**
     * Each found view is kept only in a local until the final constructor call, so a failure
     * partway leaves no partly filled holder behind.
     */
    public static LayoutReceiveCallFemaleAudioBinding bind(View view) {
        // Holds the id being looked up, so the error names the missing view.
        int i = R.id.ivPutAway;
        JBImageView putAwayButton = (JBImageView) ViewBindings.findChildViewById(view, R.id.ivPutAway);
        if (putAwayButton != null) {
            i = R.id.layoutJoiningOperate;
            LinearLayout joiningOperateLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutJoiningOperate);
            if (joiningOperateLayout != null) {
                i = R.id.tvBtnAccept;
                JBTextView acceptButton = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvBtnAccept);
                if (acceptButton != null) {
                    i = R.id.tvBtnIgnore;
                    JBTextView ignoreButton = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvBtnIgnore);
                    if (ignoreButton != null) {
                        i = R.id.tvBtnReject;
                        JBTextView rejectButton = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvBtnReject);
                        if (rejectButton != null) {
                            i = R.id.tvConnectTips;
                            JBTextView connectTipsText = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvConnectTips);
                            if (connectTipsText != null) {
                                i = R.id.tvRoomExpense;
                                JBTextView roomExpenseText = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvRoomExpense);
                                if (roomExpenseText != null) {
                                    return new LayoutReceiveCallFemaleAudioBinding(view, putAwayButton, joiningOperateLayout, acceptButton, ignoreButton, rejectButton, connectTipsText, roomExpenseText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // A tree holding every view but tvRoomExpense passes six checks and reports
        // R.id.tvRoomExpense by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
