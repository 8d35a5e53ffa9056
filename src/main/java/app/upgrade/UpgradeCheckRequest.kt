/*
 * Builds the upgrade-check call. The request carries the user's sex, or 0 when no user info is
 * loaded, and goes to the default base url.
 */
package app.upgrade

import app.account2.AccountModel
import app.api2.UserApi
import app.config.RequestConstants
import net.zalrelor.gm.srv.commonapi.UpgradeInfoReq
import net.zalrelor.gm.srv.commonapi.UpgradeInfoRsp
import network.http.ApiRepository
import retrofit2.Call

/** Asks the server for the latest version (protobuf call, answer delivered as is). */
class UpgradeCheckRequest : ApiRepository<UpgradeInfoRsp>() {
    init {
        config.rawData = true
    }

    override fun createRawCall(): Call<UpgradeInfoRsp> =
        getService(UserApi::class.java).checkUpgrade(
            UpgradeInfoReq(sex = AccountModel.getUserInfo()?.sex ?: 0),
            RequestConstants.RequestDefaults.getBaseUrl()
        )
}
