/*
 * Binds four required text views of the layout_receive_video_call_button layout. inflate puts the
 * layout into a non-null parent and binds that parent. bind looks up tvBtnAccept,
 * tvBtnAcceptVideoDisable, tvBtnReject and tvTag in that order. It returns a holder only if all
 * four are found, and otherwise throws with the first missing id.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutReceiveVideoCallButtonBinding {
    public final View rootView;

    public final JBTextView tvBtnAccept;

    public final JBTextView tvBtnAcceptVideoDisable;

    public final JBTextView tvBtnReject;

    public final JBTextView tvTag;

    public LayoutReceiveVideoCallButtonBinding(View rootView, JBTextView tvBtnAccept, JBTextView tvBtnAcceptVideoDisable, JBTextView tvBtnReject, JBTextView tvTag) {
        this.rootView = rootView;
        this.tvBtnAccept = tvBtnAccept;
        this.tvBtnAcceptVideoDisable = tvBtnAcceptVideoDisable;
        this.tvBtnReject = tvBtnReject;
        this.tvTag = tvTag;
    }

    /**
     * The null check must come before inflating; otherwise, the layout could not be attached and
     * bind would have no ViewGroup to search.
     */
    public static LayoutReceiveVideoCallButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_receive_video_call_button, parent);
        LayoutReceiveVideoCallButtonBinding bind = bind(parent);
        return bind;
    }

    public static LayoutReceiveVideoCallButtonBinding bind(View rootView) {
        int id = R.id.tvBtnAccept;
        JBTextView tvBtnAccept = (JBTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvBtnAccept != null) {
            id = R.id.tvBtnAcceptVideoDisable;
            JBTextView tvBtnAcceptVideoDisable = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBtnAcceptVideoDisable != null) {
                id = R.id.tvBtnReject;
                JBTextView tvBtnReject = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvBtnReject != null) {
                    id = R.id.tvTag;
                    JBTextView tvTag = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTag != null) {
                        return new LayoutReceiveVideoCallButtonBinding(rootView, tvBtnAccept, tvBtnAcceptVideoDisable, tvBtnReject, tvTag);
                    }
                }
            }
        }
        // id is the id that came back null. For example, if only tvTag is absent, the message
        // names R.id.tvTag.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
