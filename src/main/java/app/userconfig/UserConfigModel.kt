/*
 * Keeps an in-memory list of user config entries fetched from the server, and mirrors two of them
 * into stored boolean flags. loadUserConfigs fills the list through GetUserConfigListCallback, and
 * setUserConfig sends one key through SetUserConfigCallback. Both callbacks end in
 * updateConfigByKey, which writes the matching flag to CommonDBCache and to its cached field. Flag
 * reads come from the field once it is set, otherwise from the database. clearUserConfigs empties
 * only the list, so the next load goes to the network.
 */
package app.userconfig

import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.UserConfigInfo
import com.teltador.network.DataFrom
import com.teltador.network.HttpMaster
import com.teltador.network.respon.HttpErrorRsp
import com.teltador.network.respon.HttpResponse
import app.event.BooleanValueEvent
import app.event.LocationPermissionChangedEvent
import org.greenrobot.eventbus.EventBus
import app.http.HttpCallback
import app.http.HttpResponseCallback
import app.result.ResultCallback2
import util.ext.isNotBlank
import toast.ToastUtil

object UserConfigModel {
    /**
     * Gives Java callers a static handle to this singleton.
     */
    @JvmField val instance: UserConfigModel = this

    private const val TAG = "UserConfigModel"

    /**
     * Shared by every caller and both callbacks. A non-empty load replaces its contents, and a
     * successful set edits matching entries in place.
     */
    private val userConfigList: MutableList<UserConfigInfo> = ArrayList()

    /**
     * Null means the flag has not been read from the database yet.
     */
    private var personalizedRecommendCache: Boolean? = null
    private var hideBusyCallCache: Boolean? = null

    /**
     * Returns fallback whenever the key is not in the loaded list.
     */
    fun isConfigOn(configCode: String, fallback: Boolean): Boolean {
        val config = findConfig(configCode)
        return if (config != null) {
            config.on()
        } else {
            fallback
        }
    }

    fun isHideBusyCall(): Boolean {
        // The first call reads the stored flag, with false as the default. Later calls return the
        // field, which the setter also updates.
        if (hideBusyCallCache == null) {
            hideBusyCallCache = CommonDBCache.getBoolean(R.string.db_hide_busy_call_status, false)
        }
        return hideBusyCallCache!!
    }

    fun isPersonalizedRecommend(): Boolean {
        if (personalizedRecommendCache == null) {
            personalizedRecommendCache =
                CommonDBCache.getBoolean(R.string.db_recommend_personalized_status, true)
        }
        return personalizedRecommendCache!!
    }

    fun findConfig(configCode: String): UserConfigInfo? {
        return userConfigList.find {
            it.key == configCode
        }
    }

    fun loadUserConfigs(
        force: Boolean = false,
        callback: ResultCallback2<Boolean, List<UserConfigInfo>>? = null
    ) {
        // When a list is already loaded, the callback gets it at once with false as the first
        // argument. If force is true the request still goes out, so the callback fires a second
        // time with true.
        if (userConfigList.isNotEmpty()) {
            callback?.onResult(false, userConfigList, null)
            if (!force) {
                return
            }
        }
        HttpMaster.INSTANCE.request(
            UserConfigRequest(),
            GetUserConfigListCallback(callback)
        )
    }

    /**
     * Only these two keys change local state; any other key is ignored.
     */
    private fun updateConfigByKey(key: String?, configValue: Boolean) {
        when (key) {
            "PERSONALIZED_RECOMMEND" -> {
                setPersonalizedRecommend(configValue)
            }
            "HIDE_BUSY_CALL" -> {
                setHideBusyCall(configValue)
            }
        }
    }

    private fun setHideBusyCall(configValue: Boolean) {
        hideBusyCallCache = configValue
        CommonDBCache.put(R.string.db_hide_busy_call_status, configValue)
    }

    fun setPersonalizedRecommend(configValue: Boolean) {
        // This comparison runs before the field is overwritten, and reading the current value may
        // load it from the database first. For example, if true is stored and the new value is
        // false, the event is posted with false; setting false again posts nothing.
        val refreshWhenSwitchChanged = isPersonalizedRecommend() != configValue
        personalizedRecommendCache = configValue
        CommonDBCache.put(R.string.db_recommend_personalized_status, configValue)
        if (refreshWhenSwitchChanged) {
            EventBus.getDefault().post(BooleanValueEvent(configValue))
        }
    }

    fun setUserConfig(
        key: String,
        value: String,
        callback: Function3<in Boolean, in Boolean, in HttpErrorRsp?, Unit>? = null
    ) {
        FMLog.instance.info(TAG, "setUserConfig key=$key value=$value")
        HttpMaster.INSTANCE.request(
            SetUserConfigRequest(key, value),
            SetUserConfigCallback(callback, value, key)
        )
    }

    fun setUserConfigSwitch(
        key: String,
        on: Boolean,
        callback: Function3<in Boolean, in Boolean, in HttpErrorRsp?, Unit>? = null
    ) {
        // Encodes the switch as "1" or "0", the same form the callbacks compare against "1".
        setUserConfig(key, if (on) "1" else "0", callback)
    }

    fun clearUserConfigs() {
        userConfigList.clear()
    }

    private class GetUserConfigListCallback(
        private val callback: ResultCallback2<Boolean, List<UserConfigInfo>>?
    ) : HttpCallback<List<UserConfigInfo>> {

        /**
         * Reports the load as finished (true), with no list and the error.
         */
        override fun onFailure(from: DataFrom?, rsp: HttpErrorRsp?) {
            FMLog.instance.error(TAG, "getUserConfigList onFail code=$rsp")
            callback?.onResult(true, null, rsp)
        }

        override fun onSuccess(from: DataFrom?, rsp: List<UserConfigInfo>?) {
            FMLog.instance.info(TAG, "getUserConfigList onSuccess rsp=$rsp")
            // A null or empty response keeps the previous list, and the callback still receives
            // that list.
            if (!rsp.isNullOrEmpty()) {
                userConfigList.clear()
                userConfigList.addAll(rsp)
                for (config in rsp) {
                    // Only "1" counts as on; any other value, including null, turns the flag off.
                    updateConfigByKey(config.key, config.value == "1")
                }
            }
            callback?.onResult(true, userConfigList, null)
        }
    }

    private class SetUserConfigCallback(
        private val callback: Function3<in Boolean, in Boolean, in HttpErrorRsp?, Unit>?,
        private val value: String,
        private val key: String
    ) : HttpResponseCallback<Any?>() {

        override fun onFailure(from: DataFrom?, rsp: HttpErrorRsp?) {
            FMLog.instance.error(TAG, "setUserConfigList onFail code=$rsp")
            callback?.invoke(false, false, rsp)
        }

        override fun onSuccess(from: DataFrom?, rsp: HttpResponse<Any?>?, data: Any?) {
            FMLog.instance.info(TAG, "setUserConfigList onSuccess rsp=$data")
            // Stays true when no loaded entry has this key, and the callback receives it as its
            // second argument. The list itself is not extended here.
            var add = true
            userConfigList.forEach {
                if (it.key == key) {
                    it.updateValue(value)
                    add = false
                }
            }
            // The callback runs before updateConfigByKey, so inside it isHideBusyCall and
            // isPersonalizedRecommend still return the old values.
            callback?.invoke(true, add, null)
            val configValue = value == "1"
            // Any non-blank server message is shown as a toast.
            if (rsp?.msg.isNotBlank()) {
                ToastUtil.showText(rsp?.msg)
            }
            updateConfigByKey(key, configValue)
            if (key == "LOCATION_PERMISSION") {
                EventBus.getDefault().post(LocationPermissionChangedEvent())
            }
        }
    }
}
