/*
 * Gives typed access to the top-level call screen: an ad banner, diamond goods and privilege
 * panels, purchase and gift containers, the top bar, call monitor countdown and toast views, and
 * two ViewStubs. inflate adds the layout to a parent and binds against it. bind looks up every
 * required id in sequence and fails on the first one missing. The stubs are stored as ViewStub
 * references, and nothing here inflates them.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.teltador.melnolia.appbase.biz.ad.SmallBannerListLayout;
import com.teltador.melnolia.call.R;
import com.teltador.melnolia.call.calling.base.widget.menu.CallingDiamondGoodsLayout;
import com.teltador.melnolia.call.widget.CallMonitorCountdownView;
import com.teltador.melnolia.call.widget.CallMonitorToastView;
import com.teltador.melnolia.call.widget.CallPrivilegeInfoLayout;
import com.teltador.melnolia.call.widget.CallTopLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallingV2Binding {
    /**
     * Set to the view given to bind; when reached through inflate it is the parent ViewGroup, not
     * a view from this layout.
     */
    public final View rootView;
    public final SmallBannerListLayout adBannerLayout;
    public final CallMonitorCountdownView callMonitorCountdown;
    public final CallMonitorToastView callMonitorToast;
    /**
     * Kept as a ViewStub; an inflated ViewStub removes itself from its parent, so after that this
     * reference is no longer in the hierarchy.
     */
    public final ViewStub callViewStub;
    public final CallingDiamondGoodsLayout diamondGoodsLayout;
    public final FrameLayout giftLayoutContainer;
    public final CallPrivilegeInfoLayout privilegeLayout;
    public final FrameLayout purchaseLayout;
    public final CallTopLayout topLayout;
    /**
     * Like callViewStub, this is a placeholder reference, not the view it produces when inflated.
     */
    public final ViewStub menuViewStub;

    /**
     * bind passes the two FrameLayouts as the fifth and seventh arguments and the two ViewStubs
     * last; each pair shares a type, so swapping them would compile and bind the wrong view to a
     * field.
     */
    public LayoutCallingV2Binding(View rootView, SmallBannerListLayout adBannerLayout, CallingDiamondGoodsLayout diamondGoodsLayout, CallPrivilegeInfoLayout privilegeLayout, FrameLayout purchaseLayout, CallTopLayout topLayout, FrameLayout giftLayoutContainer, CallMonitorCountdownView callMonitorCountdown, CallMonitorToastView callMonitorToast, ViewStub callViewStub, ViewStub menuViewStub) {
        this.rootView = rootView;
        this.adBannerLayout = adBannerLayout;
        this.diamondGoodsLayout = diamondGoodsLayout;
        this.privilegeLayout = privilegeLayout;
        this.purchaseLayout = purchaseLayout;
        this.topLayout = topLayout;
        this.giftLayoutContainer = giftLayoutContainer;
        this.callMonitorCountdown = callMonitorCountdown;
        this.callMonitorToast = callMonitorToast;
        this.callViewStub = callViewStub;
        this.menuViewStub = menuViewStub;
    }

    /**
     * A null parent throws before inflating; otherwise the layout is attached to parent, and the
     * returned binding's rootView is that parent.
     */
    public static LayoutCallingV2Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_calling_v2, parent);
        return bind(parent);
    }

    /**
     * The ids are checked in alphabetical order of their names, from layoutAdBanner to
     * vsLayoutMenu, so the id that gets reported is the alphabetically first one missing. A view
     * of another class under a matching id throws ClassCastException on the cast.
     */
    public static LayoutCallingV2Binding bind(View view) {
        // Holds the id being looked up, so the error names the missing view.
        int i = R.id.layoutAdBanner;
        SmallBannerListLayout adBannerLayout = (SmallBannerListLayout) ViewBindings.findChildViewById(view, R.id.layoutAdBanner);
        if (adBannerLayout != null) {
            i = R.id.layoutDiamondGoods;
            CallingDiamondGoodsLayout diamondGoodsLayout = (CallingDiamondGoodsLayout) ViewBindings.findChildViewById(view, R.id.layoutDiamondGoods);
            if (diamondGoodsLayout != null) {
                i = R.id.layoutPrivilege;
                CallPrivilegeInfoLayout privilegeLayout = (CallPrivilegeInfoLayout) ViewBindings.findChildViewById(view, R.id.layoutPrivilege);
                if (privilegeLayout != null) {
                    i = R.id.layoutPurchase;
                    FrameLayout purchaseLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutPurchase);
                    if (purchaseLayout != null) {
                        i = R.id.layoutTop;
                        CallTopLayout topLayout = (CallTopLayout) ViewBindings.findChildViewById(view, R.id.layoutTop);
                        if (topLayout != null) {
                            i = R.id.mGiftLayoutContainer;
                            FrameLayout giftLayoutContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.mGiftLayoutContainer);
                            if (giftLayoutContainer != null) {
                                i = R.id.vCallMonitorCountdown;
                                CallMonitorCountdownView callMonitorCountdown = (CallMonitorCountdownView) ViewBindings.findChildViewById(view, R.id.vCallMonitorCountdown);
                                if (callMonitorCountdown != null) {
                                    i = R.id.vCallMonitorToast;
                                    CallMonitorToastView callMonitorToast = (CallMonitorToastView) ViewBindings.findChildViewById(view, R.id.vCallMonitorToast);
                                    if (callMonitorToast != null) {
                                        i = R.id.vsCallLayout;
                                        ViewStub callViewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.vsCallLayout);
                                        if (callViewStub != null) {
                                            i = R.id.vsLayoutMenu;
                                            ViewStub menuViewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.vsLayoutMenu);
                                            if (menuViewStub != null) {
                                                // Reached only when all ten lookups succeeded.
                                                return new LayoutCallingV2Binding(view, adBannerLayout, diamondGoodsLayout, privilegeLayout, purchaseLayout, topLayout, giftLayoutContainer, callMonitorCountdown, callMonitorToast, callViewStub, menuViewStub);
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
        // Example: if only vsLayoutMenu is absent, nine checks pass, i ends as R.id.vsLayoutMenu,
        // and the message names that stub's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
