/*
 * Binds four required children of the layout_start_call_male_audio layout: ivBtnHangUp, ivPutAway,
 * tvConnectTips and tvRoomExpense. inflate attaches the layout to a non-null parent and binds that
 * parent. bind checks each id in turn and returns the holder only when all four are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutStartCallMaleAudioBinding {
    public final View rootView;

    /**
     * Typed as JBTextView despite its prefix; the cast in bind requires the view with this id to
     * be a JBTextView or one of its subclasses.
     */
    public final JBTextView ivBtnHangUp;

    public final JBImageView ivPutAway;

    public final JBTextView tvConnectTips;

    public final JBTextView tvRoomExpense;

    public LayoutStartCallMaleAudioBinding(View rootView, JBTextView ivBtnHangUp, JBImageView ivPutAway, JBTextView tvConnectTips, JBTextView tvRoomExpense) {
        this.rootView = rootView;
        this.ivBtnHangUp = ivBtnHangUp;
        this.ivPutAway = ivPutAway;
        this.tvConnectTips = tvConnectTips;
        this.tvRoomExpense = tvRoomExpense;
    }

    /**
     * Throws for a null parent before inflating. The inflated views join parent, which is then
     * handed to bind as the root.
     */
    public static LayoutStartCallMaleAudioBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_start_call_male_audio, parent);
        LayoutStartCallMaleAudioBinding bind = bind(parent);
        return bind;
    }

    public static LayoutStartCallMaleAudioBinding bind(View rootView) {
        // id moves forward with each lookup. If ivPutAway is found but tvConnectTips is not, id
        // ends at R.id.tvConnectTips.
        int id = R.id.ivBtnHangUp;
        JBTextView ivBtnHangUp = (JBTextView) ViewBindings.findChildViewById(rootView, id);
        if (ivBtnHangUp != null) {
            id = R.id.ivPutAway;
            JBImageView ivPutAway = (JBImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPutAway != null) {
                id = R.id.tvConnectTips;
                JBTextView tvConnectTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvConnectTips != null) {
                    id = R.id.tvRoomExpense;
                    JBTextView tvRoomExpense = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvRoomExpense != null) {
                        return new LayoutStartCallMaleAudioBinding(rootView, ivBtnHangUp, ivPutAway, tvConnectTips, tvRoomExpense);
                    }
                }
            }
        }
        // Every failed check falls through here; the message carries the resource name of the id
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
