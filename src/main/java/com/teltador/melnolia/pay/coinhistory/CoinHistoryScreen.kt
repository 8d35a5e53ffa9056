/*
 * Renders the coin history through PagingListComposable driven by the view model, drawing one
 * CoinHistoryItem per entry and skipping null entries.
 */
package com.teltador.melnolia.pay.coinhistory

import androidx.compose.runtime.Composable
import com.teltador.framework.core.compose.page.PagingListComposable
import app.wallet.CashLogData

@Composable
fun CoinHistoryScreen(
    vm: CoinHistoryVM
) {
    PagingListComposable<CashLogData>(
        viewModel = vm,
    ) { modifier, cashLogData ->
        cashLogData?.let {
            CoinHistoryItem(cashLogData = it, modifier = modifier)
        }
    }
}
