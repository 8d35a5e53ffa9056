/*
 * The price settings screen, where a user picks message, audio-call and video-call prices from a
 * wheel dialog. initData loads the current prices for the Compose screen. A row tap asks the view
 * model for the allowed price classes of that type. When they arrive, priceClassListResult opens a
 * picker preset to the current price. Confirming a choice calls saveUserPrice unless a call is in
 * progress. userPriceResult then reports success, an auth requirement or an error.
 */
package com.teltador.melnolia.me.pricesetting

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.appbase.biz.auth.AuthUtil
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.compose.BaseComposeActivityWrapper
import com.teltador.melnolia.appbase.dialog.WheelPickerDialog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.me.R

import app.common.ResourceUtils
import app.pricing.PriceClassItem
import toast.ToastUtil
import util.ext.showToast
import app.display.DimenUtil

@Route(path = "/setting/priceSetting")
class PriceSettingActivity : BaseComposeActivityWrapper<PriceSettingVM>() {

    override fun createParam(): ComposeParam {
        return ComposeParam(
            title = ResourceUtils.getString(R.string.setting_price_setting),
            statusBarColor = 0,
            backgroundColor = -1,
            navigationBarColor = 0
        )
    }

    override fun initListener() {
        // LiveData gives its current value to a new observer at once. Capturing it here lets the
        // observer below skip that replay by reference identity, so an old result does not reopen
        // the picker.
        val heldPriceClassResult = viewModel.priceClassListResult.value
        viewModel.priceClassListResult.observe(
            this,
            FunctionObserver(
                fun(it: ApiResult<JBResponse<List<PriceClassItem>>>) {
                    // A result already held before this screen subscribed was handled earlier.
                    if (it === heldPriceClassResult) return
                    viewModel.hideLoading()
                    // The price type the request was made for comes back in the result's value.
                    // The cast throws ClassCastException if it is not an Int.
                    val priceType = it.value as Int
                    when (it) {
                        is ApiResult.ApiSuccess -> {
                            // A success with a null list hides the loading state and shows no
                            // dialog.
                            val priceList = it.data.data ?: return
                            showPriceDialog(priceType, priceList)
                        }

                        is ApiResult.ApiError -> {
                            showToast(it.error.message)
                        }
                    }
                }
            )
        )

        viewModel.userPriceResult.observe(
            this,
            FunctionObserver(
                fun(result: ApiResult<PriceClassItem>) {
                    viewModel.hideLoading()
                    when (result) {
                        is ApiResult.ApiSuccess -> {
                            ToastUtil.showResource(R.string.setting_price_setting_update_price_success)
                        }

                        is ApiResult.ApiError -> {
                            val authUtil = AuthUtil
                            // Errors with an auth code open an auth dialog carrying the server
                            // message and code. All other errors are only toasted.
                            if (authUtil.isAuthCode(result.error.code)) {
                                authUtil.showAuthDialog(
                                    this,
                                    title = ResourceUtils.getString(R.string.message_price_requirements_not_met_tips),
                                    message = result.error.message,
                                    authCode = result.error.code
                                )
                            } else {
                                showToast(result.error.message)
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Adapts a plain function to an Observer. Equality and hashing follow the wrapped function, so
     * two wrappers around the same function count as the same observer.
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(t: T) {
            function(t)
        }

        override fun equals(other: Any?): Boolean {
            return if (other is FunctionObserver<*>) {
                function == other.function
            } else {
                false
            }
        }

        override fun hashCode(): Int = function.hashCode()
    }

    private class PriceDialogOkListener(
        private val list: List<PriceClassItem>,
        private val activity: PriceSettingActivity,
        private val priceType: Int
    ) : WheelPickerDialog.OnItemSelectedListener<String> {
        override fun onItemSelected(title: String, position: Int) {
            FMLog.debug(TAG, "onButtonOkClick $position")
            // No price can be changed during a call. The picker's choice is dropped after a long
            // toast.
            if (CallRuntime.isInCall()) {
                ToastUtil.showResourceLong(R.string.setting_price_setting_calling_limit_tips)
                return
            }
            // The position indexes the same list whose texts were given to the dialog in
            // showPriceDialog, so it maps straight back to the chosen item.
            val itemClass = list[position]
            activity.viewModel.saveUserPrice(priceType, itemClass)
        }
    }

    override fun getViewModelClass(): Class<PriceSettingVM> {
        return PriceSettingVM::class.java
    }
    @Composable
    override fun contentScreen(): @Composable () -> Unit = {
        PriceSettingScreen(viewModel, remember(this) { { type: Int -> viewModel.getPriceClassInfo(type) } })
    }

    override fun shouldShowBackButton(): Boolean {
        return true
    }

    override fun initData(arg: Bundle?) {
        viewModel.loadUserPriceInfo()
    }

    private fun showPriceDialog(
        priceType: Int,
        list: List<PriceClassItem>
    ) {
        val priceClassItem = viewModel.findPriceClassByType(priceType)
        // The preselected row is the last item whose text equals the current price. For texts 10,
        // 20, 30 and a current price of 20 it is 1. It stays 0 when there is no current price or
        // no match.
        var defaultPosition = 0
        if (priceClassItem != null) {
            list.forEachIndexed { index, itemClass ->
                if (itemClass.text == priceClassItem.price) {
                    defaultPosition = index
                }
            }
        }
        val stringList = list.map { it.text }
        val dialog = WheelPickerDialog<String>(
            getDialogTitle(priceType),
            14,
            selectedIndex = defaultPosition,
            minHeight = DimenUtil.dp2px(200),
            lineSpacing = 2.5f
        )
        dialog.listener = PriceDialogOkListener(list, this, priceType)
        dialog.show(this, stringList)
    }

    // price types: 1 video call, 2 audio call, 3 message
    private fun getDialogTitle(priceType: Int): String {
        // Any other type gives a dialog with an empty title.
        return when (priceType) {
            1 -> ResourceUtils.getString(R.string.setting_price_setting_dialog_video_call_title)
            2 -> ResourceUtils.getString(R.string.setting_price_setting_dialog_audio_call_title)
            3 -> ResourceUtils.getString(R.string.setting_price_setting_dialog_message_title)
            else -> ""
        }
    }

    companion object {
        private const val TAG = "PriceSettingActivity"
    }
}
