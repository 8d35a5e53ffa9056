package com.teltador.melnolia.pay.coinpurchasedialog;

import com.teltador.melnolia.CoinPurchaseBaseVM;

/**
 * 金币购买弹窗的 ViewModel
 */
public final class CoinPurchaseDialogVM extends CoinPurchaseBaseVM {
}
