/*
 * Holds integer view IDs that the binding classes pass to ViewBindings.findChildViewById to find
 * child views of the moment item and video layouts.
 */
package com.teltador.melnolia.moment.api;

public final class R$id {
  public static final int ivAvatar = 2131362303;

  public static final int ivLike = 2131362386;

  public static final int ivMore = 2131362391;

  public static final int ivOnlineTag = 2131362396;

  public static final int layoutAgeGender = 2131362472;

  public static final int layoutAvatarAuth = 2131362480;

  public static final int layoutContent = 2131362523;

  public static final int layoutImages = 2131362561;

  public static final int layoutLike = 2131362586;

  public static final int layoutMedia = 2131362591;

  public static final int layoutMomentComment = 2131362600;

  /**
   * Both bindings look up this ID with different expected types: a MomentVideoLayout in the item
   * binding and a RoundCornerRelativeLayout in the video binding, so each layout must put the
   * matching type under it.
   */
  public static final int layoutVideo = 2131362680;

  public static final int tvCommentNum = 2131363319;

  public static final int tvContent = 2131363321;

  public static final int tvExpandCollapse = 2131363343;

  public static final int tvLeftTime = 2131363393;

  public static final int tvLikeNum = 2131363396;

  public static final int tvNickname = 2131363418;

  public static final int tvTimeAndLocation = 2131363515;

  public static final int vBtnSayHi = 2131363636;

  public static final int videoView = 2131363725;

  private R$id() { }
}
