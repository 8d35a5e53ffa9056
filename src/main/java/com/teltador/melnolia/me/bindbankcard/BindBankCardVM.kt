/*
 * Runs the card-binding request on viewModelScope, updates the cached user's card on success, and
 * then sets the response on result, which BindBankCardActivity observes.
 */
package com.teltador.melnolia.me.bindbankcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import app.account2.AccountModel
import kotlinx.coroutines.launch
import util.ext.maskMiddle

class BindBankCardVM : ViewModel() {
    private val mPayRepo by lazy { PayRepositories() }

    val result = MutableLiveData<ApiResult<JBResponse<Any>>>()

    fun bindBankCard(name: String, cardNum: String) {
        viewModelScope.launch {
            val res = mPayRepo.bindBankCard(name, cardNum)
            if (res.isSuccess()) {
                // Stores the maskMiddle(4, 4) form, not the full number, so a later initViews
                // shows that value in the locked field.
                AccountModel.getUserInfo()?.updateBankCard(cardNum.maskMiddle(4, 4))
            }
            // Set for both success and failure, so the activity's loading state always ends.
            result.value = res
        }
    }

    companion object
}
