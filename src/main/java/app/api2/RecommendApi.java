/*
 * Declares the Retrofit endpoints behind recommendation lists, home and video tabs, the TV wall
 * and the user guide. Most calls are Kotlin suspend signatures whose result arrives as a
 * JBResponse through the trailing Continuation. Two are protobuf calls posted to a caller-supplied
 * URL with service and method headers, and DefaultImpls lets callers omit that URL in favour of
 * the RequestConstants base URL.
 */
package app.api2;

import app.config.RequestConstants;
import app.recommend2.RecommendListResp;

import com.teltador.melnolia.appbase.network.core.JBResponse;
import com.teltador.melnolia.appbase.repositories.recommend.pojo.HomeTabInfo;
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RegisterRewardResp;
import com.teltador.melnolia.appbase.repositories.recommend.pojo.TvWallBroadcastListResp;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.zalrelor.base.api.userguide.GetGuideInfoReq;
import net.zalrelor.base.api.userguide.GetGuideInfoRsp;
import net.zalrelor.gm.srv.commonapi.RecommendTopMenuReq;
import net.zalrelor.gm.srv.commonapi.RecommendTopMenuRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RecommendApi {

    /**
     * No parameters, so each call fetches the complete TV-wall list response.
     */
    @GET("/api/tvwall/getList")
    Object getTvWallBroadcastList(
            Continuation<? super JBResponse<TvWallBroadcastListResp>> continuation
    );

    /**
     * Returns HomeTabInfo entries, the same element type getVideoTabList returns from its own
     * path.
     */
    @GET("/api/user/getRecommendTabList")
    Object getRecommendTabList(
            Continuation<? super JBResponse<List<HomeTabInfo>>> continuation
    );

    /**
     * Protobuf call into the userguide service package rather than the pay package.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.userguide", "y-gm-m: Userguide.GetGuideInfo",
            "Content-Type: application/protobuf"})
    @POST
    Call<GetGuideInfoRsp> getUserGuide(
            @Body GetGuideInfoReq reqBody, @Url String url);

    /**
     *  获取注册奖励
     */
    @POST("/api/user/getRewardList")
    Object getRegisterReward(
            Continuation<? super JBResponse<RegisterRewardResp>> continuation
    );

    @GET("/api/user/getVideoTabList")
    Object getVideoTabList(
            Continuation<? super JBResponse<List<HomeTabInfo>>> continuation
    );

    /**
     * Targets the gm.srv.commonapi service package, which differs from the userguide package used
     * by getUserGuide.
     */
    @Headers({"y-gm-s: net.zalrelor.gm.srv.commonapi", "y-gm-m: Commonapi.RecommendTopMenu",
            "Content-Type: application/protobuf"})
    @POST
    Call<RecommendTopMenuRsp> getRecommendTopMenus(
            @Body RecommendTopMenuReq reqBody, @Url String url);

    /**
     * The ageRange array is sent as repeated ageRange[] fields, one per element, so {18, 30}
     * yields two entries, while a null String such as nearbyCode is left out of the body.
     */
    @FormUrlEncoded
    @POST("/api/user/getRecommendUserList")
    Object getRecommendUserList(
            @Field("main_tab_id") String mainTabId,
            @Field("tabId") String tabId,
            @Field("noSayHi") int noSayHi,
            @Field("ageRange[]") int[] ageRange,
            @Field("nearby_code") String nearbyCode,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            Continuation<? super JBResponse<RecommendListResp>> continuation
    );

    // Default-argument helpers: bit 2 of mask selects the default base URL.
    final class DefaultImpls {
        /**
         * Only bit value 2 is honoured, so reqBody is always forwarded and must be supplied by the
         * caller.
         */
        public static Call getRecommendTopMenus$default(RecommendApi api, RecommendTopMenuReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecommendTopMenus");
            }
            return api.getRecommendTopMenus(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        /**
         * Same shape as the helper above, throwing when superCall is non-null before any Call is
         * built.
         */
        public static Call getUserGuide$default(RecommendApi api, GetGuideInfoReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserGuide");
            }
            return api.getUserGuide(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }
    }
}
