/*
 * Declares Retrofit endpoints for user-level services. These cover upgrade checks, heartbeats, the
 * welfare task list, app and menu configs, feedback, check-in, per-user key-value config, banners,
 * activation and script-user reports. Protobuf methods carry fixed routing headers and take a
 * caller-given @Url. DefaultImpls fills any omitted host with RequestDefaults.getBaseUrl() and
 * supplies default request objects or an empty check date. Protobuf calls and config lookups
 * return a Call that runs only when executed or enqueued. Heartbeat, feedback, check-in, banner
 * and activation methods suspend and return a JBResponse.
 */
package app.api2;

import com.teltador.melnolia.appbase.biz.config.AppConfigureData;
import com.teltador.melnolia.appbase.biz.config.menuconfig.UserMenuConfigItem;
import com.teltador.melnolia.appbase.biz.mix.pojo.RewardNotify;
import com.teltador.melnolia.appbase.biz.user.pojo.UserConfigInfo;
import com.teltador.melnolia.appbase.network.core.JBResponse;
import com.teltador.melnolia.appbase.repositories.checkin.UserCheckInHistoryResp;
import com.teltador.network.respon.HttpResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import app.banner.BannerEntity;
import app.config.RequestConstants;

import net.zalrelor.base.api.taskcenter.GetTaskListReq;
import net.zalrelor.base.api.taskcenter.GetTaskListRsp;
import net.zalrelor.gm.srv.commonapi.ReportScriptUserReq;
import net.zalrelor.gm.srv.commonapi.UpgradeInfoReq;
import net.zalrelor.gm.srv.commonapi.UpgradeInfoRsp;

public interface UserApi {
    @Headers({
            "y-gm-s: net.zalrelor.gm.srv.commonapi",
            "y-gm-m: Commonapi.UpgradeInfo",
            "Content-Type: application/protobuf"
    })
    @POST
    Call<UpgradeInfoRsp> checkUpgrade(@Body UpgradeInfoReq req, @Url String host);
    /**
     * foreground and active are ints and r is a string, and all three are sent as form fields on
     * each heartbeat.
     */
    @POST("/api/user/heartbeat")
    @FormUrlEncoded
    Object sendUserHeartbeat(@Field("foreground") int foreground, @Field("active") int active, @Field("r") String r, Continuation<? super JBResponse<Object>> continuation);

    /**
     * This protobuf request is routed by the fixed headers, and DefaultImpls can build an empty
     * GetTaskListReq when the caller omits it.
     */
    @Headers({
            "y-gm-s: net.zalrelor.base.api.taskcenter",
            "y-gm-m: Taskcenter.GetTaskList",
            "Content-Type: application/protobuf"
    })
    @POST
    Call<GetTaskListRsp> getWelfareTaskList(@Body GetTaskListReq req, @Url String host);

    /**
     * 获取应用配置
     */
    @GET("/api/common/appConfigs")
    Call<HttpResponse<AppConfigureData>> getAppConfigs();

    /**
     * Returns the menu list wrapped in HttpResponse rather than JBResponse, through a Call the
     * caller must execute or enqueue.
     */
    @GET("/api/user/getUserMenuConfigs")
    Call<HttpResponse<List<UserMenuConfigItem>>> getUserMenuConfigs();

    /**
     * contact_info and log_url are strings, and either one passed as null is left out of the form
     * body.
     */
    @POST("/api/user/feedback")
    @FormUrlEncoded
    Object submitFeedback(@Field("uid") long uid, @Field("content") String content, @Field("contact_info") String contactInfo, @Field("log_url") String logUrl, @Field("type") int type, Continuation<? super JBResponse<Object>> continuation);

    @GET("/api/user/getCheckInInfo")
    Object getCheckInInfo(Continuation<? super JBResponse<UserCheckInHistoryResp>> continuation);

    /**
     * checkDate defaults through DefaultImpls to an empty string, which Retrofit still sends as a
     * check_date field with no value. A null, by contrast, would omit the field.
     */
    @POST("/api/user/checkIn")
    @FormUrlEncoded
    Object checkIn(@Field("auto") int auto, @Field("check_date") String checkDate, Continuation<? super JBResponse<RewardNotify>> continuation);

    /**
     * Writes one key-value pair per call, and both are strings, so typed values must be converted
     * by the caller.
     */
    @FormUrlEncoded
    @POST("/api/user/setUserConfig")
    Call<HttpResponse<Object>> setUserConfig(@Field("key") String key, @Field("value") String value);

    @GET("/api/user/getUserConfigs")
    Call<HttpResponse<List<UserConfigInfo>>> getUserConfigs();

    /**
     * targetUid is a boxed Long so that it can be null, and a null uid or imid drops that query
     * parameter from the URL.
     */
    @GET("/api/ad/getBannerList")
    Object getBannerList(
            @Query("position") int position,
            @Query("target_uid") Long targetUid,
            @Query("target_imid") String targetImId,
            Continuation<? super JBResponse<List<BannerEntity>>> continuation);

    @GET("/api/appActivation")
    Object activateApp(Continuation<? super JBResponse<Object>> continuation);

    /**
     * Returns Call<Object>, so the converter decodes the response without a concrete result type.
     */
    @Headers({
            "y-gm-s: net.zalrelor.gm.srv.commonapi",
            "y-gm-m: Commonapi.ReportScriptUser",
            "Content-Type: application/protobuf"
    })
    @POST
    Call<Object> reportScriptUser(@Body ReportScriptUserReq reportScriptUserReq, @Url String host);

    final class DefaultImpls {
        /**
         * Bit 2 of mask marks checkDate as omitted. So mask 2 with auto 1 sends checkIn(1, "",
         * continuation), while mask 0 keeps the caller's date.
         */
        public static /* synthetic */ Object checkIn$default(UserApi userApi, int auto, String checkDate, Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call with default arguments, which is unsupported,
            // and it throws before any request is built.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkIn");
            }
            if ((mask & 2) != 0) {
                checkDate = "";
            }
            return userApi.checkIn(auto, checkDate, continuation);
        }
        /**
         * Bit 1 replaces the request with a new GetTaskListReq and bit 2 replaces the host with
         * the base URL. So mask 3 fills both and mask 1 keeps the caller's host.
         */
        public static /* synthetic */ Call getWelfareTaskList$default(UserApi userApi, GetTaskListReq getTaskListReq, String host, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWelfareTaskList");
            }
            if ((mask & 1) != 0) {
                getTaskListReq = new GetTaskListReq();
            }
            if ((mask & 2) != 0) {
                host = RequestConstants.RequestDefaults.getBaseUrl();
            }
            return userApi.getWelfareTaskList(getTaskListReq, host);
        }
        /**
         * Only host has a default here, so the UpgradeInfoReq is always taken from the caller.
         */
        public static /* synthetic */ Call checkUpgrade$default(UserApi userApi, UpgradeInfoReq upgradeInfoReq, String host, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkUpgrade");
            }
            if ((mask & 2) != 0) {
                host = RequestConstants.RequestDefaults.getBaseUrl();
            }
            return userApi.checkUpgrade(upgradeInfoReq, host);
        }
        /**
         * Uses the same host-only default as checkUpgrade, and the report request always comes
         * from the caller.
         */
        public static /* synthetic */ Call reportScriptUser$default(UserApi userApi, ReportScriptUserReq reportScriptUserReq, String host, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportScriptUser");
            }
            if ((mask & 2) != 0) {
                host = RequestConstants.RequestDefaults.getBaseUrl();
            }
            return userApi.reportScriptUser(reportScriptUserReq, host);
        }
    }
}
