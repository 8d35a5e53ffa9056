/*
 * Maps view ID names to the integer IDs that layouts give their views and that findViewById looks
 * up. There are two runs of fields, each sorted by name in character-code order, and the values in
 * the second run fall into gaps between those of the first. Each field is a compile-time constant,
 * so javac copies its value into any class that reads it, and a changed value reaches that class
 * only when it is recompiled.
 */
package com.teltador.melnolia.message;

public final class R$id {
  /**
   * The first run begins here at 2131361896; the second run's animation (2131361902), barrier
   * (2131361944) and barrierEnd (2131361945) belong by value between all and baseRoot
   * (2131361947).
   */
  public static final int all = 2131361896;

  public static final int baseRoot = 2131361947;

  /**
   * The sort order is by character code, so uppercase letters come before the underscore and
   * before lowercase letters: chatMessageInputEt (2131362008) precedes chat_message_actions_panel
   * (2131362009).
   */
  public static final int chatMessageInputEt = 2131362008;

  public static final int chat_message_actions_panel = 2131362009;

  public static final int chat_message_edit_input = 2131362010;

  public static final int chat_message_emoji_view = 2131362011;

  public static final int chat_message_input_container = 2131362012;

  public static final int chat_message_input_layout = 2131362013;

  public static final int contact_arrow_icon = 2131362033;

  public static final int contact_header = 2131362034;

  public static final int contact_list = 2131362035;

  public static final int contact_name = 2131362036;

  public static final int container = 2131362037;

  public static final int content_layout = 2131362042;

  /**
   * The iv-prefixed fields here run from ivAudioCall at 2131362299 to ivUserOnlineTag at
   * 2131362430; second-run IDs such as ivCallInviteSwitch (2131362330) slot into this range by
   * name.
   */
  public static final int ivAudioCall = 2131362299;

  public static final int ivAvatar = 2131362303;

  public static final int ivBack = 2131362304;

  public static final int ivBg = 2131362306;

  public static final int ivBtnBatchSayHi = 2131362310;

  public static final int ivBtnRecord = 2131362323;

  public static final int ivCallType = 2131362333;

  public static final int ivCamera = 2131362334;

  public static final int ivClose = 2131362338;

  public static final int ivCloseNotice = 2131362339;

  public static final int ivCommonPhrases = 2131362341;

  public static final int ivCommonPhrasesRed = 2131362342;

  public static final int ivDelete = 2131362346;

  public static final int ivEmoji = 2131362351;

  public static final int ivGift = 2131362360;

  public static final int ivGiftIconEnd = 2131362362;

  public static final int ivGiftIconStart = 2131362363;

  public static final int ivGiftRed = 2131362364;

  public static final int ivHeartBg = 2131362371;

  public static final int ivHeartFill = 2131362372;

  public static final int ivIcon = 2131362373;

  public static final int ivIconAi = 2131362375;

  public static final int ivIconClose = 2131362376;

  public static final int ivImage = 2131362381;

  public static final int ivLogo = 2131362387;

  public static final int ivMenu = 2131362389;

  public static final int ivMore = 2131362391;

  public static final int ivPhoto = 2131362399;

  public static final int ivRecord = 2131362405;

  public static final int ivRemoteRead = 2131362410;

  public static final int ivStatus = 2131362416;

  public static final int ivThumbnail = 2131362422;

  public static final int ivTip = 2131362423;

  public static final int ivTipsBg = 2131362424;

  public static final int ivTopBg = 2131362428;

  public static final int ivUserOnlineTag = 2131362430;

  /**
   * iv_reply_close (2131362454) comes after ivUserOnlineTag (2131362430) because an underscore
   * sorts after every uppercase letter.
   */
  public static final int iv_reply_close = 2131362454;

  public static final int iv_voice = 2131362457;

  /**
   * layoutContent is at 2131362523. In the second run, layout1 and layout2 (2131362464,
   * 2131362465) sort earlier because digits come before letters, and layoutAdBanner at 2131362469
   * follows them.
   */
  public static final int layoutContent = 2131362523;

  public static final int layoutHost = 2131362558;

  public static final int layoutIndex = 2131362564;

  public static final int layoutInput = 2131362565;

  public static final int layoutOperate = 2131362613;

  public static final int layoutOutside = 2131362616;

  public static final int layoutRecord = 2131362641;

  public static final int layoutSrl = 2131362660;

  public static final int line = 2131362700;

  public static final int llyMessage = 2131362719;

  public static final int llyReply = 2131362720;

  public static final int media_close = 2131362784;

  public static final int media_container = 2131362785;

  public static final int media_download = 2131362787;

  public static final int media_more = 2131362788;

  public static final int menu_icon = 2131362790;

  public static final int menu_title = 2131362792;

  public static final int messageBody = 2131362796;

  public static final int messageContainer = 2131362797;

  public static final int messageSending = 2131362799;

  public static final int messageStatus = 2131362800;

  public static final int messageText = 2131362801;

  public static final int messageView = 2131362802;

  public static final int play_icon = 2131362959;

  public static final int progressBar = 2131362971;

  public static final int progress_bar_inside_icon = 2131362972;

  public static final int record_pressed_to_speak = 2131362999;

  /**
   * recyclerView, rvList and mRv hold distinct values (2131363004, 2131363033, 2131362744), so
   * none of them can stand in for another in a lookup.
   */
  public static final int recyclerView = 2131363004;

  public static final int rivAvatar = 2131363015;

  public static final int rivAvatarMe = 2131363016;

  public static final int rivAvatarUser = 2131363017;

  public static final int rv = 2131363032;

  public static final int rvList = 2131363033;

  public static final int tabLayout = 2131363129;

  public static final int thumbnail = 2131363167;

  public static final int tv = 2131363196;

  /**
   * tvBtnAdd (2131363223) sorts before tvBtnRefresh (2131363252) from the second run, since Add
   * precedes Refresh, and after tvAudioTime (2131363208).
   */
  public static final int tvBtnAdd = 2131363223;

  public static final int tvBtnAgree = 2131363224;

  public static final int tvButton = 2131363274;

  public static final int tvContent = 2131363321;

  public static final int tvCountdown = 2131363323;

  public static final int tvInputHint = 2131363369;

  public static final int tvLabel = 2131363390;

  public static final int tvLocation = 2131363398;

  public static final int tvMessage = 2131363402;

  public static final int tvMsg = 2131363408;

  public static final int tvName = 2131363410;

  public static final int tvNegativeButton = 2131363411;

  public static final int tvNickname = 2131363418;

  public static final int tvNotification = 2131363423;

  public static final int tvOfficialChatTag = 2131363425;

  public static final int tvOpenNotice = 2131363431;

  public static final int tvPositiveButton = 2131363450;

  public static final int tvRead = 2131363458;

  public static final int tvRecentlyChatTag = 2131363460;

  public static final int tvReplyContent = 2131363473;

  public static final int tvReplyStatus = 2131363475;

  public static final int tvSee = 2131363482;

  public static final int tvSelfDuration = 2131363483;

  public static final int tvSend = 2131363484;

  public static final int tvSubTitle = 2131363503;

  public static final int tvTextOfVoice = 2131363513;

  public static final int tvTime = 2131363514;

  /**
   * tvTitle (2131363517) precedes tvTitleCallInvite through tvTitleSysGreet (2131363518 to
   * 2131363522) because a name sorts ahead of longer names that extend it.
   */
  public static final int tvTitle = 2131363517;

  public static final int tvUnread = 2131363539;

  public static final int tvVoice = 2131363559;

  public static final int tvWaitReplayTag = 2131363560;

  /**
   * tv_action (2131363566) follows tvWarning (2131363562) because the underscore sorts after
   * uppercase letters.
   */
  public static final int tv_action = 2131363566;

  public static final int tv_cancel = 2131363570;

  public static final int tv_cancel_text = 2131363571;

  public static final int tv_name = 2131363592;

  public static final int tv_reply = 2131363597;

  public static final int tv_trans = 2131363604;

  public static final int tv_trans_text = 2131363605;

  /**
   * The first run ends with IDs from vClose (2131363643) to watch_photo_view (2131363774);
   * second-run entries such as vUnreadPoint (2131363710) sit just below vUnreadTag (2131363711),
   * since Point sorts before Tag.
   */
  public static final int vClose = 2131363643;

  public static final int vDetail = 2131363649;

  public static final int vIdAuthTag = 2131363665;

  public static final int vOnlineTag = 2131363696;

  public static final int vReview = 2131363702;

  public static final int vStatusBar = 2131363707;

  public static final int vUnreadTag = 2131363711;

  public static final int video_play = 2131363728;

  public static final int video_progress = 2131363730;

  public static final int video_progress_action = 2131363731;

  public static final int video_progress_layout = 2131363732;

  public static final int video_progress_time = 2131363733;

  public static final int video_total_time = 2131363737;

  public static final int video_view = 2131363738;

  public static final int voice = 2131363757;

  public static final int voiceView = 2131363758;

  public static final int vp = 2131363759;

  public static final int watch_image_loading = 2131363773;

  public static final int watch_photo_view = 2131363774;

  /**
   * The second run starts here at 2131361902 and ends with vUnreadPoint at 2131363710, so all of
   * its values lie inside the first run's span of 2131361896 to 2131363774.
   */
  public static final int animation = 2131361902;

  public static final int barrier = 2131361944;

  public static final int barrierEnd = 2131361945;

  public static final int bottom_arc_dark = 2131361959;

  public static final int bottom_arc_light = 2131361960;

  public static final int bubble = 2131361979;

  public static final int cardView = 2131361993;

  public static final int duration = 2131362098;

  public static final int fblInfo = 2131362200;

  /**
   * groupCallInvite, ivCallInviteSwitch, tvTitleCallInvite and vDividerCallInvite share a suffix
   * but have unrelated values (2131362241, 2131362330, 2131363518, 2131363651); none is derived
   * from another, so each needs its own lookup.
   */
  public static final int groupCallInvite = 2131362241;

  public static final int groupCallPair = 2131362242;

  public static final int groupDiscountCallDialog = 2131362243;

  public static final int groupStrangerMessage = 2131362245;

  public static final int groupSysGreet = 2131362246;

  public static final int ivCallInviteSwitch = 2131362330;

  public static final int ivCallPairSwitch = 2131362331;

  public static final int ivDiscountCallDialogSwitch = 2131362349;

  public static final int ivStrangerMessageSwitch = 2131362417;

  public static final int ivSysGreetSwitch = 2131362419;

  public static final int layout1 = 2131362464;

  public static final int layout2 = 2131362465;

  public static final int layoutAdBanner = 2131362469;

  public static final int layoutBlackedTag = 2131362486;

  public static final int layoutChatAction = 2131362509;

  public static final int layoutChatAiTips = 2131362510;

  public static final int layoutChatBottom = 2131362511;

  public static final int layoutChatContent = 2131362512;

  public static final int layoutChatTopBar = 2131362513;

  public static final int layoutCommonPhrases = 2131362520;

  public static final int layoutCommonPhrasesIcon = 2131362521;

  public static final int layoutEnd = 2131362536;

  public static final int layoutIntimacy = 2131362568;

  public static final int layoutLabel = 2131362585;

  public static final int layoutLocation = 2131362587;

  public static final int layoutMenu = 2131362592;

  public static final int layoutMessageContent = 2131362593;

  public static final int layoutNotice = 2131362610;

  public static final int layoutQuickSend = 2131362635;

  public static final int layoutRemoteAvatar = 2131362644;

  public static final int layoutSayHi = 2131362648;

  public static final int layoutSelfAvatar = 2131362651;

  public static final int layoutTextOfVoice = 2131362667;

  public static final int layoutVideoCall = 2131362681;

  public static final int llWarning = 2131362707;

  public static final int mGiftLayoutContainer = 2131362739;

  public static final int mRv = 2131362744;

  /**
   * marginEnd and marginStart are view IDs here (2131362756, 2131362757), plain ints like the rest
   * and not dimensions.
   */
  public static final int marginEnd = 2131362756;

  public static final int marginStart = 2131362757;

  public static final int pbAudioTrans = 2131362927;

  public static final int pvProgress = 2131362991;

  public static final int tvAiTitle = 2131363202;

  public static final int tvAudioTime = 2131363208;

  public static final int tvBtnRefresh = 2131363252;

  public static final int tvBtnReject = 2131363253;

  public static final int tvBtnVoiceToText = 2131363272;

  public static final int tvButtonAdd = 2131363275;

  public static final int tvButtonDelete = 2131363278;

  public static final int tvButtonEdit = 2131363280;

  public static final int tvButtonReply = 2131363295;

  public static final int tvButtonSetting = 2131363296;

  public static final int tvButtonTop = 2131363297;

  public static final int tvGiftName = 2131363357;

  public static final int tvInfo = 2131363368;

  public static final int tvIntimacy = 2131363371;

  public static final int tvIntimacyGuide = 2131363372;

  public static final int tvItemBlack = 2131363377;

  public static final int tvItemCancel = 2131363378;

  public static final int tvItemClearChatHistory = 2131363379;

  public static final int tvItemFollow = 2131363380;

  public static final int tvItemHideOnline = 2131363381;

  public static final int tvItemRemarks = 2131363383;

  public static final int tvItemReport = 2131363384;

  public static final int tvItemTop = 2131363387;

  public static final int tvItemUserInfo = 2131363388;

  public static final int tvLoadMore = 2131363397;

  /**
   * tvMenuClearChatHistory (2131363399) falls between tvLocation (2131363398) and tvMessage
   * (2131363402) from the first run, while tvMenuDelete and tvMenuStick take 2131363400 and
   * 2131363401.
   */
  public static final int tvMenuClearChatHistory = 2131363399;

  public static final int tvMenuDelete = 2131363400;

  public static final int tvMenuStick = 2131363401;

  public static final int tvNextUnreadUser = 2131363416;

  public static final int tvNoticeTitle = 2131363422;

  public static final int tvPointStatus = 2131363443;

  public static final int tvRemoteDuration = 2131363469;

  public static final int tvSendGiftLabel = 2131363485;

  public static final int tvSystemContent = 2131363507;

  public static final int tvTagActiveRecently = 2131363510;

  public static final int tvTagCallable = 2131363511;

  public static final int tvTagSayHi = 2131363512;

  public static final int tvTips = 2131363516;

  public static final int tvTitleCallInvite = 2131363518;

  public static final int tvTitleCallPair = 2131363519;

  public static final int tvTitleDiscountCallDialog = 2131363520;

  public static final int tvTitleStrangerMessage = 2131363521;

  public static final int tvTitleSysGreet = 2131363522;

  public static final int tvVerticalWarning = 2131363548;

  public static final int tvWarning = 2131363562;

  /**
   * vAvatarAuthTag (2131363628) sorts below vBanner (2131363631) and vClose (2131363643) because A
   * comes before B and C.
   */
  public static final int vAvatarAuthTag = 2131363628;

  public static final int vBanner = 2131363631;

  public static final int vBtnDivider = 2131363634;

  public static final int vDividerCallInvite = 2131363651;

  public static final int vDividerCallPair = 2131363652;

  public static final int vDividerDiscountCall = 2131363653;

  public static final int vDividerStrangerMessage = 2131363654;

  public static final int vNextUnreadUserBtn = 2131363693;

  public static final int vUnreadPoint = 2131363710;

  /**
   * The private constructor keeps this constants-only class from being instantiated from outside.
   */
  private R$id() {}
}
