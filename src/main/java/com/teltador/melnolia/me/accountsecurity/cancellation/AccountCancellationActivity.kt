/*
 * Hosts the account cancellation screen in Compose, backed by AccountCancellationVM. The content
 * hands the view model to AccountCancellationScreen, along with a button callback that calls
 * cancelAccount. A countdown starts in initData, and its timer is cancelled in onDestroy, so it
 * stops once the activity is gone. createParam sets the title and the colors.
 */
package com.teltador.melnolia.me.accountsecurity.cancellation

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.appbase.compose.BaseComposeActivityWrapper
import com.teltador.melnolia.me.R
import app.common.ResourceUtils

@Route(path = "/setting/accountCancellation")
class AccountCancellationActivity : BaseComposeActivityWrapper<AccountCancellationVM>() {

    companion object {}

    override fun createParam(): ComposeParam {
        return ComposeParam(
            statusBarColor = 0,
            backgroundColor = -1,
            title = ResourceUtils.getString(R.string.account_cancellation_title)
        )
    }
    @Composable
    override fun contentScreen(): @Composable () -> Unit {
        return {
            AccountCancellationScreen(
                vm = viewModel,
                buttonClick = { viewModel.cancelAccount() }
            )
        }
    }

    override fun initData(bundle: Bundle?) {
        viewModel.startCountdown()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.cancelTimer()
    }

    /**
     * Tells the base wrapper which view model class to create for the viewModel property used
     * above.
     */
    override fun getViewModelClass(): Class<AccountCancellationVM> {
        return AccountCancellationVM::class.java
    }

    fun needLogin(): Boolean {
        return true
    }
}
