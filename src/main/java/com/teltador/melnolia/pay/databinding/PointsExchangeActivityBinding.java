/*
 * Binds the points exchange screen: an action bar with a back button, a top background image, the
 * points balance, pending points, extra and history texts, and a SlidingTabLayout over a
 * ViewPager2. inflate builds the tree from a LinearLayout root and optionally attaches it. bind
 * then collects ten children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. The root also serves as contentRoot, so the binding holds the same
 * LinearLayout in two fields.
 */
package com.teltador.melnolia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.pay.R;

import androidx.viewbinding.ViewBindings;

public final class PointsExchangeActivityBinding {
    public final LinearLayout rootView;

    public final JBImageView ivBack;

    public final JBImageView ivTopBg;

    public final RelativeLayout layoutActionBar;

    /**
     * When built by bind, contentRoot is the same object as rootView, so changes made through
     * either field affect the one root.
     */
    public final LinearLayout contentRoot;

    public final SlidingTabLayout tabLayout;

    public final JBTextView tvPendingPoints;

    public final JBTextView tvPointsBalance;

    public final JBTextView tvPointsBalanceLabel;

    public final JBTextView tvPointsExt;

    public final JBTextView tvPointsHistory;

    public final ViewPager2 viewPager;

    /**
     * The constructor stores whatever it is given; only bind guarantees that every field is
     * non-null and that contentRoot equals rootView.
     */
    public PointsExchangeActivityBinding(LinearLayout rootView, JBImageView ivBack, JBImageView ivTopBg, RelativeLayout layoutActionBar, LinearLayout contentRoot, SlidingTabLayout tabLayout, JBTextView tvPendingPoints, JBTextView tvPointsBalance, JBTextView tvPointsBalanceLabel, JBTextView tvPointsExt, JBTextView tvPointsHistory, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivTopBg = ivTopBg;
        this.layoutActionBar = layoutActionBar;
        this.contentRoot = contentRoot;
        this.tabLayout = tabLayout;
        this.tvPendingPoints = tvPendingPoints;
        this.tvPointsBalance = tvPointsBalance;
        this.tvPointsBalanceLabel = tvPointsBalanceLabel;
        this.tvPointsExt = tvPointsExt;
        this.tvPointsHistory = tvPointsHistory;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PointsExchangeActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.points_exchange_activity, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return PointsExchangeActivityBinding.bind(view);
    }

    /**
     * Lookups run ivBack, ivTopBg, layoutActionBar, tabLayout, tvPendingPoints, tvPointsBalance,
     * tvPointsBalanceLabel, tvPointsExt, tvPointsHistory, then the pager. Each cast assumes the
     * found view has the declared type.
     */
    public static PointsExchangeActivityBinding bind(View view) {
        // id holds the view that is looked up last, so a failure reports it
        int id = R.id.ivBack;
        JBImageView ivBack = (JBImageView)ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.ivTopBg;
            JBImageView ivTopBg = (JBImageView)ViewBindings.findChildViewById(view, id);
            if (ivTopBg != null) {
                id = R.id.layoutActionBar;
                RelativeLayout layoutActionBar = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                if (layoutActionBar != null) {
                    // contentRoot comes from the root by cast rather than by id, because
                    // findChildViewById searches only below view and could never return the root.
                    // The cast throws ClassCastException if the root is not a LinearLayout, even
                    // though the earlier lookups succeeded.
                    LinearLayout linearLayout = (LinearLayout)view;
                    id = R.id.tabLayout;
                    SlidingTabLayout tabLayout = (SlidingTabLayout)ViewBindings.findChildViewById(view, id);
                    if (tabLayout != null) {
                        id = R.id.tvPendingPoints;
                        JBTextView tvPendingPoints = (JBTextView)ViewBindings.findChildViewById(view, id);
                        if (tvPendingPoints != null) {
                            id = R.id.tvPointsBalance;
                            JBTextView tvPointsBalance = (JBTextView)ViewBindings.findChildViewById(view, id);
                            if (tvPointsBalance != null) {
                                id = R.id.tvPointsBalanceLabel;
                                JBTextView tvPointsBalanceLabel = (JBTextView)ViewBindings.findChildViewById(view, id);
                                if (tvPointsBalanceLabel != null) {
                                    id = R.id.tvPointsExt;
                                    JBTextView tvPointsExt = (JBTextView)ViewBindings.findChildViewById(view, id);
                                    if (tvPointsExt != null) {
                                        id = R.id.tvPointsHistory;
                                        JBTextView tvPointsHistory = (JBTextView)ViewBindings.findChildViewById(view, id);
                                        if (tvPointsHistory != null) {
                                            // The viewPager field is looked up by R.id.vp, so a
                                            // missing pager is reported under vp's resource name,
                                            // not viewPager's.
                                            id = R.id.vp;
                                            ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(view, id);
                                            if (viewPager != null) {
                                                // This is reached only when all ten lookups succeed,
                                                // and the same linearLayout fills both the rootView
                                                // and contentRoot slots.
                                                return new PointsExchangeActivityBinding(linearLayout, ivBack, ivTopBg, layoutActionBar, linearLayout, tabLayout, tvPendingPoints, tvPointsBalance, tvPointsBalanceLabel, tvPointsExt, tvPointsHistory, viewPager);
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
        // Example: if tabLayout is missing, id holds R.id.tabLayout here; because the root cast
        // above already ran, a root that is not a LinearLayout would have thrown
        // ClassCastException first.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
