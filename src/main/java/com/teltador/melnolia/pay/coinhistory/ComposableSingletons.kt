/*
 * Keeps one shared composable lambda that draws a single cash log entry in the coin history list
 * by passing it to CashLogListItem.
 */
package com.teltador.melnolia.pay.coinhistory

import androidx.compose.runtime.Composable
import com.teltador.melnolia.pay.pointshistory.ui.CashLogListItem
import app.wallet.CashLogData

/**
 * 金币明细列表项
 */
internal object ComposableSingletons {

    val coinHistoryItemLambda: @Composable (CashLogData) -> Unit = { cashLogData ->
        CashLogListItem(cashLogData)
    }
}
