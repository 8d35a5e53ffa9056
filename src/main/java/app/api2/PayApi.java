/*
 * Declares the Retrofit endpoints for wallet, points, coins, recharge, withdrawal and guard
 * features, in two calling styles. The form and query endpoints use Kotlin suspend signatures: the
 * trailing Continuation receives a JBResponse wrapper, and the Object return is either that result
 * or the coroutine suspension marker. The protobuf endpoints give @POST no path, so the caller
 * passes the full endpoint as @Url, and fixed headers name the target service package and method.
 * The nested DefaultImpls helpers fill in omitted arguments from a bit mask, most of them by
 * substituting the shared base URL from RequestConstants.
 */
package app.api2;

import app.config.RequestConstants;
import app.wallet.AliUidResp;
import app.wallet.CashLogType;
import app.wallet.CheckPayType;
import app.wallet.CoinHistory;
import app.wallet.PointsHistory;
import app.wallet.Points2CoinsGoods;
import app.wallet.QueryOrderResp;
import app.wallet.UserCash;
import app.wallet.UserPointsIncomeInfo;

import com.teltador.melnolia.appbase.network.core.JBResponse;
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelListResp;
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.zalrelor.base.api.pay.BindAliUserIDReq;
import net.zalrelor.base.api.pay.BindAliUserIDRsp;
import net.zalrelor.base.api.pay.BuyGuardAngelReq;
import net.zalrelor.base.api.pay.BuyGuardAngelRsp;
import net.zalrelor.base.api.pay.GetGuardAngelPackageReq;
import net.zalrelor.base.api.pay.GetGuardAngelPackageRsp;
import net.zalrelor.base.api.pay.GetGuardAngleFloatingInfoReq;
import net.zalrelor.base.api.pay.GetGuardAngleFloatingInfoRsp;
import net.zalrelor.base.api.pay.GetGuardListReq;
import net.zalrelor.base.api.pay.GetGuardListRsp;
import net.zalrelor.base.api.pay.GetGuardTipsReq;
import net.zalrelor.base.api.pay.GetGuardTipsRsp;
import net.zalrelor.base.api.pay.GetIntimacyPrivilegeReq;
import net.zalrelor.base.api.pay.GetIntimacyPrivilegeRsp;
import net.zalrelor.base.api.pay.GetRechargeConfigReq;
import net.zalrelor.base.api.pay.GetRechargeConfigRsp;
import net.zalrelor.base.api.pay.GetUserSignContractReq;
import net.zalrelor.base.api.pay.GetUserSignContractRsp;
import net.zalrelor.base.api.pay.GetWithdrawConfigReq;
import net.zalrelor.base.api.pay.GetWithdrawConfigRsp;
import net.zalrelor.base.api.pay.QueryOrderStatusReq;
import net.zalrelor.base.api.pay.QueryOrderStatusRsp;
import net.zalrelor.base.api.pay.RechargeReq;
import net.zalrelor.base.api.pay.RechargeRsp;
import net.zalrelor.base.api.pay.UserWithdrawReq;
import net.zalrelor.base.api.pay.UserWithdrawRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit implements this interface at runtime with a proxy, so each method's annotations and
 * parameter annotations are the whole description of its HTTP request.
 */
public interface PayApi {
    /**
     * Both arguments go into the query string, so type 1 and uid 42 produce ?type=1&uid=42, and
     * the body is typed as a JBResponse holding UserPointsIncomeInfo.
     */
    @GET("/api/pay/getPointsIncomeInfo")
    Object getPointsIncomeInfo(
            @Query("type") int type,
            @Query("uid") long uid,
            Continuation<? super JBResponse<UserPointsIncomeInfo>> continuation
    );

    /**
     * Takes no request parameters and has no page fields, so the whole goods list arrives in one
     * response.
     */
    @GET("/api/pay/getPoints2CoinGoodsList")
    Object getPoints2CoinGoodsList(
            Continuation<? super JBResponse<List<Points2CoinsGoods>>> continuation
    );

    /**
     * Paging values travel in a form-encoded POST body, not the query string, and uid is sent next
     * to type, unlike getCoinHistory.
     */
    @POST("/api/pay/getPointsHistory")
    @FormUrlEncoded
    Object getPointsHistory(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("type") int type,
            @Field("uid") long uid,
            Continuation<? super JBResponse<PointsHistory>> continuation
    );

    /**
     * Uses the same page, pageSize and type fields as getPointsHistory, but no uid field is sent.
     */
    @POST("/api/pay/getCoinHistory")
    @FormUrlEncoded
    Object getCoinHistory(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("type") int type,
            Continuation<? super JBResponse<CoinHistory>> continuation
    );

    /**
     * The diamondId argument is sent under the form key diamond_id, and the data part of the reply
     * is typed only as Object.
     */
    @POST("/api/pay/points2Coin")
    @FormUrlEncoded
    Object points2Coin(
            @Field("uid") long uid,
            @Field("diamond_id") long diamondId,
            Continuation<? super JBResponse<Object>> continuation
    );

    /**
     * The authorization info comes back as a single String inside the JBResponse.
     */
    @GET("/api/pay/getAlipayAuthInfo")
    Object getAlipayAuthInfo(
            @Query("uid") long uid,
            Continuation<? super JBResponse<String>> continuation
    );


    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's own path instead of the host root. If source is omitted, DefaultImpls sends an
     * empty string.
     */
    @GET("api/pay/getPayChannels")
    Object getPayChannelList(
            @Query("source") String source,
            Continuation<? super JBResponse<PayChannelListResp>> continuation
    );

    /**
     * Balance lookup keyed only by uid in the query string, and the result is typed as UserCash.
     */
    @GET("/api/pay/getUserBalance")
    Object getUserBalance(
            @Query("uid") long uid,
            Continuation<? super JBResponse<UserCash>> continuation
    );

    @GET("/api/pay/getAliUserId")
    Object getAliUserId(
            @Query("uid") long uid,
            Continuation<? super JBResponse<AliUidResp>> continuation
    );

    /**
     * Several keys differ from the Java names: uid is sent as to_user_id and giftPrice as type.
     * This call also lives under /api/user rather than /api/pay.
     */
    @FormUrlEncoded
    @POST("/api/user/checkPayTypeBalanceEnough")
    Object checkPayTypeBalanceEnough(
            @Field("to_user_id") long uid,
            @Field("type") String giftPrice,
            @Field("room_source") int roomSource,
            @Field("room_id") String roomId,
            Continuation<? super JBResponse<CheckPayType>> continuation);

    /**
     * The only parameter is type, which goes into the query string, and the reply is a list of
     * CashLogType entries.
     */
    @GET("/api/pay/getFlowTypes")
    Object getFlowTypes(
            @Query("type") int type,
            Continuation<? super JBResponse<List<CashLogType>>> continuation
    );

    /**
     * Form-encoded order creation in which openImSource is sent under the key from and
     * firstRecharge under first_recharge. Retrofit leaves a String field out of the body when it
     * is null, while the int and long fields are always sent.
     */
    @FormUrlEncoded
    @POST("/api/pay/createOrder")
    Object createOrder(
            @Field("uid") long uid,
            @Field("goodsId") String goodsId,
            @Field("channelId") int channelId,
            @Field("first_recharge") int firstRecharge,
            @Field("from") String openImSource,
            @Field("targetImId") String targetImId,
            @Field("cname") String cname,
            Continuation<? super JBResponse<PayUnifiedRespV2>> continuation
    );

    /**
     * Sends the payment outcome for tradeNo, with the sdk argument placed under the form key type.
     * The content and ext fields are dropped if they are null.
     */
    @FormUrlEncoded
    @POST("/api/pay/reportPayResult")
    Object reportPayResult(
            @Field("trade_no") String tradeNo,
            @Field("type") int sdk,
            @Field("content") String content,
            @Field("ext") String ext,
            Continuation<? super JBResponse<Object>> continuation
    );

    @Headers({"y-gm-s: net.zalrelor.base.api.pay", "y-gm-m: Pay.Recharge", "Content-Type: application/protobuf"})
    @POST
    Call<RechargeRsp> createOrderGo(
            @Body RechargeReq reqBody, @Url String url);

    /**
     * Follows the createOrderGo pattern, and only the y-gm-m value and the message types differ.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.pay", "y-gm-m: Pay.GetGuardTips", "Content-Type: application/protobuf"})
    @POST
    Call<GetGuardTipsRsp> getGuardTips(
            @Body GetGuardTipsReq reqBody, @Url String url);

    @Headers({"y-gm-s: net.zalrelor.base.api.pay", "y-gm-m: Pay.BuyGuardAngel", "Content-Type: application/protobuf"})
    @POST
    Call<BuyGuardAngelRsp> buyGuardAngel(
            @Body BuyGuardAngelReq reqBody, @Url String url);

    /**
     * This is the only protobuf call in PayApi whose request can be defaulted: DefaultImpls builds
     * an empty GetGuardAngelPackageReq when mask has bit value 1.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.pay", "y-gm-m: Pay.GetGuardAngelPackage", "Content-Type: application/protobuf"})
    @POST
    Call<GetGuardAngelPackageRsp> getGuardAngelPackage(
            @Body GetGuardAngelPackageReq reqBody, @Url String url);

    @Headers({"y-gm-s: net.zalrelor.base.api.pay", "y-gm-m: Pay.GetGuardList", "Content-Type: application/protobuf"})
    @POST
    Call<GetGuardListRsp> getGuardList(
            @Body GetGuardListReq reqBody, @Url String url);

    /**
     * Protobuf order-state lookup, separate from queryOrder, which uses a GET keyed by order_no.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.pay", "y-gm-m: Pay.QueryOrderStatus", "Content-Type: application/protobuf"})
    @POST
    Call<QueryOrderStatusRsp> queryOrderStatus(
            @Body QueryOrderStatusReq reqBody, @Url String url);

    /**
     * The three headers are the same kind as on the other protobuf calls and are only split over
     * two lines.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.pay", "y-gm-m: Pay.GetGuardAngleFloatingInfo",
            "Content-Type: application/protobuf"})
    @POST
    Call<GetGuardAngleFloatingInfoRsp> getGuardAngleFloatingInfo(
            @Body GetGuardAngleFloatingInfoReq reqBody, @Url String url);

    /**
     * The Java name bindAliAuthCode differs from the Pay.BindAliUserID method placed in y-gm-m,
     * and the header value is what goes on the wire.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.pay", "y-gm-m: Pay.BindAliUserID", "Content-Type: application/protobuf"})
    @POST
    Call<BindAliUserIDRsp> bindAliAuthCode(
            @Body BindAliUserIDReq reqBody, @Url String url);

    /**
     * Withdrawal request sent as a protobuf body, and getWithdrawConfig below uses the same
     * service header.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.pay", "y-gm-m: Pay.UserWithdraw", "Content-Type: application/protobuf"})
    @POST
    Call<UserWithdrawRsp> userWithdraw(
            @Body UserWithdrawReq reqBody, @Url String url);

    @Headers({"y-gm-s: net.zalrelor.base.api.pay", "y-gm-m: Pay.GetWithdrawConfig", "Content-Type: application/protobuf"})
    @POST
    Call<GetWithdrawConfigRsp> getWithdrawConfig(
            @Body GetWithdrawConfigReq reqBody, @Url String url);

    /**
     * The method name ends in Rsp, yet it takes a GetRechargeConfigReq and returns a Call of
     * GetRechargeConfigRsp.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.pay", "y-gm-m: Pay.GetRechargeConfig", "Content-Type: application/protobuf"})
    @POST
    Call<GetRechargeConfigRsp> getRechargeConfigRsp(
            @Body GetRechargeConfigReq reqBody, @Url String url);


    @Headers({"y-gm-s: net.zalrelor.base.api.pay", "y-gm-m: Pay.GetIntimacyPrivilege", "Content-Type: application/protobuf"})
    @POST
    Call<GetIntimacyPrivilegeRsp> getIntimacyPrivilege(
            @Body GetIntimacyPrivilegeReq reqBody, @Url String url);


    /**
     * Sends account and cardNum, the latter under the key card_num, as form fields, and a null
     * String would be left out of the body.
     */
    @POST("/api/pay/bindBankCard")
    @FormUrlEncoded
    Object bindBankCard(
            @Field("account") String account,
            @Field("card_num") String cardNum,
            Continuation<? super JBResponse<Object>> continuation
    );

    /**
     * orderId is sent under the query key order_no, so an orderId of A1 gives ?order_no=A1.
     */
    @GET("/api/pay/queryOrder")
    Object queryOrder(
            @Query("order_no") String orderId,
            Continuation<? super JBResponse<QueryOrderResp>> continuation
    );

    /**
     * Protobuf call following the shared pattern, and its URL can be defaulted through
     * DefaultImpls.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.pay", "y-gm-m: Pay.GetUserSignContract", "Content-Type: application/protobuf"})
    @POST
    Call<GetUserSignContractRsp> getUserSignContract(
            @Body GetUserSignContractReq reqBody, @Url String url);

    // Default-argument helpers: bit 1 of mask selects the default request, bit 2 the default base URL.
    final class DefaultImpls {
        /**
         * Each helper has the same shape: it rejects a non-null superCall with
         * UnsupportedOperationException before building anything, then forwards to the interface
         * method with mask-chosen arguments and returns the unexecuted Call.
         */
        public static Call bindAliAuthCode$default(PayApi api, BindAliUserIDReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindAliAuthCode");
            }
            // Only bit value 2 is tested here, so reqBody passes through unchanged even if bit
            // value 1 is set. Mask 2 targets getBaseUrl(), while mask 0 uses url as given.
            return api.bindAliAuthCode(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        public static Call buyGuardAngel$default(PayApi api, BuyGuardAngelReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: buyGuardAngel");
            }
            return api.buyGuardAngel(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        public static Call createOrderGo$default(PayApi api, RechargeReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createOrderGo");
            }
            return api.createOrderGo(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        public static Call getGuardAngelPackage$default(PayApi api, GetGuardAngelPackageReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGuardAngelPackage");
            }
            // Both arguments can be defaulted here: mask 3 sends a new empty
            // GetGuardAngelPackageReq to the base URL, mask 1 keeps url, and mask 0 keeps both
            // caller values.
            return api.getGuardAngelPackage((mask & 1) != 0 ? new GetGuardAngelPackageReq() : reqBody,
                    (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        public static Call getGuardAngleFloatingInfo$default(PayApi api, GetGuardAngleFloatingInfoReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGuardAngleFloatingInfo");
            }
            // getBaseUrl() is called on every defaulted invocation and not cached in the helper.
            return api.getGuardAngleFloatingInfo(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        public static Call getGuardList$default(PayApi api, GetGuardListReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGuardList");
            }
            return api.getGuardList(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        public static Call getGuardTips$default(PayApi api, GetGuardTipsReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGuardTips");
            }
            return api.getGuardTips(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        public static Call getIntimacyPrivilege$default(PayApi api, GetIntimacyPrivilegeReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIntimacyPrivilege");
            }
            return api.getIntimacyPrivilege(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        /**
         * Unlike the other helpers, this one wraps a suspend call, so it returns Object rather
         * than Call and passes the Continuation straight through.
         */
        public static Object getPayChannelList$default(PayApi api, String source, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPayChannelList");
            }
            // Mask 1 replaces source with an empty string, which Retrofit still sends as ?source=,
            // and mask 0 sends the caller's value.
            return api.getPayChannelList((mask & 1) != 0 ? "" : source, continuation);
        }

        public static Call getRechargeConfigRsp$default(PayApi api, GetRechargeConfigReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRechargeConfigRsp");
            }
            // Only the URL can be defaulted, so a request object must always be supplied.
            return api.getRechargeConfigRsp(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        public static Call getUserSignContract$default(PayApi api, GetUserSignContractReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserSignContract");
            }
            return api.getUserSignContract(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        public static Call getWithdrawConfig$default(PayApi api, GetWithdrawConfigReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWithdrawConfig");
            }
            return api.getWithdrawConfig(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        public static Call queryOrderStatus$default(PayApi api, QueryOrderStatusReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryOrderStatus");
            }
            // Same URL-only defaulting as the other order and withdrawal helpers.
            return api.queryOrderStatus(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }

        public static Call userWithdraw$default(PayApi api, UserWithdrawReq reqBody, String url, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: userWithdraw");
            }
            // Bit value 1 has no effect here, and reqBody is forwarded as given.
            return api.userWithdraw(reqBody, (mask & 2) != 0 ? RequestConstants.Companion.getBaseUrl() : url);
        }
    }
}
