/*
 * Hosts the Compose password page, which either sets a first password or resets an existing one
 * depending on what the server reports. On start, initData asks the view model whether a password
 * exists. That flag picks the top bar title, and the retry action re-runs the same check. The
 * screen triggers the set or reset calls, and initListener watches their LiveData results to close
 * the page with a success toast or show the server's message.
 */
package com.teltador.melnolia.me.accountsecurity.passwordsetting

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.framework.core.compose.UiState
import com.teltador.melnolia.appbase.compose.BaseComposeActivityWrapper
import com.teltador.melnolia.appbase.compose.TopBarRes
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.me.R
import net.zalrelor.base.api.userguide.ERetCode
import toast.ToastUtil
import util.ext.showToast

@Route(path = "/setting/passwordSetting")
class PasswordSettingActivity : BaseComposeActivityWrapper<PasswordSettingVM>() {

    companion object
    @Composable
    override fun contentScreen(): @Composable () -> Unit {
        return {
            PasswordSettingScreen(viewModel)
        }
    }
    override fun getCustomTopBar(): @Composable () -> Unit {
        return {
            // The title reads hasSetPassword inside the composable, so it switches to the reset
            // title once the view model's check reports an existing password.
            TopBarRes(
                    titleRes = if(viewModel.hasSetPassword.value) R.string.password_setting_reset_title else R.string.password_setting_title,
                    backgroundColor = createParam().topBarColor,
                    closeClick = {
                        this.finish()
                    },
            )
        }
    }

    override fun onActionClick() {
        // The page is marked Loading before re-querying, so an Error state is replaced while the
        // request runs.
        viewModel.pageState.value = UiState.Loading
        viewModel.checkHasSetPassword()
    }

    override fun initListener() {
        viewModel.setPasswordResult.observe(this) {
            when(it){
                is ApiResult.ApiError -> showToast(it.error.errorMsg)
                is ApiResult.ApiSuccess -> {
                    // A missing result or errcode counts as 0 and is compared with RET_OK. On a
                    // match the page closes with the set-success text; otherwise the server's
                    // errmsg is shown, and nothing is shown when that is null.
                    if((it.data.result?.errcode ?: 0L) == ERetCode.RET_OK.value.toLong()){
                        finish()
                        ToastUtil.showResource(R.string.password_setting_set_success_tips)
                    }else{
                        it.data.result?.errmsg?.let { s ->
                            showToast(s)
                        }
                    }
                }
            }
        }
        viewModel.resetPasswordResult.observe(this) {
            when(it){
                is ApiResult.ApiError -> showToast(it.error.errorMsg)
                is ApiResult.ApiSuccess -> {
                    // This is the same decision as for setting, but it uses the reset-success
                    // text.
                    if((it.data.result?.errcode ?: 0L) == ERetCode.RET_OK.value.toLong()){
                        finish()
                        ToastUtil.showResource(R.string.password_setting_reset_success_tips)
                    }else{
                        it.data.result?.errmsg?.let { s ->
                            showToast(s)
                        }
                    }
                }
            }
        }
    }

    override fun createParam(): ComposeParam {
        return ComposeParam(
                statusBarColor = -1,
                topBarColor = -1,
        )
    }

    override fun getViewModelClass(): Class<PasswordSettingVM> {
        return PasswordSettingVM::class.java

    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.checkHasSetPassword()
    }

}
