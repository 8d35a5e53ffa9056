/*
 * Binds the three required views of the layout_receive_call_male_audio layout under a root.
 * inflate attaches the layout to a non-null parent and binds that parent. bind looks up
 * layoutOperate, then tvConnectTips, then tvExpense. It returns a holder only if all three exist
 * and otherwise throws with the missing id.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.call.R;
import com.teltador.melnolia.call.calling.receivecall.full.widget.ReceiveAudioCallButtonLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutReceiveCallMaleAudioBinding {
    public final View rootView;

    public final ReceiveAudioCallButtonLayout layoutOperate;

    public final JBTextView tvConnectTips;

    public final JBTextView tvExpense;

    public LayoutReceiveCallMaleAudioBinding(View rootView, ReceiveAudioCallButtonLayout layoutOperate, JBTextView tvConnectTips, JBTextView tvExpense) {
        this.rootView = rootView;
        this.layoutOperate = layoutOperate;
        this.tvConnectTips = tvConnectTips;
        this.tvExpense = tvExpense;
    }

    public static LayoutReceiveCallMaleAudioBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching into parent means the returned binding's rootView is parent, so later lookups
        // through it see all of parent's children.
        inflater.inflate(R.layout.layout_receive_call_male_audio, parent);
        LayoutReceiveCallMaleAudioBinding bind = bind(parent);
        return bind;
    }

    public static LayoutReceiveCallMaleAudioBinding bind(View rootView) {
        // The lookup order decides which id is reported when several are absent. If both
        // tvConnectTips and tvExpense are missing, only tvConnectTips is named, because the chain
        // stops at the first failure.
        int id = R.id.layoutOperate;
        // The cast requires the view with this id to be a ReceiveAudioCallButtonLayout or one of
        // its subclasses; any other view class throws ClassCastException.
        ReceiveAudioCallButtonLayout layoutOperate = (ReceiveAudioCallButtonLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutOperate != null) {
            id = R.id.tvConnectTips;
            JBTextView tvConnectTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConnectTips != null) {
                id = R.id.tvExpense;
                JBTextView tvExpense = (JBTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvExpense != null) {
                    return new LayoutReceiveCallMaleAudioBinding(rootView, layoutOperate, tvConnectTips, tvExpense);
                }
            }
        }
        // id holds the last id attempted, which is the one that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
