/*
 * Holds view ID constants, the values that findViewById and ViewBindings.findChildViewById take to
 * locate a view in an inflated tree. One ID can be given to views in several layouts, so a lookup
 * finds whichever matching view lies in the tree it searches. Being compile-time constants, they
 * can also serve as case labels in a switch on View.getId().
 */
package com.teltador.melnolia.recommend;

public final class R$id {
    public static final int ageBar = 0x7f0a0065;

    public static final int appBarLayout = 0x7f0a0071;

    public static final int groupFilterType = 0x7f0a01c4;

    public static final int ivAvatar = 0x7f0a01ff;

    public static final int ivBtnGreeting = 0x7f0a020b;

    public static final int ivCoinIcon = 0x7f0a0224;

    public static final int ivFilter = 0x7f0a0234;

    public static final int ivGif = 0x7f0a0237;

    public static final int ivGuide = 0x7f0a0240;

    public static final int ivGuideIcon = 0x7f0a0241;

    public static final int ivIcon = 0x7f0a0245;

    public static final int ivSearch = 0x7f0a026c;

    public static final int ivTitle = 0x7f0a0279;

    public static final int ivUserOnlineTag = 0x7f0a027e;

    public static final int ivVideoCallTag = 0x7f0a0281;

    public static final int layoutBanner = 0x7f0a02b2;

    /**
     * PointsWithdrawChannelSelectDialogBinding reads layoutContent from
     * com.teltador.melnolia.pay.R$id, not this class, so this value does not govern that lookup.
     */
    public static final int layoutContent = 0x7f0a02db;

    public static final int layoutEmptyStatus = 0x7f0a02e7;

    public static final int layoutGif = 0x7f0a02f5;

    public static final int layoutGuide = 0x7f0a02fa;

    public static final int layoutHome = 0x7f0a02fd;

    public static final int layoutImage = 0x7f0a0300;

    public static final int layoutLocation = 0x7f0a031b;

    public static final int layoutMain = 0x7f0a031d;

    public static final int layoutMenu = 0x7f0a0320;

    public static final int layoutSrl = 0x7f0a0364;

    public static final int layoutTop = 0x7f0a0370;

    /**
     * The binding classes in the pay package look up mRv through that package's R class, not
     * through this constant.
     */
    public static final int mRv = 0x7f0a03b8;

    /**
     * Separate from ivAvatar (0x7f0a01ff), so a view tagged with one is not found by a lookup
     * using the other.
     */
    public static final int rivAvatar = 0x7f0a04c7;

    /**
     * Distinct from mRv; the two are separate IDs, 0x7f0a04d8 and 0x7f0a03b8.
     */
    public static final int rv = 0x7f0a04d8;

    public static final int scrollableHost = 0x7f0a04e9;

    public static final int tabBarrier = 0x7f0a0538;

    public static final int tabLayout = 0x7f0a0539;

    public static final int tvAgeLabel = 0x7f0a0580;

    public static final int tvBtn = 0x7f0a0594;

    public static final int tvBtnCancel = 0x7f0a059b;

    public static final int tvBtnFollow = 0x7f0a05a9;

    public static final int tvBtnSave = 0x7f0a05b6;

    public static final int tvBtnUploadVideoShow = 0x7f0a05c6;

    public static final int tvButtonFilterAll = 0x7f0a05d1;

    public static final int tvButtonFilterUnSayHi = 0x7f0a05d2;

    public static final int tvContent = 0x7f0a05f9;

    public static final int tvCurrAge = 0x7f0a05fc;

    public static final int tvDeclaration = 0x7f0a0603;

    public static final int tvDesc = 0x7f0a0604;

    public static final int tvDiscountTips = 0x7f0a060b;

    public static final int tvFilterTypeLabel = 0x7f0a0614;

    public static final int tvGuideLabel = 0x7f0a061f;

    public static final int tvInfo = 0x7f0a0628;

    public static final int tvLocation = 0x7f0a0646;

    public static final int tvName = 0x7f0a0652;

    public static final int tvNum = 0x7f0a0660;

    public static final int tvOnline = 0x7f0a0664;

    public static final int tvPrice = 0x7f0a067c;

    public static final int tvTagActiveRecently = 0x7f0a06b6;

    public static final int tvTagCallable = 0x7f0a06b7;

    public static final int vBtnSayHi = 0x7f0a0734;

    public static final int vDivider = 0x7f0a0742;

    public static final int viewAvf = 0x7f0a079b;

    /**
     * vp, vpVideoHome and vpVideoUserList are three unrelated IDs despite the shared prefix; each
     * lookup must name the exact one.
     */
    public static final int vp = 0x7f0a07af;

    public static final int vpVideoHome = 0x7f0a07b1;

    public static final int vpVideoUserList = 0x7f0a07b2;

    /**
     * Private, so only the static constants are used.
     */
    private R$id() {
    }
}
