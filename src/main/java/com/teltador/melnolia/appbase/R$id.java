/*
 * Holds integer resource IDs used to identify views, one public constant each, in a final class
 * that cannot be instantiated. Field order mostly follows value order, but not always, so
 * neighbouring names need not have neighbouring values. Several names differ only slightly, and
 * each of them is still its own distinct ID.
 */
package com.teltador.melnolia.appbase;

public final class R$id {
    /**
     * ImageButton and TextView are spelled like Android widget classes, but here they are only int
     * constants and refer to no class.
     */
    public static final int ImageButton = 2131361808;
    public static final int TextView = 2131361827;
    /**
     * The audio record IDs run from 2131361910 to 2131361918, mixing camelCase and snake_case
     * names. Each must be used as written.
     */
    public static final int audioRecordActionDone = 2131361910;
    public static final int audioRecordActionPlay = 2131361911;
    public static final int audioRecordDone = 2131361912;
    public static final int audioRecordedActions = 2131361913;
    public static final int audio_record_done_tips = 2131361914;
    public static final int audio_record_play_tips = 2131361915;
    public static final int audio_record_quit = 2131361916;
    public static final int audio_record_retry_tips = 2131361918;
    public static final int btnStartGreet = 2131361973;
    public static final int contentLayout = 2131362039;
    /**
     * emojiLayout is listed before emoj_tab_view_container, though its value is one higher
     * (2131362111 against 2131362110). Note also the different spellings emoj and emoji.
     */
    public static final int emojiLayout = 2131362111;
    public static final int emoj_tab_view_container = 2131362110;
    public static final int emoji_send_tv = 2131362113;
    public static final int emoji_tab_view = 2131362114;
    public static final int etInput = 2131362132;
    public static final int expand_collapse = 2131362195;
    public static final int expandable_text = 2131362196;
    public static final int flCheckInHistory = 2131362218;
    public static final int iv = 2131362295;
    public static final int ivAvatar = 2131362303;
    public static final int ivBg = 2131362306;
    public static final int ivBlurBg = 2131362307;
    /**
     * ivBtnClose and ivClose are separate IDs, 2131362311 and 2131362338. A view tagged with one
     * is not found by looking up the other.
     */
    public static final int ivBtnClose = 2131362311;
    /**
     * ivBtnPause, ivBtnPlay and ivPlay are three separate IDs.
     */
    public static final int ivBtnPause = 2131362320;
    public static final int ivBtnPlay = 2131362321;
    public static final int ivBtnRecord = 2131362323;
    public static final int ivChatOrSayHi = 2131362335;
    public static final int ivCheck = 2131362336;
    public static final int ivClose = 2131362338;
    public static final int ivCover = 2131362343;
    public static final int ivDialogIcon = 2131362348;
    public static final int ivEmoji = 2131362351;
    public static final int ivEmpty = 2131362352;
    public static final int ivGender = 2131362358;
    public static final int ivIcon = 2131362373;
    public static final int ivLevelIcon = 2131362385;
    public static final int ivLike = 2131362386;
    public static final int ivPhoto = 2131362399;
    public static final int ivPlay = 2131362401;
    public static final int ivRecordRetry = 2131362406;
    /**
     * ivSwitch is a view ID and is unrelated to the switch drawables or attributes in the other
     * resource classes.
     */
    public static final int ivSwitch = 2131362418;
    public static final int ivTitle = 2131362425;
    public static final int ivTopBg = 2131362428;
    public static final int ivUserOnlineTag = 2131362430;
    /**
     * The layout* IDs from here to layoutUserInfo rise steadily. layout_scr_bottom follows them
     * with a snake_case name.
     */
    public static final int layoutAgeGender = 2131362472;
    public static final int layoutBottom = 2131362487;
    public static final int layoutButton = 2131362495;
    public static final int layoutButtonCall = 2131362496;
    public static final int layoutCallGuide = 2131362498;
    public static final int layoutContent = 2131362523;
    public static final int layoutDialog = 2131362527;
    public static final int layoutIndex = 2131362564;
    public static final int layoutInput = 2131362565;
    public static final int layoutMain = 2131362589;
    public static final int layoutMenu = 2131362592;
    public static final int layoutNoDisturb = 2131362609;
    public static final int layoutOnline = 2131362612;
    public static final int layoutRealPeople = 2131362637;
    public static final int layoutRecord = 2131362641;
    public static final int layoutRecordActionRetry = 2131362642;
    public static final int layoutShareTitle = 2131362655;
    public static final int layoutUserInfo = 2131362676;
    public static final int layout_scr_bottom = 2131362694;
    /**
     * mRv (2131362744) and rv (2131363032) are two different IDs.
     */
    public static final int mRv = 2131362744;
    public static final int mainLayout = 2131362755;
    /**
     * optionspicker precedes options1 to options3 even though its value, 2131362910, is above
     * theirs (2131362907 to 2131362909).
     */
    public static final int optionspicker = 2131362910;
    public static final int options1 = 2131362907;
    public static final int options2 = 2131362908;
    public static final int options3 = 2131362909;
    public static final int outsideLayout = 2131362914;
    public static final int pb = 2131362926;
    public static final int pvProgress = 2131362991;
    public static final int rivAvatar = 2131363015;
    public static final int rtv_msg_tip = 2131363031;
    public static final int rv = 2131363032;
    public static final int scrPlugin = 2131363040;
    public static final int sticker_desc_label = 2131363113;
    public static final int sticker_thumb_image = 2131363114;
    public static final int svga = 2131363123;
    public static final int top_divider_line = 2131363181;
    public static final int tvAge = 2131363199;
    /**
     * tvBtn, tvButton and tvButtonPictureSelect are separate IDs despite their similar names.
     */
    public static final int tvBtn = 2131363220;
    public static final int tvBtnAgree = 2131363224;
    public static final int tvBtnCheckIn = 2131363228;
    public static final int tvBtnClose = 2131363229;
    public static final int tvBtnCommit = 2131363230;
    public static final int tvBtnConfirm = 2131363232;
    public static final int tvBtnDisagree = 2131363236;
    public static final int tvBtnFollow = 2131363241;
    /**
     * tvBtnOK here and vBtnOk further down differ in more than case, and they are two unrelated
     * IDs.
     */
    public static final int tvBtnOK = 2131363250;
    public static final int tvBtnUploadVideoShow = 2131363270;
    public static final int tvButton = 2131363274;
    public static final int tvButtonPictureSelect = 2131363284;
    public static final int tvCall = 2131363298;
    public static final int tvCallGuideButton = 2131363300;
    public static final int tvCallTag = 2131363302;
    public static final int tvChatOrSayHi = 2131363307;
    public static final int tvCheckInTips = 2131363310;
    public static final int tvChecked = 2131363311;
    public static final int tvContent = 2131363321;
    public static final int tvDay = 2131363330;
    public static final int tvDialogMessage = 2131363334;
    public static final int tvDialogTitle = 2131363335;
    public static final int tvDiamondNum = 2131363337;
    public static final int tvDownloadProgress = 2131363340;
    public static final int tvDuration = 2131363341;
    public static final int tvEmpty = 2131363342;
    public static final int tvInfo = 2131363368;
    public static final int tvInputIndex = 2131363370;
    public static final int tvItemCancel = 2131363378;
    public static final int tvItemSelectFromGallery = 2131363385;
    public static final int tvItemTakePhoto = 2131363386;
    public static final int tvLabel = 2131363390;
    public static final int tvLevel = 2131363394;
    public static final int tvLike = 2131363395;
    public static final int tvLocation = 2131363398;
    public static final int tvMessage = 2131363402;
    public static final int tvName = 2131363410;
    /**
     * tvNegativeButton and tvPositiveButton form a pair but are not adjacent in value (2131363411
     * and 2131363450).
     */
    public static final int tvNegativeButton = 2131363411;
    public static final int tvOpen = 2131363429;
    public static final int tvPermissionMessage = 2131363437;
    public static final int tvPermissionTitle = 2131363438;
    public static final int tvPositiveButton = 2131363450;
    public static final int tvReward = 2131363476;
    public static final int tvRewardTitle = 2131363477;
    /**
     * tvSubTitle (2131363503) and tvSubtitle (2131363505) differ only in the case of one letter.
     * Java treats them as two fields, so use whichever one the view was given.
     */
    public static final int tvSubTitle = 2131363503;
    public static final int tvSubtitle = 2131363505;
    public static final int tvTag = 2131363509;
    public static final int tvTips = 2131363516;
    public static final int tvTitle = 2131363517;
    public static final int tvUrl = 2131363540;
    public static final int tvVersion = 2131363547;
    public static final int tvVideoPrice = 2131363556;
    public static final int tv_tab_title = 2131363600;
    /**
     * The v* IDs from here on, such as vBtnCancel, vBtnOk and vBtnDivider, are separate from the
     * tv* and iv* button IDs above.
     */
    public static final int vBanner = 2131363631;
    public static final int vBtnCancel = 2131363633;
    public static final int vBtnDivider = 2131363634;
    public static final int vBtnOk = 2131363635;
    public static final int vBtnSayHi = 2131363636;
    public static final int vIndicator = 2131363667;
    public static final int vPlayerView = 2131363701;
    public static final int vSelectBg = 2131363703;
    public static final int videoView = 2131363725;
    /**
     * The three vp* IDs are consecutive, 2131363760 to 2131363762.
     */
    public static final int vpMediaList = 2131363760;
    public static final int vpVideoHome = 2131363761;
    public static final int vpVideoUserList = 2131363762;
    /**
     * webView holds the highest value in this class.
     */
    public static final int webView = 2131363776;

    private R$id() {
    }
}
