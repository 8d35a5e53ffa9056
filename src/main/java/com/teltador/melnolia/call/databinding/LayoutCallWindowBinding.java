/*
 * Gives typed access to the views of the call-window layout. inflate adds the layout to a
 * caller-supplied parent and hands that parent to bind. bind looks up each required child by id,
 * in alphabetical order of the id names, and wraps the results in one holder of final references.
 * Any absent id ends the lookup and raises an error naming that id, so a holder exists only when
 * every view was found.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are public and final and are set once by the constructor, so callers read them directly
 * and nothing here changes them afterwards.
 */
public final class LayoutCallWindowBinding {
    /**
     * Holds the view that bind was called with; when built through inflate this is the parent
     * ViewGroup, not a view created from the layout.
     */
    public final View rootView;
    public final RoundedImageView avatarImage;
    public final JBImageView backgroundImage;
    public final FrameLayout cardLayout;
    public final JBImageView closeButton;
    public final ConstraintLayout contentLayout;
    public final JBTextView countdownText;
    public final JBImageView settingButton;
    public final JBTextView ageText;
    public final JBTextView inviteText;
    public final JBTextView expenseText;
    public final JBTextView nicknameText;
    public final JBTextView titleText;

    /**
     * Parameter order differs from field declaration order, and several parameters share a type,
     * so bind's call must pass its arguments in exactly this order; swapping two JBTextView or two
     * JBImageView arguments would still compile but would attach the wrong view to a field.
     */
    public LayoutCallWindowBinding(View rootView, RoundedImageView avatarImage, JBImageView backgroundImage, JBImageView closeButton, JBImageView settingButton, FrameLayout cardLayout, ConstraintLayout contentLayout, JBTextView ageText, JBTextView inviteText, JBTextView countdownText, JBTextView expenseText, JBTextView nicknameText, JBTextView titleText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.closeButton = closeButton;
        this.settingButton = settingButton;
        this.cardLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.ageText = ageText;
        this.inviteText = inviteText;
        this.countdownText = countdownText;
        this.expenseText = expenseText;
        this.nicknameText = nicknameText;
        this.titleText = titleText;
    }

    /**
     * The parent must be non-null because the layout is inflated directly into it and then bound
     * against it, so every field is found by searching under that parent.
     */
    public static LayoutCallWindowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent; its
        // return value is not kept because bind searches parent instead.
        inflater.inflate(R.layout.layout_call_window, parent);
        return bind(parent);
    }

    /**
     * Views are resolved in the order of the nested checks below, and each found view stays in a
     * local until the final constructor call. The first lookup that returns null skips all later
     * ones and drops to the throw at the end. A view whose id matches but whose class differs from
     * the cast type fails with ClassCastException instead.
     */
    public static LayoutCallWindowBinding bind(View rootView) {
        // Holds the id being looked up, so the error names the missing view.
        int i = R.id.ivAvatar;
        RoundedImageView avatarImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
        if (avatarImage != null) {
            i = R.id.ivBg;
            JBImageView backgroundImage = (JBImageView) ViewBindings.findChildViewById(rootView, R.id.ivBg);
            if (backgroundImage != null) {
                i = R.id.ivButtonClose;
                JBImageView closeButton = (JBImageView) ViewBindings.findChildViewById(rootView, R.id.ivButtonClose);
                if (closeButton != null) {
                    i = R.id.ivButtonSetting;
                    JBImageView settingButton = (JBImageView) ViewBindings.findChildViewById(rootView, R.id.ivButtonSetting);
                    if (settingButton != null) {
                        i = R.id.layoutCard;
                        FrameLayout cardLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.layoutCard);
                        if (cardLayout != null) {
                            i = R.id.layoutContent;
                            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutContent);
                            if (contentLayout != null) {
                                i = R.id.tvAge;
                                JBTextView ageText = (JBTextView) ViewBindings.findChildViewById(rootView, R.id.tvAge);
                                if (ageText != null) {
                                    i = R.id.tvBtnInvite;
                                    JBTextView inviteText = (JBTextView) ViewBindings.findChildViewById(rootView, R.id.tvBtnInvite);
                                    if (inviteText != null) {
                                        i = R.id.tvCountdown;
                                        JBTextView countdownText = (JBTextView) ViewBindings.findChildViewById(rootView, R.id.tvCountdown);
                                        if (countdownText != null) {
                                            i = R.id.tvExpense;
                                            JBTextView expenseText = (JBTextView) ViewBindings.findChildViewById(rootView, R.id.tvExpense);
                                            if (expenseText != null) {
                                                i = R.id.tvNickname;
                                                JBTextView nicknameText = (JBTextView) ViewBindings.findChildViewById(rootView, R.id.tvNickname);
                                                if (nicknameText != null) {
                                                    i = R.id.tvTitle;
                                                    JBTextView titleText = (JBTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                    if (titleText != null) {
                                                        // Reached only when all twelve lookups returned a
                                                        // view; the argument passed to bind becomes
                                                        // rootView.
                                                        return new LayoutCallWindowBinding(rootView, avatarImage, backgroundImage, closeButton, settingButton, cardLayout, contentLayout, ageText, inviteText, countdownText, expenseText, nicknameText, titleText);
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
        // Example: if ivAvatar and ivBg are found but ivButtonClose is not, i was last set to
        // R.id.ivButtonClose, and the message is "Missing required view with ID: " followed by
        // that id's full resource name in package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
