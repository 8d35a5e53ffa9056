/*
 * Keeps one process-wide copy of the user's menu configuration. It refreshes the copy from the
 * network when the data is invalid, older than ten minutes, or after login. Readers call
 * getMenuData or isMenuShown, which start a non-forced fetch if the data has expired and then
 * return the current data. FetchCallback clears loading and stores the list only if the account
 * has not changed since the request. Login events arrive through EventBus, registered once when
 * the object is first used.
 */
package app.user.menu

import app.account.AccountManager
import app.event.LoginEvent
import app.http.HttpCallback
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.config.menuconfig.UserMenuConfigItem
import com.teltador.melnolia.appbase.biz.config.menuconfig.UserMenuKVData
import com.teltador.network.DataFrom
import com.teltador.network.HttpMaster
import com.teltador.network.respon.HttpErrorRsp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object UserMenuConfigManager {

    private val menuData = UserMenuKVData()

    private var lastFetchTime = 0L

    private var loading = false


    init {
        EventBus.getDefault().register(this)
    }

    fun fetchMenuConfig(fUid: Long, isForce: Boolean) {
        // A non-forced call is dropped while a request is in flight; forced calls start another
        // request regardless.
        if (loading && !isForce) return
        loading = true
        FMLog.info(
            TAG,
            "getUserMenuConfigList"
        )
        HttpMaster.INSTANCE.request(
            UserMenuConfigRequest(),
            FetchCallback(fUid = fUid)
        )
    }

    fun getMenuData(): UserMenuKVData {
        if (isExpired()) {
            fetchMenuConfig(fUid = AccountManager.getUid(), isForce = false)
        }
        return menuData
    }

    fun isMenuShown(type: Int): Boolean? {
        if (isExpired()) {
            fetchMenuConfig(AccountManager.getUid(), isForce = false)
        }
        return menuData.isMenuShow(type);
    }

    fun refreshMenu() {
        FMLog.info(TAG, "updateMenu")

        fetchMenuConfig(AccountManager.getUid(), isForce = true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        FMLog.debugWhenEnabled(TAG, "onLoginEvent ${event.type}")
        when (event.type) {
            1 -> {
                fetchMenuConfig(AccountManager.getUid(), isForce = true)
            }
            2 -> {
                menuData.onDestroy()
            }
        }
    }

    private const val TAG = "UserMenuConfigManager"

    private class FetchCallback(
        private val fUid: Long
    ) : HttpCallback<List<UserMenuConfigItem?>?> {
        override fun onSuccess(
            dataFrom: DataFrom?,
            list: List<UserMenuConfigItem?>?
        ) {
            FMLog.info(TAG, "getUserMenuConfigList onSuccess=$list")
            loading = false
            // Results for a previous account are discarded without touching lastFetchTime or
            // menuData.
            if (fUid != AccountManager.getUid()) return
            lastFetchTime = System.currentTimeMillis()
            menuData.setList(list?.filterNotNull() ?: emptyList())
        }

        override fun onFailure(
            dataFrom: DataFrom?,
            rsp: HttpErrorRsp?
        ) {
            FMLog.error(TAG, "getUserMenuConfigList failed=$rsp")
            // A failure leaves lastFetchTime unchanged, so the next read after expiry tries again.
            loading = false

        }

    }

    fun isExpired(): Boolean {
        // Expired means invalid data or at least 600,000 ms since the last accepted success. For
        // example, data fetched at t is still fresh at t + 599,999 and expired at t + 600,000.
        return !menuData.isValid() || System.currentTimeMillis() - lastFetchTime >= 10 * 60 * 1000
    }

}
