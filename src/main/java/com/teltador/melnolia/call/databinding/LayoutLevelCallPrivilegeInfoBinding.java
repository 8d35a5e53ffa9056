/*
 * Binds the privilege info layout's icon, discount and level views, either into a new parent
 * through inflate or onto an existing tree through bind, and fails with the first missing id.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.call.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutLevelCallPrivilegeInfoBinding {
    public final View rootView;
    public final JBImageView iconImage;
    public final JBTextView discountText;
    public final JBTextView levelText;

    /**
     * The two text views share a type, so bind must keep discountText before levelText, as here.
     */
    public LayoutLevelCallPrivilegeInfoBinding(View rootView, JBImageView iconImage, JBTextView discountText, JBTextView levelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.discountText = discountText;
        this.levelText = levelText;
    }

    /**
     * The parent must be non-null; the layout is attached to it and bind then searches it, so
     * rootView is the parent.
     */
    public static LayoutLevelCallPrivilegeInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_level_call_privilege_info, parent);
        return bind(parent);
    }

    public static LayoutLevelCallPrivilegeInfoBinding bind(View view) {
        // Holds the id being looked up, so the error names the missing view.
        int i = R.id.ivIcon;
        JBImageView iconImage = (JBImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (iconImage != null) {
            i = R.id.tvDiscount;
            JBTextView discountText = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvDiscount);
            if (discountText != null) {
                i = R.id.tvLevel;
                JBTextView levelText = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvLevel);
                if (levelText != null) {
                    return new LayoutLevelCallPrivilegeInfoBinding(view, iconImage, discountText, levelText);
                }
            }
        }
        // For instance, a tree with ivIcon and tvLevel but no tvDiscount stops at the second check
        // and reports tvDiscount, never reaching tvLevel.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
