/*
 * Binds the activity_user_info_content_edit layout, whose root must be a LinearLayout, to typed
 * fields for its EditText and a JBTextView. inflate creates the layout unattached, optionally adds
 * it to viewGroup, and then calls bind. bind returns a binding only when both child ids are found.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.user.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserInfoContentEditBinding {
    public final LinearLayout root;

    public final EditText etContentInput;

    public final JBTextView tvInputIndex;

    public ActivityUserInfoContentEditBinding(LinearLayout linearLayout, EditText editText,
            JBTextView jBTextView) {
        this.root = linearLayout;
        this.etContentInput = editText;
        this.tvInputIndex = jBTextView;
    }

    /**
     * Lookups run in field order, with i tracking the current id, so if both children are missing
     * the exception names etContentInput.
     */
    public static ActivityUserInfoContentEditBinding bind(View view) {
        int i = R.id.etContentInput;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
        if (editText != null) {
            i = R.id.tvInputIndex;
            JBTextView jBTextView = (JBTextView) ViewBindings.findChildViewById(view, i);
            if (jBTextView != null) {
                return new ActivityUserInfoContentEditBinding((LinearLayout) view, editText, jBTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityUserInfoContentEditBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached and added only when attachToParent is true, so viewGroup may be null
        // only when attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.activity_user_info_content_edit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Because bind runs after addView, a missing child throws while the view is already inside
        // viewGroup.
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
