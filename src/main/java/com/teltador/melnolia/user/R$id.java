/*
 * Maps view identifier names to int values held as constant variables. The names are listed in
 * character-code order, and the values rise in the same order. As compile-time constants they can
 * serve as case labels in a switch on a view's id, and they are inlined into each caller, so
 * callers must be recompiled after any change here. Values are unique within the class but leave
 * gaps, so treat each id as an opaque key.
 */
package com.teltador.melnolia.user;

public final class R$id {
    /**
     * btnFollow carries the smallest value, 2131361971. ivFollow, layoutFollow and tvFollow below
     * hold 2131362357, 2131362545 and 2131363352, so these are four separate ids that share a name
     * stem.
     */
    public static final int btnFollow = 2131361971;
    public static final int etContentInput = 2131362130;
    public static final int etWechatId = 2131362142;
    public static final int ivBtnAdd = 2131362308;
    public static final int ivBtnBack = 2131362309;
    /**
     * ivBtnDel (2131362312), ivDel (2131362345) and ivDelete (2131362346) are three different ids.
     * ivDel and ivDelete differ by one and sit next to each other in name order, but a lookup with
     * one never finds the view declared with the other.
     */
    public static final int ivBtnDel = 2131362312;
    public static final int ivBtnMenu = 2131362317;
    public static final int ivCallToOthersIcon = 2131362332;
    public static final int ivCover = 2131362343;
    public static final int ivDel = 2131362345;
    public static final int ivDelete = 2131362346;
    public static final int ivDemo = 2131362347;
    public static final int ivFollow = 2131362357;
    public static final int ivGuardPrivilegeFrame = 2131362367;
    public static final int ivIcon = 2131362373;
    public static final int ivIconAdd = 2131362374;
    public static final int ivIconPlay = 2131362378;
    public static final int ivIconSayHi = 2131362380;
    public static final int ivPhoto = 2131362399;
    public static final int ivPlay = 2131362401;
    public static final int ivRedEnvelope = 2131362407;
    public static final int ivScreenshot = 2131362411;
    public static final int ivStatus = 2131362416;
    public static final int ivUserOnlineTag = 2131362430;
    public static final int ivVideoCallIcon = 2131362431;
    /**
     * iv_arrow comes after ivVideoCallIcon because the underscore has a higher character code than
     * any capital letter. The order here therefore follows character codes, not case-blind
     * alphabetical order.
     */
    public static final int iv_arrow = 2131362439;
    public static final int layoutAdd = 2131362470;
    public static final int layoutAgeGender = 2131362472;
    public static final int layoutAuth = 2131362477;
    public static final int layoutAvatar = 2131362479;
    public static final int layoutAvatarAuth = 2131362480;
    public static final int layoutAvatarReward = 2131362481;
    public static final int layoutBaseInfoReward = 2131362483;
    public static final int layoutBlackedTag = 2131362486;
    public static final int layoutBottom = 2131362487;
    public static final int layoutBtnSayHi = 2131362490;
    /**
     * layoutBtnVideoCall (2131362492), layoutVideoCall (2131362681), tvVideoCall (2131363549) and
     * ivVideoCallIcon (2131362431) are four unrelated ints, so each view lookup needs the exact
     * constant declared for that view.
     */
    public static final int layoutBtnVideoCall = 2131362492;
    public static final int layoutCharmLevel = 2131362508;
    public static final int layoutContent = 2131362523;
    public static final int layoutEdit = 2131362531;
    public static final int layoutEmpty = 2131362534;
    public static final int layoutFbl = 2131362541;
    public static final int layoutFollow = 2131362545;
    public static final int layoutGuardPrivilege = 2131362553;
    public static final int layoutHome = 2131362557;
    public static final int layoutIcon = 2131362559;
    public static final int layoutIndex = 2131362564;
    public static final int layoutInterest = 2131362567;
    public static final int layoutIpLocation = 2131362573;
    /**
     * The ten layoutItem* ids, from layoutItemConstellation to layoutItemZodiacs, run from
     * 2131362574 to 2131362583 without a gap. layoutLabel, which follows them, jumps to
     * 2131362585.
     */
    public static final int layoutItemConstellation = 2131362574;
    public static final int layoutItemCurrentCity = 2131362575;
    public static final int layoutItemEmotionalState = 2131362576;
    public static final int layoutItemHeight = 2131362577;
    public static final int layoutItemHometown = 2131362578;
    public static final int layoutItemIncome = 2131362579;
    public static final int layoutItemOccupation = 2131362580;
    public static final int layoutItemUid = 2131362581;
    public static final int layoutItemWeight = 2131362582;
    public static final int layoutItemZodiacs = 2131362583;
    public static final int layoutLabel = 2131362585;
    public static final int layoutMomentList = 2131362601;
    public static final int layoutMoreInfo = 2131362603;
    public static final int layoutOnline = 2131362612;
    public static final int layoutOthersSincere = 2131362615;
    /**
     * layoutPersonality and layoutInterest (2131362621 and 2131362567) pair by name with
     * vPersonality and vInterest (2131363698 and 2131363668). The layout* and v* forms are
     * different ids, so one cannot stand in for the other.
     */
    public static final int layoutPersonality = 2131362621;
    public static final int layoutPhotoWall = 2131362624;
    public static final int layoutPhotoWallReward = 2131362625;
    public static final int layoutProfile = 2131362632;
    public static final int layoutReward = 2131362646;
    public static final int layoutSayHi = 2131362648;
    public static final int layoutScreenshot = 2131362649;
    public static final int layoutSelectedTagList = 2131362650;
    public static final int layoutSelfSincere = 2131362652;
    public static final int layoutSimpleInfo = 2131362657;
    public static final int layoutSincereRecord = 2131362658;
    public static final int layoutSrl = 2131362660;
    public static final int layoutTag = 2131362665;
    public static final int layoutTagList = 2131362666;
    public static final int layoutTop = 2131362672;
    public static final int layoutUserInfo = 2131362676;
    public static final int layoutUserPhotoEdit = 2131362677;
    public static final int layoutVideoCall = 2131362681;
    public static final int layoutVideoShow = 2131362684;
    public static final int layoutVideoShowReward = 2131362685;
    public static final int layoutWealthLevel = 2131362687;
    public static final int ll_tap = 2131362716;
    public static final int mMainLayout = 2131362743;
    public static final int mRv = 2131362744;
    /**
     * options1, options2, options3 and optionspicker take four consecutive values, 2131362907 to
     * 2131362910, so options1 + 2 equals options3 here. Code that loops over them by adding to
     * options1 depends on that run staying unbroken, whereas listing the constants does not.
     */
    public static final int options1 = 2131362907;
    public static final int options2 = 2131362908;
    public static final int options3 = 2131362909;
    public static final int optionspicker = 2131362910;
    public static final int outside = 2131362913;
    /**
     * rivAvatar (2131363015) and rivMomentImage (2131363019) sit four apart, and rtv_msg_tip
     * follows at 2131363031, so the gaps are uneven even among similar prefixes.
     */
    public static final int rivAvatar = 2131363015;
    public static final int rivMomentImage = 2131363019;
    public static final int rtv_msg_tip = 2131363031;
    public static final int rv = 2131363032;
    public static final int tabLayout = 2131363129;
    public static final int tvAudioSincereDuration = 2131363207;
    public static final int tvBaseInfoTitle = 2131363216;
    public static final int tvBtnContent = 2131363233;
    public static final int tvBtnDelete = 2131363234;
    public static final int tvBtnOK = 2131363250;
    public static final int tvBtnRefresh = 2131363252;
    public static final int tvBtnSayHi = 2131363255;
    public static final int tvBtnUpdateAvatar = 2131363269;
    public static final int tvButton = 2131363274;
    public static final int tvCallPrice = 2131363301;
    public static final int tvCallToOthersLabel = 2131363304;
    public static final int tvChat = 2131363306;
    public static final int tvContent = 2131363321;
    public static final int tvDeclaration = 2131363331;
    public static final int tvDesc = 2131363332;
    public static final int tvFollow = 2131363352;
    public static final int tvFreeChatTips = 2131363353;
    /**
     * tvInReview and tvInReviewWarn (2131363361 and 2131363362) are separate ids, so a lookup with
     * one never returns the view declared with the other.
     */
    public static final int tvInReview = 2131363361;
    public static final int tvInReviewWarn = 2131363362;
    public static final int tvInfo = 2131363368;
    public static final int tvInputIndex = 2131363370;
    public static final int tvItemBlack = 2131363377;
    public static final int tvItemCancel = 2131363378;
    public static final int tvItemHideOnline = 2131363381;
    public static final int tvItemRemarks = 2131363383;
    public static final int tvItemReport = 2131363384;
    public static final int tvLabel = 2131363390;
    public static final int tvLocation = 2131363398;
    public static final int tvMomentMore = 2131363405;
    public static final int tvMomentTitle = 2131363407;
    public static final int tvName = 2131363410;
    public static final int tvNickname = 2131363418;
    public static final int tvNum = 2131363424;
    public static final int tvPhotoCount = 2131363441;
    public static final int tvRelationship = 2131363467;
    public static final int tvRemark = 2131363468;
    public static final int tvSubtitle = 2131363505;
    public static final int tvTagActiveRecently = 2131363510;
    public static final int tvTagCallable = 2131363511;
    public static final int tvTime = 2131363514;
    public static final int tvTips = 2131363516;
    /**
     * tvTitle (2131363517), tvSubtitle (2131363505) and tv_tab_title (2131363600) are distinct
     * ids. The last sorts after tvWarn because of the underscore.
     */
    public static final int tvTitle = 2131363517;
    public static final int tvTotalPoints = 2131363530;
    public static final int tvTotalPointsLabel = 2131363531;
    public static final int tvUserInfoEditRewardGuide = 2131363544;
    public static final int tvValue = 2131363546;
    public static final int tvVideoCall = 2131363549;
    public static final int tvVideoCallLabel = 2131363550;
    public static final int tvVideoCallPrice = 2131363551;
    public static final int tvVideoShowDesc = 2131363557;
    public static final int tvVideoShowLabel = 2131363558;
    public static final int tvWarn = 2131363561;
    public static final int tv_tab_title = 2131363600;
    /**
     * The v* block starts at 2131363623, 23 above tv_tab_title at 2131363600. Further down,
     * v_under_line (2131363721) again comes after vZodiacs only because of underscore ordering.
     */
    public static final int vAge = 2131363623;
    public static final int vAvatarAuthTag = 2131363628;
    public static final int vAvatarInReviewTag = 2131363629;
    public static final int vBanner = 2131363631;
    public static final int vCity = 2131363642;
    public static final int vConstellation = 2131363645;
    public static final int vDeclaration = 2131363648;
    public static final int vDivider = 2131363650;
    public static final int vEmotionalState = 2131363655;
    public static final int vGender = 2131363657;
    public static final int vGuardPrivilege = 2131363658;
    public static final int vHeight = 2131363659;
    public static final int vHometown = 2131363661;
    public static final int vIdAuthTag = 2131363665;
    public static final int vIncome = 2131363666;
    public static final int vInterest = 2131363668;
    public static final int vNickname = 2131363694;
    public static final int vOccupation = 2131363695;
    public static final int vPersonality = 2131363698;
    public static final int vPhoneAuthTag = 2131363699;
    public static final int vSelectBg = 2131363703;
    public static final int vSincere = 2131363705;
    public static final int vTopShadow = 2131363709;
    public static final int vVideoView = 2131363713;
    public static final int vWechat = 2131363714;
    public static final int vWeight = 2131363715;
    public static final int vZodiacs = 2131363717;
    public static final int v_under_line = 2131363721;
    public static final int vp = 2131363759;

    /**
     * The constructor is private and the class is final, so the class holds only static constants
     * and is never instantiated or subclassed.
     */
    private R$id() {
    }
}
