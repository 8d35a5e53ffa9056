/*
 * Keeps the signed-in user's profile in memory and in CacheStore, and keeps AccountManager's
 * account and auth state in step with it. At startup initAuthModel restores the cached Account.
 * onLoginSuccess stores the server's user info and token through updateUserInfoCache, sets the
 * state to SUCCESS and posts LoginEvent(1). onLogout undoes all of this: it clears the HTTP token,
 * the account, the IM login info, both cache entries and the user configs, then may post
 * LoginEvent(2). The loggingOut flag turns repeated logout calls into no-ops until the next
 * successful login resets it.
 */
package app.account2

import app.account.Account
import app.account.AccountManager
import app.event.LoginEvent
import app.event.LongUserIdEvent
import app.net.http.HttpHelper
import app.userconfig.UserConfigModel
import com.teltador.auth.AuthState
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.ImLoginInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.repositories.login.pojo.ServerLoginResp
import org.greenrobot.eventbus.EventBus
import re.CacheStore

object AccountModel {

    /**
     * Loaded once, when the object is first used; it stays null if nothing was cached.
     */
    private var cachedUserInfo: UserInfo? = CacheStore.get(R.string.db_user_account_cache, UserInfo::class.java)  // 先从缓存中加载数据
    /**
     * Set by onLogout and cleared only by onLoginSuccess when the response carries user info.
     */
    private var loggingOut: Boolean = false

    fun initAuthModel() {
        val account = CacheStore.get(
            R.string.db_fm_account,  // 账号关联信息
            Account::class.java
        )
        FMLog.info(TAG, "initAuthModel uid=" + account?.uid)
        account?.let {
            AccountManager.account = it
        }
    }

    fun onLoginSuccess(loginResp: ServerLoginResp) {
        FMLog.info(TAG, "onLoginSuccess ${loginResp}")
        // A response without userInfo changes no state and posts no event.
        val userInfo = loginResp.userInfo ?: return
        // Cleared first so that a later logout runs in full again.
        loggingOut = false
        updateUserInfoCache(userInfo, loginResp.token)
        AccountManager.updateAuthState(AuthState.SUCCESS)
        // event type 1: logged in
        EventBus.getDefault().post(LoginEvent(1))
    }
    //退出登陆或者被踢时调用 event 是否需要发EventBus event kick 是否t下线 auto 是否是自动退出
    fun onLogout(event: Boolean = true, auto: Boolean = false, kick: Boolean = false) {
        FMLog.info(TAG, "onLogout ${loggingOut}, auto=${auto}, kick=${kick}, event=${event}")
        // A second logout before the next login returns here, so the logout event is posted only
        // once.
        if (loggingOut){
            return
        }
    //token置null
        HttpHelper.setToken(null)
        loggingOut = true
        cachedUserInfo = null
        //清账号信息
        AccountManager.account = null
        AccountManager.updateAuthState(AuthState.NOT_LOGIN)

        //清im登陆信息 缓存关联的账户信息 清用户配置表
        updateImLoginInfo(null)
        CacheStore.remove(R.string.db_fm_account)
        CacheStore.remove(R.string.db_user_account_cache)

        UserConfigModel.clearUserConfigs()

        if (event) {
            // event type 2: logged out
            val e = LoginEvent(2)
            e.setAuto(auto)
            e.setKick(kick)
            EventBus.getDefault().post(e)
        }
    }

    fun updateImLoginInfo(info: ImLoginInfo?) {
        info?.let {
            CacheStore.put(R.string.db_im_login_info, it)
        } ?:run {
            CacheStore.remove(R.string.db_im_login_info)
        }
    }

    /**
     * A null token falls back to AccountManager's current token, then to "", so a profile refresh
     * without a token keeps the existing one.
     */
    fun updateUserInfoCache(userInfo: UserInfo, token: String? = null) {
        cachedUserInfo = userInfo
        // 缓存用户信息
        val account = Account(
            userInfo.uid, token ?: AccountManager.getToken() ?: "",
            userInfo.nickname, userInfo.avatar
        )
        AccountManager.account = account
        FMLog.info(TAG, "updateUserInfoCache: "+userInfo.uid+"-"+userInfo.nickname)

        // Both entries are written so that initAuthModel and the cachedUserInfo initializer can
        // restore them on the next launch.
        CacheStore.put(R.string.db_fm_account, account)
        CacheStore.put(R.string.db_user_account_cache, userInfo)

        // Posted on every update, including profile refreshes, not only on login.
        EventBus.getDefault().post(LongUserIdEvent(userInfo.uid))
    }

    fun getImLoginInfo(): ImLoginInfo? =
        CacheStore.get(
            R.string.db_im_login_info,
            ImLoginInfo::class.java
        )

    fun getUserInfo(): UserInfo? = cachedUserInfo

    @get:JvmName("userInfoValue")
    val userInfo: UserInfo? get() = cachedUserInfo

    private const val TAG = "AccountModel"

    init {
        FMLog.debug(TAG, "AccountModel account cache=${cachedUserInfo?.nickname}-${cachedUserInfo?.uid}")
    }

    /**
     * Returns false when no user is cached.
     */
    fun isMale(): Boolean = cachedUserInfo?.isMale() == true
    fun isFemale(): Boolean = cachedUserInfo?.isFemale() == true

}
