/*
 * Declares Retrofit endpoints for registration, login, sign-out and token checks, plus a protobuf
 * request for registration random data. Login and registration post all their inputs as form
 * fields through suspend methods, and Retrofit drops any field passed as null from the body.
 * getRegisterRandom returns a plain Call aimed at an address given at call time. DefaultImpls
 * supplies both of its arguments when the caller omits them.
 */
package app.api2;

import com.teltador.melnolia.appbase.network.core.JBResponse;
import com.teltador.melnolia.appbase.repositories.login.pojo.ServerLoginResp;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import app.config.RequestConstants;

import net.zalrelor.base.api.login.GetRegisterRandomReq;
import net.zalrelor.base.api.login.GetRegisterRandomRsp;

public interface LoginApi {
    /**
     * 注册(完整信息)
     */
    @POST("/api/login/register")
    @FormUrlEncoded
    Object register(@Field("uid") long uid,
                    @Field("sex") int sex,
                    @Field("age") String age,
                    @Field("username") String username,
                    @Field("avatar") String avatar,
                    @Field("phone") String phone,
                    @Field("sms_code") String sms_code,
                    Continuation<? super JBResponse<Object>> continuation);

    /**
     * 退出登录
     */
    @POST("/api/login/signOut")
    @FormUrlEncoded
    Object signOut(@Field("uid") long uid, Continuation<? super JBResponse<Object>> continuation);

    /**
     * 登录
     */
    @POST("/api/login")
    @FormUrlEncoded
    Object login(
            @Field("loginType") String loginType,
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("verificationCode") String verificationCode,
            @Field("accessToken") String accessToken,
            @Field("account") String account,
            @Field("password") String password,
            @Field("cancel_destroy") int cancel_destroy,
            @Field("r") String r,
            Continuation<? super JBResponse<ServerLoginResp>> continuation);

    /**
     * This is a POST with no body parameters, so it is not form-encoded, and the server answers
     * with a Boolean payload.
     */
    @POST("/api/login/checkToken")
    Object checkToken(Continuation<? super JBResponse<Boolean>> continuation);

    @Headers({
            "y-gm-s: net.zalrelor.base.api.login",
            "y-gm-m: Login.GetRegisterRandomInfo",
            "Content-Type: application/protobuf"
    })
    @POST
    Call<GetRegisterRandomRsp> getRegisterRandom(@Body GetRegisterRandomReq req, @Url String host);

    final class DefaultImpls {
        /**
         * Bit 1 of mask stands for the request and bit 2 for host. So mask 3 builds a default
         * request and uses the configured base URL, mask 1 keeps the caller's host, and mask 0
         * passes both through.
         */
        public static /* synthetic */ Call getRegisterRandom$default(LoginApi loginApi, GetRegisterRandomReq getRegisterRandomReq, String host, int mask, Object handler) {
            // Default arguments cannot be used through a super call, so a non-null handler throws
            // before any request is built.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRegisterRandom");
            }
            if ((mask & 1) != 0) {
                // The default request wraps okio's empty ByteString, so it carries no data from
                // the caller.
                getRegisterRandomReq = new GetRegisterRandomReq(okio.ByteString.EMPTY);
            }
            if ((mask & 2) != 0) {
                host = RequestConstants.RequestDefaults.getBaseUrl();
            }
            return loginApi.getRegisterRandom(getRegisterRandomReq, host);
        }
    }
}
