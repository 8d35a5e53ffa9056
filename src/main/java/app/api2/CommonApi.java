/*
 * Declares shared Retrofit endpoints for SMS code requests, user agreement text, report categories
 * and submission, page-stay and crash reports, reviewer checks and the anti-fraud reminder. Three
 * call styles coexist here. Suspend methods take a trailing Continuation and return a JBResponse.
 * Plain Call<HttpResponse> methods do nothing until the caller executes or enqueues them. The
 * protobuf method takes its target address at call time. DefaultImpls fills in an omitted host for
 * getVerificationCode with the configured base URL.
 */
package app.api2;

import com.teltador.melnolia.appbase.biz.mix.GetUserProtocolResp;
import com.teltador.melnolia.appbase.network.core.JBResponse;
import com.teltador.melnolia.appbase.repositories.mix.pojo.IsExamineResp;
import com.teltador.melnolia.appbase.repositories.report.pojo.ReportCategoryItemData;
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

import net.zalrelor.base.api.sms.SendSmsReq;
import net.zalrelor.base.api.sms.SendSmsRsp;

import app.config.RequestConstants;
import app.dialog.antifraud.AntiFraudWarnDialogItem;
import app.report.ReportRequest;

public interface CommonApi {

    @Headers({
            "y-gm-s: net.zalrelor.base.api.sms",
            "y-gm-m: Sms.SendSms",
            "Content-Type: application/protobuf"
    })
    @POST
    Call<SendSmsRsp> getVerificationCode(@Body SendSmsReq sendSmsReq, @Url String host);

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path, unlike the
     * slash-prefixed paths here, which resolve from the host root.
     */
    @GET("api/common/getAppUserProtocol")
    Object getUserProtocol(@Query("type") int type, @Query("app_name") String app_name, Continuation<? super JBResponse<GetUserProtocolResp>> continuation);

    @GET("/api/user/report/category")
    Object getReportCategories(@Query("source") String source,
    Continuation<? super JBResponse<List<ReportCategoryItemData>>> continuation);

    /**
     * The request is returned as a Call and is sent only when the caller executes or enqueues it.
     * uid, page and duration all travel as form fields.
     */
    @POST("api/user/reportPageStayTime")
    @FormUrlEncoded
    Call<HttpResponse<Object>> reportPageStayTime(@Field("uid") long uid, @Field("page") int page, @Field("duration") int duration);


    @GET("/api/common/isReviewer")
    Object checkIsReviewer(@Query("uid") long uid, @Query("targetUid") long targetUid, Continuation<? super JBResponse<IsExamineResp>> continuation);

    @GET("/api/user/antiFraudReminder")
    Object getAntiFraudReminder(Continuation<? super JBResponse<AntiFraudWarnDialogItem>> continuation);

    /**
     * The configured converter serializes ReportRequest as the request body, so this method uses
     * no form encoding.
     */
    @POST("/api/user/report/report")
    Object submitReport(
            @Body ReportRequest reportRequest,
            Continuation<? super JBResponse<Object>> continuation);

    @POST("/api/common/crashReport")
    @FormUrlEncoded
    Call<HttpResponse<Object>> reportCrash(@Field("info") String info);

    final class DefaultImpls {
        /**
         * Applies Kotlin default arguments, where each set bit in mask marks an omitted argument.
         * Bit 2 covers host, so mask 2 swaps host for RequestDefaults.getBaseUrl() and keeps
         * sendSmsReq, while mask 0 passes both through unchanged.
         */
        public static /* synthetic */ Call getVerificationCode$default(CommonApi commonApi, SendSmsReq sendSmsReq, String host, int mask, Object handler) {
            // A non-null handler means a super call with default arguments, which is not
            // supported, so the method fails before any request is built.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVerificationCode");
            }
            if ((mask & 2) != 0) {
                host = RequestConstants.RequestDefaults.getBaseUrl();
            }
            return commonApi.getVerificationCode(sendSmsReq, host);
        }
    }
}
