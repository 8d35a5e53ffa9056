/*
 * Carries upgrade data from UpgradeInfoRsp into the Intent extra read by
 * UpgradeNotificationService. It uses Gson names for JSON and Serializable for the Intent.
 */
package com.teltador.melnolia.appbase.biz.upgrade

import com.google.gson.annotations.SerializedName
import util.ext.isNotBlank
import net.zalrelor.gm.srv.commonapi.UpgradeInfoRsp
import java.io.Serializable

data class UpgradeResp(
    @SerializedName("download_url")
    val downloadUrl: String = "",

    @SerializedName("latest_version_code")
    val latestVersionCode: Int = 0,

    @SerializedName("latest_version_name")
    val latestVersionName: String? = null,

    @SerializedName("upgrade_content")
    val upgradeContent: String? = null,

    @SerializedName("force")
    val force: Int = UPGRADE_FORCE_FALSE,

) : Serializable {

    /**
     * True only for 1; 0 and any other value mean the upgrade is optional.
     */
    fun force(): Boolean {
        return force == UPGRADE_FORCE_TRUE
    }

    /**
     * All three checks must pass; a version code of 0, the default, fails.
     */
    fun isDataValid(): Boolean {
        return downloadUrl.isNotEmpty() && upgradeContent.isNotBlank() && latestVersionCode > 0
    }

    companion object {
        const val UPGRADE_FORCE_FALSE = 0
        const val UPGRADE_FORCE_TRUE = 1

        /**
         * latestVersionName is not copied and stays null.
         */
        fun fromUpgradeInfo(upgradeResp: UpgradeInfoRsp): UpgradeResp {
            return UpgradeResp(
                downloadUrl = upgradeResp.upgradeUrl,
                latestVersionCode = upgradeResp.latestVersionCode.toInt(),
                upgradeContent = upgradeResp.upgradeContent,
                force = upgradeResp.force,
            )
        }
    }
}
