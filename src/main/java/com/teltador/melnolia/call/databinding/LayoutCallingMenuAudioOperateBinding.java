/*
 * Gives typed access to the views of the audio operate menu, which has an icon and label pair for
 * audio, gift and speaker. inflate places the layout into a given parent and binds against it.
 * bind resolves each required view in turn and fails with the id of the first one missing.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallingMenuAudioOperateBinding {
    /**
     * Set to the view passed to bind, which after inflate is the parent rather than a view from
     * the layout.
     */
    public final View rootView;
    public final JBImageView audioIcon;
    public final JBTextView audioLabel;
    public final JBImageView giftButton;
    public final JBTextView giftLabel;
    public final JBImageView speakerIcon;
    public final JBTextView speakerLabel;

    /**
     * bind supplies the icons first and the labels second, matching this parameter order; since
     * the three labels share one type, a reordered call would compile yet put views in the wrong
     * fields.
     */
    public LayoutCallingMenuAudioOperateBinding(View rootView, JBImageView audioIcon, JBImageView giftButton, JBImageView speakerIcon, JBTextView audioLabel, JBTextView giftLabel, JBTextView speakerLabel) {
        this.rootView = rootView;
        this.audioIcon = audioIcon;
        this.giftButton = giftButton;
        this.speakerIcon = speakerIcon;
        this.audioLabel = audioLabel;
        this.giftLabel = giftLabel;
        this.speakerLabel = speakerLabel;
    }

    /**
     * A null parent is rejected before inflating; otherwise the inflated views are attached to
     * parent, which bind then searches.
     */
    public static LayoutCallingMenuAudioOperateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_calling_menu_audio_operate, parent);
        return bind(parent);
    }

    public static LayoutCallingMenuAudioOperateBinding bind(View view) {
        // Holds the id being looked up, so the error names the missing view.
        int i = R.id.ivAudioIcon;
        JBImageView audioIcon = (JBImageView) ViewBindings.findChildViewById(view, R.id.ivAudioIcon);
        if (audioIcon != null) {
            i = R.id.ivBtnGift;
            JBImageView giftButton = (JBImageView) ViewBindings.findChildViewById(view, R.id.ivBtnGift);
            if (giftButton != null) {
                i = R.id.ivSpeakerIcon;
                JBImageView speakerIcon = (JBImageView) ViewBindings.findChildViewById(view, R.id.ivSpeakerIcon);
                if (speakerIcon != null) {
                    i = R.id.tvAudioLabel;
                    JBTextView audioLabel = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvAudioLabel);
                    if (audioLabel != null) {
                        i = R.id.tvGiftLabel;
                        JBTextView giftLabel = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvGiftLabel);
                        if (giftLabel != null) {
                            i = R.id.tvSpeakerLabel;
                            JBTextView speakerLabel = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvSpeakerLabel);
                            if (speakerLabel != null) {
                                return new LayoutCallingMenuAudioOperateBinding(view, audioIcon, giftButton, speakerIcon, audioLabel, giftLabel, speakerLabel);
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout missing only tvGiftLabel passes the first four checks, leaves i at
        // R.id.tvGiftLabel and reports that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
