/*
 * Loads the points-to-coins goods list and performs exchanges, publishing each repository result
 * into LiveData for the fragment to observe. Both calls run in viewModelScope, so they are
 * cancelled when the ViewModel is cleared and they set their values on the main thread.
 */
package com.teltador.melnolia.pay.pointsexchange

import app.account.AccountManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import com.teltador.melnolia.pay.api.IPayApiService
import kotlinx.coroutines.launch
import app.wallet.Points2CoinsGoods

class Points2CoinsVM : ViewModel() {
    /**
     * Created on first use, so constructing the ViewModel does no repository work.
     */
    private val repo by lazy { PayRepositories() }

    val pointsListData = MutableLiveData<ApiResult<JBResponse<List<Points2CoinsGoods>>>>()
    val exchangeResult = MutableLiveData<ApiResult<JBResponse<Any>>>()

    fun loadPointsList() {
        viewModelScope.launch {
            val result = repo.getPoints2CoinsGoodsList()
            pointsListData.value = result
        }
    }

    fun withdraw(goods: Points2CoinsGoods) {
        FMLog.instance.debug("Points2CoinsVM", "withdraw id=${goods.goodsId}, points=${goods.pointPrice}")
        viewModelScope.launch {
            // The request sends the current account uid and the goods' id field.
            val result = repo.exchangePoints2Coins(AccountManager.getUid(), goods.id)
            // The cash refresh is requested before observers hear the result. A failed exchange
            // skips the refresh but is still posted below.
            if (result.isSuccess()) {
                // 兑换成功后刷新用户数据
                Axis.getService(IPayApiService::class.java)?.updateUserCashData()
            }
            exchangeResult.value = result
        }
    }

    companion object
}
