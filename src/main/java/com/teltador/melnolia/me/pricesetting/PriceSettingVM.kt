/*
 * Backs a price settings screen. It loads the user's current price for each tier into Compose
 * state, fetches the selectable price options for a tier, and saves a chosen option.
 * loadUserPriceInfo fills priceClasses and the three price strings, which findPriceClassByType and
 * saveUserPrice later read and update. Option lists are cached per type after the first non-empty
 * successful fetch. Fetch and save results are posted through LiveData, with their value set to
 * the tier type so observers can tell which tier a result belongs to.
 */
package com.teltador.melnolia.me.pricesetting

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.PriceSettingChangedEvent
import app.pricing.PriceClassItem
import app.pricing.PriceInfo
import app.pricing.SettingUserPriceInfo
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.compose.LoadingViewModel
import com.teltador.framework.core.compose.UiState
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.setting.SettingRepositories
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class PriceSettingVM : LoadingViewModel() {
    private val settingRepo: SettingRepositories by lazy { SettingRepositories() }
    val baseInfo = mutableStateOf("")
    val thirdPrice = mutableStateOf("")
    val secondPrice = mutableStateOf("")
    val firstPrice = mutableStateOf("")
    /**
     * Holds only non-empty successful lists, so an empty or failed fetch is requested again on the
     * next call.
     */
    private val priceListCache = HashMap<Int, List<PriceClassItem>>()
    private val priceClasses: MutableList<SettingUserPriceInfo> = ArrayList()
    fun findPriceClassByType(type: Int): SettingUserPriceInfo? {
        // Searches a copy of the list and returns null until loadUserPriceInfo has succeeded, or
        // when no entry has that type.
        return priceClasses.toList().firstOrNull { it.type == type }
    }

    val priceClassListResult = MutableLiveData<ApiResult<JBResponse<List<PriceClassItem>>>>()
    fun getPriceClassInfo(type: Int) {
        FMLog.debug(TAG, "getPriceClassInfo type=$type")
        priceListCache[type]?.let {
            FMLog.debug(TAG, "getPriceClassInfo from cache=$it")
            // A cache hit is wrapped in a success response with code 200 and an empty message, so
            // observers handle it like a network result. It is posted at once, without showing
            // loading.
            val target = ApiResult.ApiSuccess(
                JBResponse(
                    200,
                    "",
                    it
                )
            )
            target.value = type
            priceClassListResult.value = target
            return
        }
        showLoading()
        viewModelScope.launch {
            val target = settingRepo.getPriceSettingsList(type)
            if (target is ApiResult.ApiSuccess) {
                target.data.data?.let {
                    if (it.isNotEmpty()) {
                        priceListCache[type] = it
                    }
                }
            }
            // Failed results are also tagged and posted, and hideLoading runs on both paths.
            target.value = type
            priceClassListResult.value = target
            hideLoading()
        }
    }

    fun loadUserPriceInfo() {
        showLoading()
        pageState.value = UiState.Content
        viewModelScope.launch {
            val target = settingRepo.getUserPriceInfo()
            if (target is ApiResult.ApiSuccess) {
                // The list is cleared only on success, so a failed reload keeps the previously
                // loaded tiers.
                priceClasses.clear()
                target.data.data?.let { priceInfo ->
                    priceClasses.addAll(priceInfo.items)
                    baseInfo.value = priceInfo.info
                    priceInfo.items.forEach {
                        when (it.type) {
                            // Types 1, 2 and 3 fill the first, second and third price. Other types
                            // stay in priceClasses but fill no field.
                            1 -> firstPrice.value = it.price
                            2 -> secondPrice.value = it.price
                            3 -> thirdPrice.value = it.price
                            else -> {}
                        }
                    }
                }
                pageState.value = UiState.Content
            } else {
                pageState.value = UiState.Error()
            }
            hideLoading()
        }
    }

    val userPriceResult = MutableLiveData<ApiResult<PriceClassItem>>()
    fun saveUserPrice(type: Int, item: PriceClassItem) {
        viewModelScope.launch {
            val target =
                settingRepo.setUserPrice(item.id, type, item.price)
            // The when expression builds a new result that carries the submitted item instead of
            // the server payload. apply then tags it with type and posts it.
            when (target) {
                is ApiResult.ApiError -> {
                    ApiResult.ApiError(target.error, item)
                }

                is ApiResult.ApiSuccess -> {
                    // The stored tier entry takes item.text, the display value, while item.price
                    // is what was sent to the server.
                    if (item.text.isNotEmpty()) {
                        priceClasses.toList().firstOrNull { it.type == type }?.let {
                            it.price = item.text
                        }
                    }
                    // Only changes to tier 1 are broadcast on the EventBus.
                    if (1 == type) {
                        EventBus.getDefault().post(PriceSettingChangedEvent())
                    }
                    when (type) {
                        1 -> {
                            firstPrice.value = item.text
                        }

                        2 -> {
                            secondPrice.value = item.text
                        }

                        3 -> {
                            thirdPrice.value = item.text
                        }
                    }
                    ApiResult.ApiSuccess(item)
                }
            }.apply {
                value = type
                userPriceResult.value = this
            }
        }
    }

    companion object {
        private const val TAG = "PriceSettingVM"
    }
}
