/*
 * Declares the Retrofit endpoints for user settings: price settings, say-hi greetings, account
 * passwords and help-center info. The form and query calls are Kotlin suspend signatures whose
 * results arrive as JBResponse wrappers through the trailing Continuation. The password and
 * help-center calls post protobuf bodies to a caller-supplied URL with service and method headers.
 * DefaultImpls fills in omitted arguments for those protobuf calls: the base URL from
 * RequestConstants, and for getHelpCenterInfo alone an empty request.
 */
package app.api2;

import app.config.RequestConstants;
import app.pricing.PriceClassItem;
import app.pricing.PriceInfo;

import com.teltador.melnolia.appbase.biz.user.pojo.SayHiConfig;
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiSettingItem;
import com.teltador.melnolia.appbase.network.core.JBResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.zalrelor.base.api.helpcenter.HelpCenterReq;
import net.zalrelor.base.api.helpcenter.HelpCenterRsp;
import net.zalrelor.base.api.userguide.CheckHasSetPasswordReq;
import net.zalrelor.base.api.userguide.CheckHasSetPasswordRsp;
import net.zalrelor.base.api.userguide.ResetPasswordReq;
import net.zalrelor.base.api.userguide.ResetPasswordRsp;
import net.zalrelor.base.api.userguide.SetPasswordReq;
import net.zalrelor.base.api.userguide.SetPasswordRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SettingApi {

    /**
     * type goes into the query string, and the reply is a list of PriceClassItem groups.
     */
    @GET("/api/user/getPriceSettingsList")
    Object getPriceSettingsList(@Query("type") int type,
                                Continuation<? super JBResponse<List<PriceClassItem>>> continuation);

    /**
     * Here id is a String, whereas delSayHiSetting takes a long id, and price is sent as a plain
     * int form field.
     */
    @FormUrlEncoded
    @POST("/api/user/setUserPrice")
    Object setUserPrice(
            @Field("id") String id,
            @Field("type") int type,
            @Field("price") int price,
            Continuation<? super JBResponse<Object>> continuation
    );

    /**
     * Takes no parameters and returns SayHiConfig entries, unlike getSayHiSettingsByType, which
     * filters by type and returns SayHiSettingItem entries.
     */
    @GET("/api/user/getSayHiSettingsInfo")
    Object getSayHiSettingsInfo(Continuation<? super JBResponse<List<SayHiConfig>>> continuation);

    @Headers({"y-gm-s: net.zalrelor.base.api.userguide", "y-gm-m: Userguide.CheckHasSetPassword",
            "Content-Type: application/protobuf"})
    @POST
    Call<CheckHasSetPasswordRsp> checkHasSetPassword(
            @Body CheckHasSetPasswordReq reqBody, @Url String url);
    @GET("/api/user/getSayHiSettingsByType")
    Object getSayHiSettingsByType(
            @Query("type") int type,
            Continuation<? super JBResponse<List<SayHiSettingItem>>> continuation
    );

    @GET("/api/user/getPriceInfo")
    Object getPriceInfo(
            Continuation<? super JBResponse<PriceInfo>> continuation
    );

    /**
     * width, height and dur are always sent, even when they are zero, because Retrofit drops only
     * null fields. A null content value would be left out.
     */
    @FormUrlEncoded
    @POST("/api/user/addSayHiSetting")
    Object addSayHiSetting(
            @Field("type") int type,
            @Field("content") String content,
            @Field("width") int width,
            @Field("height") int height,
            @Field("dur") int dur,
            Continuation<? super JBResponse<Object>> continuation
    );

    /**
     * Uses the same userguide service header as checkHasSetPassword and resetPassword, with only
     * the y-gm-m method differing.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.userguide", "y-gm-m: Userguide.SetPassword",
            "Content-Type: application/protobuf"})
    @POST
    Call<SetPasswordRsp> setPassword(
            @Body SetPasswordReq reqBody, @Url String url);

    /**
     * Deletes a greeting by its numeric id, sent as a form field.
     */
    @FormUrlEncoded
    @POST("/api/user/delSayHiSetting")
    Object delSayHiSetting(
            @Field("id") long id,
            Continuation<? super JBResponse<Object>> continuation
    );

    /**
     * Help-center call in its own service package, and the only call here whose request
     * DefaultImpls can build by itself.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.helpcenter", "y-gm-m: Helpcenter.GetHelpCenterInfo",
            "Content-Type: application/protobuf"})
    @POST
    Call<HelpCenterRsp> getHelpCenterInfo(
            @Body HelpCenterReq reqBody, @Url String url);

    @Headers({"y-gm-s: net.zalrelor.base.api.userguide", "y-gm-m: Userguide.ResetPassword",
            "Content-Type: application/protobuf"})
    @POST
    Call<ResetPasswordRsp> resetPassword(
            @Body ResetPasswordReq reqBody, @Url String url);

    // Default-argument helpers: bit 1 of mask selects the default request, bit 2 the default base URL.
    final class DefaultImpls {
        /**
         * Reads only bit value 2, so reqBody is forwarded unchanged.
         */
        public static Call checkHasSetPassword$default(SettingApi api, CheckHasSetPasswordReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkHasSetPassword");
            }
            return api.checkHasSetPassword(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        public static Call getHelpCenterInfo$default(SettingApi api, HelpCenterReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHelpCenterInfo");
            }
            // Mask 1 builds a fresh HelpCenterReq and keeps url, mask 2 keeps reqBody and uses the
            // base URL, and mask 3 defaults both.
            return api.getHelpCenterInfo((mask & 1) != 0 ? new HelpCenterReq() : reqBody,
                    (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        /**
         * Throws on a non-null superCall before touching the mask, as every helper here does.
         */
        public static Call resetPassword$default(SettingApi api, ResetPasswordReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resetPassword");
            }
            return api.resetPassword(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        /**
         * URL-only defaulting, so a SetPasswordReq must always be supplied.
         */
        public static Call setPassword$default(SettingApi api, SetPasswordReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setPassword");
            }
            return api.setPassword(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }
    }
}
