/*
 * Wraps one cash log entry in a Box with the given modifier and draws it through a shared
 * composable lambda.
 */
package com.teltador.melnolia.pay.coinhistory

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.wallet.CashLogData

/** One coin log row. */
@Composable
internal fun CoinHistoryItem(cashLogData: CashLogData, modifier: Modifier = Modifier) {
    Box(modifier) { ComposableSingletons.coinHistoryItemLambda(cashLogData) }
}
