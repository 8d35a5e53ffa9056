/*
 * Holds 44 view ids as int constants, all distinct, with values ascending in the order the names
 * appear, which is name order. Each is a compile-time constant, so code that reads it embeds the
 * value when compiled and misses later edits here until recompiled. This also lets the ids serve
 * as case labels in a switch.
 */
package com.teltador.melnolia.moment;

public final class R$id {
  /**
   * These values only identify views; finding a view with one still needs a tree that contains a
   * view carrying that id.
   */
  public static final int etCommentInput=0x7f0a0150;

  public static final int etMomentInput=0x7f0a0156;

  public static final int ivAvatar=0x7f0a01ff;

  public static final int ivBtnBack=0x7f0a0205;

  public static final int ivBtnDel=0x7f0a0208;

  public static final int ivEmoji=0x7f0a022f;

  public static final int ivLike=0x7f0a0252;

  public static final int ivNotification=0x7f0a025a;

  public static final int ivOriginAvatar=0x7f0a025e;

  public static final int ivPhoto=0x7f0a025f;

  public static final int ivPlay=0x7f0a0261;

  public static final int ivTopBg=0x7f0a027c;

  public static final int layoutCommentInput=0x7f0a02d7;

  public static final int layoutContent=0x7f0a02db;

  public static final int layoutEmoji=0x7f0a02e4;

  public static final int layoutEmojiKeyboard=0x7f0a02e5;

  public static final int layoutEmptyStatus=0x7f0a02e7;

  public static final int layoutHome=0x7f0a02fd;

  public static final int layoutMoment=0x7f0a0327;

  public static final int layoutNickname=0x7f0a032f;

  public static final int layoutOriginContent=0x7f0a0336;

  public static final int layoutSrl=0x7f0a0364;

  public static final int rv=0x7f0a04d8;

  public static final int svgaBtnPost=0x7f0a0534;

  public static final int tabLayout=0x7f0a0539;

  public static final int tvContent=0x7f0a05f9;

  public static final int tvItemCancel=0x7f0a0632;

  public static final int tvItemPicture=0x7f0a0636;

  public static final int tvItemVideo=0x7f0a063d;

  public static final int tvLikeNum=0x7f0a0644;

  public static final int tvMomentLikeRewardGuide=0x7f0a064c;

  public static final int tvMomentPostReward=0x7f0a064e;

  public static final int tvNickname=0x7f0a065a;

  public static final int tvOperateType=0x7f0a0668;

  public static final int tvOriginContent=0x7f0a0669;

  public static final int tvReply=0x7f0a0690;

  public static final int tvReplyNickname=0x7f0a0692;

  public static final int tvSend=0x7f0a069c;

  public static final int tvTime=0x7f0a06ba;

  public static final int tvUnread=0x7f0a06d3;

  public static final int vFilling=0x7f0a0748;

  public static final int vKeyboardOutside=0x7f0a076b;

  public static final int v_under_line=0x7f0a0789;

  public static final int vp=0x7f0a07af;

  /**
   * Private, so the class only holds its constants and cannot be instantiated from outside; being
   * final, it cannot be extended either.
   */
  private R$id() {}
}
