/*
 * Maps view names to the int ids that findViewById looks up and View.getId returns. Every field
 * here carries its value at declaration, so all are compile-time constants and can label cases in
 * a switch on getId. Their values are copied into each class that reads them when that class is
 * compiled, so changing one here means recompiling those readers. Values rise with the
 * alphabetical order of the names, from cvSmallVideo at 2131362061 to vsRinging at 2131363769.
 */
package com.teltador.melnolia.call;

public final class R$id {
    /**
     * An id only finds a view in a hierarchy where some view carries it. findViewById returns null
     * when no view has the id, so a wrong but valid constant compiles and fails only at run time.
     */
    public static final int cvSmallVideo = 2131362061;
    public static final int faceUnityView = 2131362198;
    public static final int ivAudioBtnGift = 2131362298;
    public static final int ivAudioIcon = 2131362300;
    public static final int ivAudioMicStatus = 2131362301;
    public static final int ivAvatar = 2131362303;
    /**
     * ivBackground (2131362305), ivBg (2131362306) and ivBlurBg (2131362307) are three distinct
     * ids despite their similar names. Using one where another is expected finds a different view
     * or none.
     */
    public static final int ivBackground = 2131362305;
    public static final int ivBg = 2131362306;
    public static final int ivBlurBg = 2131362307;
    public static final int ivBtnBack = 2131362309;
    /**
     * ivBtnClose (2131362311) and ivButtonClose (2131362325) are separate ids, as are ivBtnSetting
     * (2131362324) and ivButtonSetting (2131362328). A switch on getId needs a case for whichever
     * one the view actually carries.
     */
    public static final int ivBtnClose = 2131362311;
    public static final int ivBtnDisconnect = 2131362313;
    /**
     * ivBtnGift (2131362314), ivAudioBtnGift (2131362298) and ivGift (2131362360) are three
     * different ids. Click handling must match the one actually set on the view.
     */
    public static final int ivBtnGift = 2131362314;
    public static final int ivBtnHangUp = 2131362316;
    public static final int ivBtnMusic = 2131362318;
    public static final int ivBtnNext = 2131362319;
    public static final int ivBtnSetting = 2131362324;
    public static final int ivButtonClose = 2131362325;
    public static final int ivButtonSetting = 2131362328;
    public static final int ivCall = 2131362329;
    public static final int ivCamera = 2131362334;
    public static final int ivFaceSetting = 2131362353;
    public static final int ivFeatured = 2131362354;
    public static final int ivGift = 2131362360;
    public static final int ivHeart = 2131362370;
    public static final int ivIcon = 2131362373;
    /**
     * ivMicStatus (2131362390) differs from ivAudioMicStatus (2131362301), and tvMicStatus
     * (2131363403) differs from tvAudioMicStatus (2131363206). Each one must be looked up with its
     * own id.
     */
    public static final int ivMicStatus = 2131362390;
    public static final int ivOpenCamera = 2131362397;
    public static final int ivPutAway = 2131362403;
    public static final int ivRadar = 2131362404;
    public static final int ivRemoteAvatar = 2131362409;
    public static final int ivSpeakerIcon = 2131362414;
    public static final int ivSpeakerStatus = 2131362415;
    public static final int ivTitle = 2131362425;
    public static final int ivVideoCallRemoteAvatar = 2131362432;
    public static final int ivVideoDisable = 2131362434;
    public static final int ivVideoEnable = 2131362435;
    public static final int layoutAdBanner = 2131362469;
    public static final int layoutAudio = 2131362475;
    public static final int layoutAudioMenu = 2131362476;
    public static final int layoutBigVideoView = 2131362485;
    /**
     * layoutBtnAcceptVideoDisable (2131362488) and tvBtnAcceptVideoDisable (2131363222) share a
     * suffix but are different ids, so they locate different views.
     */
    public static final int layoutBtnAcceptVideoDisable = 2131362488;
    public static final int layoutBtnAcceptVideoEnable = 2131362489;
    public static final int layoutBtnStartPair = 2131362491;
    public static final int layoutBtnWaitPair = 2131362493;
    public static final int layoutButton = 2131362495;
    public static final int layoutCameraStatus = 2131362505;
    public static final int layoutCameraSwitch = 2131362506;
    public static final int layoutCard = 2131362507;
    public static final int layoutContent = 2131362523;
    public static final int layoutDiamondGoods = 2131362528;
    public static final int layoutDuration = 2131362530;
    public static final int layoutFaceSetting = 2131362539;
    public static final int layoutGift = 2131362550;
    /**
     * layoutGoods1 and layoutGoods2 are consecutive constants, 2131362551 and 2131362552, distinct
     * from layoutDiamondGoods at 2131362528.
     */
    public static final int layoutGoods1 = 2131362551;
    public static final int layoutGoods2 = 2131362552;
    public static final int layoutHome = 2131362557;
    public static final int layoutJoiningOperate = 2131362584;
    public static final int layoutLabel = 2131362585;
    public static final int layoutMic = 2131362598;
    public static final int layoutMore = 2131362602;
    public static final int layoutName = 2131362605;
    public static final int layoutOperate = 2131362613;
    public static final int layoutPrice = 2131362629;
    public static final int layoutPrivilege = 2131362631;
    public static final int layoutPurchase = 2131362634;
    public static final int layoutRecharge = 2131362638;
    public static final int layoutSmallVideoView = 2131362659;
    public static final int layoutTitleConnected = 2131362668;
    public static final int layoutTop = 2131362672;
    public static final int layoutVideoDisableTips = 2131362682;
    public static final int layoutVideoMenu = 2131362683;
    public static final int layoutVideoView = 2131362686;
    public static final int llInvitation = 2131362706;
    /**
     * mGiftLayoutContainer is referenced by this exact name. Its value, 2131362739, keeps the same
     * rising order as the names around it.
     */
    public static final int mGiftLayoutContainer = 2131362739;
    public static final int rivCover = 2131363018;
    public static final int tvAge = 2131363199;
    public static final int tvAudioLabel = 2131363205;
    public static final int tvAudioMicStatus = 2131363206;
    public static final int tvBtnAccept = 2131363221;
    public static final int tvBtnAcceptVideoDisable = 2131363222;
    public static final int tvBtnCancel = 2131363227;
    public static final int tvBtnIgnore = 2131363244;
    public static final int tvBtnInvite = 2131363245;
    public static final int tvBtnReject = 2131363253;
    public static final int tvCall = 2131363298;
    public static final int tvCamera = 2131363305;
    public static final int tvClose = 2131363312;
    public static final int tvCoins = 2131363317;
    public static final int tvConnectTips = 2131363320;
    public static final int tvCountdown = 2131363323;
    public static final int tvDiamond = 2131363336;
    public static final int tvDiscount = 2131363338;
    public static final int tvDuration = 2131363341;
    public static final int tvExpense = 2131363344;
    public static final int tvFaceSetting = 2131363346;
    public static final int tvGift = 2131363355;
    public static final int tvGiftLabel = 2131363356;
    public static final int tvInfo = 2131363368;
    public static final int tvIntimacy = 2131363371;
    public static final int tvInvitation = 2131363373;
    public static final int tvLabel = 2131363390;
    public static final int tvLevel = 2131363394;
    public static final int tvMicStatus = 2131363403;
    public static final int tvName = 2131363410;
    public static final int tvNewPeople = 2131363415;
    /**
     * tvNick (2131363417) and tvNickname (2131363418) are adjacent but distinct. tvRemoteName and
     * tvRemoteNickname (2131363470 and 2131363471) follow the same pattern.
     */
    public static final int tvNick = 2131363417;
    public static final int tvNickname = 2131363418;
    public static final int tvNum = 2131363424;
    public static final int tvOpenCamera = 2131363430;
    public static final int tvPairPrice = 2131363434;
    public static final int tvPrice = 2131363452;
    public static final int tvRemoteName = 2131363470;
    public static final int tvRemoteNickname = 2131363471;
    public static final int tvRoomExpense = 2131363478;
    public static final int tvSpeakerLabel = 2131363497;
    public static final int tvSpeakerStatus = 2131363498;
    public static final int tvSwitchCamera = 2131363506;
    public static final int tvTag = 2131363509;
    public static final int tvTitle = 2131363517;
    public static final int tvToast = 2131363523;
    public static final int tvVideoDisable = 2131363552;
    public static final int tvVideoDisableSubtitle = 2131363553;
    public static final int tvVideoEnable = 2131363554;
    public static final int tvVideoEnableSubtitle = 2131363555;
    public static final int vBanner = 2131363631;
    public static final int vCallCountdown = 2131363637;
    /**
     * vCallCountdown (2131363637), vCallMonitorCountdown (2131363638) and vCountdownView
     * (2131363646) are three distinct ids, so each lookup must name the exact one.
     */
    public static final int vCallMonitorCountdown = 2131363638;
    public static final int vCallMonitorLayer = 2131363639;
    public static final int vCallMonitorToast = 2131363640;
    public static final int vCountdownView = 2131363646;
    public static final int vVideoView = 2131363713;
    /**
     * The seven vs-prefixed ids run from 2131363763 to 2131363769 and close the class. Like every
     * field here, they are constants that can serve as switch case labels.
     */
    public static final int vsCallDialogLayout = 2131363763;
    public static final int vsCallLayout = 2131363764;
    public static final int vsCalling = 2131363765;
    public static final int vsCreateCall = 2131363766;
    public static final int vsLayoutMenu = 2131363767;
    public static final int vsReceiving = 2131363768;
    public static final int vsRinging = 2131363769;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private R$id() {
    }
}
