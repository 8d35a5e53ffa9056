/*
 * Binds the accept button, reject button and tag text of the incoming audio call layout. inflate
 * attaches the layout to a non-null parent, and bind resolves all three views or throws, naming
 * the first missing id.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutReceiveAudioCallButtonBinding {
    public final View rootView;
    public final JBTextView acceptButton;
    public final JBTextView rejectButton;
    public final JBTextView tagText;

    /**
     * All three views after rootView are JBTextView, so swapping arguments compiles but attaches
     * the wrong view to a button field.
     */
    public LayoutReceiveAudioCallButtonBinding(View rootView, JBTextView acceptButton, JBTextView rejectButton, JBTextView tagText) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
        this.tagText = tagText;
    }

    /**
     * With a null parent this throws before inflating; otherwise rootView is the parent itself.
     */
    public static LayoutReceiveAudioCallButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_receive_audio_call_button, parent);
        return bind(parent);
    }

    public static LayoutReceiveAudioCallButtonBinding bind(View view) {
        // Holds the id being looked up, so the error names the missing view.
        int i = R.id.tvBtnAccept;
        JBTextView acceptButton = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvBtnAccept);
        if (acceptButton != null) {
            i = R.id.tvBtnReject;
            JBTextView rejectButton = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvBtnReject);
            if (rejectButton != null) {
                i = R.id.tvTag;
                JBTextView tagText = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvTag);
                if (tagText != null) {
                    return new LayoutReceiveAudioCallButtonBinding(view, acceptButton, rejectButton, tagText);
                }
            }
        }
        // If tvBtnAccept is absent, i still holds its starting value and the message names
        // tvBtnAccept.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
