/*
 * Binds one item of the points goods list: a FrameLayout root around a ConstraintLayout content
 * area that holds a fee row, a points row, their two text views and a tag text. inflate creates
 * the item detached unless attachToParent is true. bind then resolves the six children in order
 * and throws a NullPointerException naming the first one missing.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.pay.R;

import androidx.viewbinding.ViewBindings;

public final class PointsGoodsAdapterBinding {
    public final FrameLayout rootView;

    /**
     * Typed as ConstraintLayout, unlike the LinearLayout content containers of the other goods
     * items, so the view with id layoutContent in this layout must be a ConstraintLayout or bind's
     * cast fails.
     */
    public final ConstraintLayout layoutContent;

    public final LinearLayout layoutFee;

    public final LinearLayout layoutPoint;

    public final JBTextView tvFee;

    public final JBTextView tvPoints;

    public final JBTextView tvTag;

    public PointsGoodsAdapterBinding(FrameLayout rootView, ConstraintLayout layoutContent, LinearLayout layoutFee, LinearLayout layoutPoint, JBTextView tvFee, JBTextView tvPoints, JBTextView tvTag) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutFee = layoutFee;
        this.layoutPoint = layoutPoint;
        this.tvFee = tvFee;
        this.tvPoints = tvPoints;
        this.tvTag = tvTag;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PointsGoodsAdapterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.points_goods_adapter, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return PointsGoodsAdapterBinding.bind(view);
    }

    /**
     * The order is layoutContent, layoutFee, layoutPoint, tvFee, tvPoints, tvTag; the root
     * FrameLayout cast happens only in the final constructor call, after all six are found.
     */
    public static PointsGoodsAdapterBinding bind(View view) {
        // id holds the view that is looked up last, so a failure reports it
        int id = R.id.layoutContent;
        ConstraintLayout layoutContent = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
        if (layoutContent != null) {
            id = R.id.layoutFee;
            LinearLayout layoutFee = (LinearLayout)ViewBindings.findChildViewById(view, id);
            if (layoutFee != null) {
                id = R.id.layoutPoint;
                LinearLayout layoutPoint = (LinearLayout)ViewBindings.findChildViewById(view, id);
                if (layoutPoint != null) {
                    id = R.id.tvFee;
                    JBTextView tvFee = (JBTextView)ViewBindings.findChildViewById(view, id);
                    if (tvFee != null) {
                        id = R.id.tvPoints;
                        JBTextView tvPoints = (JBTextView)ViewBindings.findChildViewById(view, id);
                        if (tvPoints != null) {
                            id = R.id.tvTag;
                            JBTextView tvTag = (JBTextView)ViewBindings.findChildViewById(view, id);
                            if (tvTag != null) {
                                return new PointsGoodsAdapterBinding((FrameLayout)view, layoutContent, layoutFee, layoutPoint, tvFee, tvPoints, tvTag);
                            }
                        }
                    }
                }
            }
        }
        // Example: with layoutFee and tvPoints both missing, the chain stops at layoutFee, so only
        // layoutFee is named.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
