/*
 * Maps view IDs used in this package's layouts to ints, passed to findViewById or compared with
 * View.getId in click handlers. All values start with 0x7f0a and ascend in the order the fields
 * are listed, so each value appears once. A given name resolves to one ID wherever a layout
 * declares it, so several layouts can reuse an ID such as tvTitle, and a lookup searches only the
 * view tree it is called on.
 */
package com.teltador.melnolia.pay;

/**
 * Final so nothing can extend it; every member is a static int constant read directly by name.
 */
public final class R$id {
  public static final int cbAgreement = 0x7f0a00cb;
  public static final int cbAgreementAndPrivacy = 0x7f0a00cc;
  public static final int cbAgreementRange = 0x7f0a00ce;
  public static final int flexboxLayout = 0x7f0a01ae;
  public static final int ivBack = 0x7f0a0200;
  public static final int ivBg = 0x7f0a0202;
  public static final int ivBtnClose = 0x7f0a0207;
  public static final int ivButtonOk = 0x7f0a0217;
  public static final int ivGoodsListTopBg = 0x7f0a023e;
  public static final int ivIcon = 0x7f0a0245;
  public static final int ivIconCoin = 0x7f0a0249;
  public static final int ivPhoto = 0x7f0a025f;
  public static final int ivTopBg = 0x7f0a027c;
  /**
   * iv_bg and ivBg are distinct names with distinct IDs, 0x7f0a0289 versus 0x7f0a0202, so a lookup
   * with one never finds a view declared with the other.
   */
  public static final int iv_bg = 0x7f0a0289;
  public static final int layoutActionBar = 0x7f0a02a3;
  public static final int layoutAgreement = 0x7f0a02a9;
  public static final int layoutAgreementAndPrivacy = 0x7f0a02aa;
  public static final int layoutConfirmButton = 0x7f0a02da;
  public static final int layoutContent = 0x7f0a02db;
  public static final int layoutExt = 0x7f0a02e9;
  public static final int layoutExtIcon = 0x7f0a02ea;
  public static final int layoutFee = 0x7f0a02ee;
  public static final int layoutIndex = 0x7f0a0304;
  /**
   * layoutPayChannel0 and layoutPayChannel1 are separate constants; code that indexes views by
   * number must map 0 and 1 to them itself, since the digit in the name carries no runtime index.
   */
  public static final int layoutPayChannel0 = 0x7f0a033a;
  public static final int layoutPayChannel1 = 0x7f0a033b;
  public static final int layoutPayChannelList = 0x7f0a033c;
  public static final int layoutPoint = 0x7f0a0343;
  public static final int layoutRoot = 0x7f0a0357;
  public static final int layoutToast = 0x7f0a036d;
  public static final int mRv = 0x7f0a03b8;
  public static final int startGuideline = 0x7f0a051f;
  public static final int tabLayout = 0x7f0a0539;
  public static final int tvAgreement = 0x7f0a0581;
  public static final int tvButtonConfirm = 0x7f0a05cd;
  public static final int tvCoinBalance = 0x7f0a05f2;
  public static final int tvCoinBalanceLabel = 0x7f0a05f3;
  public static final int tvCoins = 0x7f0a05f5;
  public static final int tvCoinsHistory = 0x7f0a05f6;
  public static final int tvCustomService = 0x7f0a0600;
  public static final int tvExtValue = 0x7f0a0611;
  public static final int tvFee = 0x7f0a0613;
  public static final int tvGive = 0x7f0a061e;
  public static final int tvLabel = 0x7f0a063e;
  public static final int tvName = 0x7f0a0652;
  public static final int tvNoPayChannel = 0x7f0a065b;
  public static final int tvNum = 0x7f0a0660;
  public static final int tvPendingPoints = 0x7f0a066c;
  public static final int tvPoints = 0x7f0a0674;
  public static final int tvPointsBalance = 0x7f0a0675;
  public static final int tvPointsBalanceLabel = 0x7f0a0676;
  public static final int tvPointsExt = 0x7f0a0677;
  public static final int tvPointsHistory = 0x7f0a0678;
  public static final int tvPurchaseAgreement = 0x7f0a067d;
  public static final int tvTag = 0x7f0a06b5;
  public static final int tvTips = 0x7f0a06bc;
  public static final int tvTitle = 0x7f0a06bd;
  public static final int tvToast = 0x7f0a06c3;
  public static final int tvUnits = 0x7f0a06d2;
  public static final int tvUserAgreementPrivacy = 0x7f0a06d5;
  public static final int vAgreement = 0x7f0a0728;
  public static final int vBanner = 0x7f0a072f;
  public static final int vCompose = 0x7f0a073c;
  public static final int vp = 0x7f0a07af;

  /**
   * Private constructor; the class holds only static constants.
   */
  private R$id() {}
}
