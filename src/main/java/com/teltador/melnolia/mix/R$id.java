/*
 * Holds int constants that identify views in this module's layouts, such as avatars, gift and
 * guide elements, list containers, text labels and a video view, and code finds views by these
 * values. As static final primitives they are inlined into callers at compile time, so a changed
 * value only takes effect in recompiled callers.
 */
package com.teltador.melnolia.mix;

public final class R$id {
    /**
     * Values are not contiguous, and gaps between neighbouring constants are normal, so no id can
     * be worked out from another by adding an offset.
     */
    public static final int cancel = 2131361989;
    public static final int etContent = 2131362129;
    public static final int etPhoneInput = 2131362140;
    public static final int ivAvatar = 2131362303;
    public static final int ivBtnDel = 2131362312;
    public static final int ivBtnHangUp = 2131362316;
    public static final int ivChecked = 2131362337;
    public static final int ivClose = 2131362338;
    public static final int ivGift = 2131362360;
    public static final int ivGiftBanner = 2131362361;
    public static final int ivGiftTag = 2131362365;
    public static final int ivGuideIcon = 2131362369;
    public static final int ivIcon = 2131362373;
    public static final int ivIntimacyIcon = 2131362382;
    public static final int ivPhoto = 2131362399;
    public static final int layoutBottom = 2131362487;
    public static final int layoutCurrDiamond = 2131362524;
    public static final int layoutEmpty = 2131362534;
    public static final int layoutGuide = 2131362554;
    public static final int layoutIndex = 2131362564;
    public static final int layoutIntimacy = 2131362568;
    public static final int layoutMain = 2131362589;
    public static final int layoutMessageTop = 2131362597;
    public static final int layoutName = 2131362605;
    public static final int layoutOutside = 2131362616;
    /**
     * mRv, rv and rvList are distinct identifiers with distinct values; using one in place of
     * another looks up a different view, or none at all.
     */
    public static final int mRv = 2131362744;
    public static final int progress = 2131362970;
    public static final int rv = 2131363032;
    public static final int rvList = 2131363033;
    public static final int tabLayout = 2131363129;
    public static final int tvAge = 2131363199;
    public static final int tvBtnGive = 2131363243;
    public static final int tvConnectTips = 2131363320;
    public static final int tvCurrDiamond = 2131363326;
    public static final int tvGuideLabel = 2131363359;
    public static final int tvIntimacy = 2131363371;
    public static final int tvName = 2131363410;
    public static final int tvPrice = 2131363452;
    public static final int tvQuickSendLabel = 2131363455;
    public static final int tvReason = 2131363459;
    public static final int tvRemoteName = 2131363470;
    public static final int tvRoomExpense = 2131363478;
    public static final int tvSubmit = 2131363504;
    public static final int tvUserInfo = 2131363543;
    public static final int vLimitLayout = 2131363692;
    public static final int vOutside = 2131363697;
    public static final int videoView = 2131363725;
    public static final int vp = 2131363759;

    /**
     * The private constructor prevents instances, since every member is static.
     */
    private R$id() {
    }
}
