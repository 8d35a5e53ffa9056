/*
 * Collects the app's server and web page addresses. The host values are read once from build
 * settings when the class loads, and fixed paths are appended to them. Some getters pick a host at
 * call time, based on whether the app environment reports being in the background and on the
 * domain type saved in DevConfig. The web page getters all append the same query from
 * buildCommonQuery, so each page receives the build type and the app name.
 */
package app.url;

import app.common.DevConfig;
import app.common.ResourceUtils;
import app.config4.AppEnvironment;
import app.net.http.DomainProvider;
import app.utils.BuildConfigUtil;

import com.teltador.baseutil.log.FMLog;
import com.teltador.melnolia.appbase.R;

public final class UrlConstant {
    public static final UrlConstant instance = new UrlConstant();
    /**
     * Static fields initialize in declaration order, so these hosts must stay above the URLs
     * concatenated from them below.
     */
    public static final String apiHost = BuildConfigUtil.instance.getServerUrl();
    public static final String backupApiHost = BuildConfigUtil.instance.getServerTestUrl();
    public static final String webHost = BuildConfigUtil.instance.getH5Url();
    public static final String cdnHost = BuildConfigUtil.instance.getH5UrlTest();
    /**
     * For a host value "host", this becomes "host:8088"; getUploadFileUrl uses it for domain type
     * 2.
     */
    public static final String apiHostWithPort = apiHost + ":8088";
    public static final String uploadIndexUrl = apiHost + "/api/uploadFile/index";
    /**
     * This page and the odds video page each come in a backup-host and a primary-host form that
     * differ only in the host.
     */
    public static final String imActiveIndexUrl = backupApiHost + "/web/im-active/index/index.html";
    public static final String imActiveIndexUrlPrimary = apiHost + "/web/im-active/index/index.html";

    public static final String oddsVideoUrl = backupApiHost + "/web/im-active/index/odds_video.html";
    public static final String oddsVideoFallbackUrl = apiHost + "/web/im-active/index/odds_video.html";

    /**
     * DomainProvider's domain is used only while in the background; otherwise the build-time
     * apiHost is returned. The chosen value is logged at debug level.
     */
    public final String getDomain() {
        String domain;
        if (AppEnvironment.instance.isInBackground()) {
            domain = DomainProvider.instance.getDomain();
        } else {
            domain = apiHost;
        }
        FMLog.instance.debug("UrlConstant", "getDomain: " + domain);
        return domain;
    }

    public final String getUploadFileUrl() {
        String uploadUrl;
        if (AppEnvironment.instance.isInBackground()) {
            // In the background, domain type 1 selects the backup host, 2 selects the port-8088
            // host, and any other value selects the primary host. readDomainType is called again
            // for the second comparison.
            if (DevConfig.INSTANCE.readDomainType() == 1) {
                uploadUrl = backupApiHost + "/api/uploadFile";
            } else if (DevConfig.INSTANCE.readDomainType() == 2) {
                uploadUrl = apiHostWithPort + "/api/uploadFile";
            } else {
                uploadUrl = apiHost + "/api/uploadFile";
            }
        } else {
            uploadUrl = apiHost + "/api/uploadFile";
        }
        return uploadUrl;
    }

    /**
     * Unlike getUploadFileUrl, this ignores the background state: only domain type 1 picks the
     * backup-host page.
     */
    public final String getOddsVideoUrl() {
        return DevConfig.INSTANCE.readDomainType() == 1 ? oddsVideoUrl : oddsVideoFallbackUrl;
    }

    public final String getWebHost() {
        return webHost;
    }

    public final String getCdnHost() {
        return cdnHost;
    }

    public final String getApiHost() {
        return apiHost;
    }

    public final String getApiHostWithPort() {
        return apiHostWithPort;
    }

    public final String getBackupApiHost() {
        return backupApiHost;
    }

    public final String getDeregisterUrl() {
        return webHost + "/v2/deregister.html?" + buildCommonQuery();
    }

    public final String getPrivacyUrl() {

        return webHost + "/v2/privacy.html?" + buildCommonQuery();
    }

    public final String getRechargeUrl() {
        return webHost + "/v2/recharge.html?" + buildCommonQuery();
    }


    public final String getThirdPartSdkUrl() {
        return webHost + "/v2/thirdpart_sdk.html?" + buildCommonQuery();
    }

    /**
     * For example, build type 3 and app name "Demo" produce "app_id=3&app_name=Demo", with both
     * values appended as they are.
     */
    public final String buildCommonQuery() {
        String buildType = String.valueOf(BuildConfigUtil.instance.getBuildType());
        return "app_id=" + buildType + "&app_name=" + ResourceUtils.getString(R.string.app_name);
    }

    public final String getUserServerUrl() {
        return webHost + "/v2/user_server.html?" + buildCommonQuery();
    }

    public final String getUserInfoChecklistUrl() {
        return webHost + "/v2/user_info_checklist.html?" + buildCommonQuery();
    }
}
