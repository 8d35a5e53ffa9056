/*
 * Declares the Retrofit endpoints the client uses for user profile, follow lists, greetings,
 * identity checks, blocking, remarks and invite data on the app server. Three call styles appear:
 * suspend-style methods whose trailing Continuation lets Kotlin callers await a JBResponse,
 * methods returning Call<HttpResponse<...>> that the caller runs itself, and protobuf RPC methods
 * that post to an empty path with the whole endpoint passed as a url argument and select the
 * remote service and method through fixed y-gm-s and y-gm-m headers. The nested DefaultImpls class
 * holds static bridges for the protobuf methods; each reads a bit mask to substitute a default
 * URL, and for some a fresh request object, before delegating to the UserApi3 instance it is
 * given. No state is held anywhere, so every call depends only on its arguments and that instance.
 */
package app.api2;

import app.api.FaceAuthResp;
import app.api.GetRecentChatResponse;
import app.api.RedNumResp;
import app.config.RequestConstants;
import com.teltador.melnolia.appbase.biz.auth.GetAuthRewardInfoResp;
import com.teltador.melnolia.appbase.biz.sayhi.GetBatchGreetListResp;
import com.teltador.melnolia.appbase.biz.user.pojo.BatchSayHiResp;
import com.teltador.melnolia.appbase.biz.user.pojo.BlackUserListResp;
import com.teltador.melnolia.appbase.biz.user.pojo.CheckCanSayHiResp;
import com.teltador.melnolia.appbase.biz.user.pojo.GetAllSayHiSettingsResp;
import com.teltador.melnolia.appbase.biz.user.pojo.GetFreeCallCouponResp;
import com.teltador.melnolia.appbase.biz.user.pojo.GetGreetingListResp;
import com.teltador.melnolia.appbase.biz.user.pojo.GetRelationshipResp;
import com.teltador.melnolia.appbase.biz.user.pojo.GetTagListResp;
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserIntimacyResp;
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserLevelInfoResp;
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserTagsResp;
import com.teltador.melnolia.appbase.biz.user.pojo.UserBackpackListResp;
import com.teltador.melnolia.appbase.biz.user.pojo.UserCheckStatus;
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo;
import com.teltador.melnolia.appbase.biz.user.pojo.UserOnlineTag;
import com.teltador.melnolia.appbase.biz.user.pojo.UserPictureUpdateResp;
import com.teltador.melnolia.appbase.biz.user.pojo.UserRelationshipUpdateResp;
import com.teltador.melnolia.appbase.biz.user.pojo.UserRemarkResp;
import com.teltador.melnolia.appbase.biz.user.pojo.UserSearchResp;
import com.teltador.melnolia.appbase.biz.user.pojo.UserUpdateResp;
import com.teltador.melnolia.appbase.biz.user.pojo.UserVideoShow;
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo;
import com.teltador.melnolia.appbase.network.core.JBResponse;
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteDailyReportResp;
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteInfoResp;
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteShareInfoResp;
import com.teltador.melnolia.appbase.repositories.user.pojo.AvatarAuthResp;
import com.teltador.melnolia.appbase.repositories.user.pojo.CheckUserAuthResp;
import com.teltador.melnolia.appbase.repositories.user.pojo.GetIntimacyUserListResp;
import com.teltador.melnolia.appbase.repositories.user.pojo.IdAuthResp;
import com.teltador.melnolia.appbase.repositories.user.pojo.PhoneAuthResp;
import com.teltador.melnolia.appbase.repositories.user.pojo.UserPhotoEditReq;
import com.teltador.network.respon.HttpResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.zalrelor.base.api.invite.GetDownloadAvailableDateReq;
import net.zalrelor.base.api.invite.GetDownloadAvailableDateRsp;
import net.zalrelor.base.api.invite.GetInviteUserListReq;
import net.zalrelor.base.api.invite.GetInviteUserListRsp;
import net.zalrelor.base.api.invite.GetMyActiveDataReq;
import net.zalrelor.base.api.invite.GetMyActiveDataRsp;
import net.zalrelor.base.api.invite.SearchUserByUidReq;
import net.zalrelor.base.api.invite.SearchUserByUidRsp;
import net.zalrelor.base.api.userinfo.CheckExchangeWechatVisibleReq;
import net.zalrelor.base.api.userinfo.CheckExchangeWechatVisibleRsp;
import net.zalrelor.base.api.userinfo.CheckIsHideOnlineStatusReq;
import net.zalrelor.base.api.userinfo.CheckIsHideOnlineStatusRsp;
import net.zalrelor.base.api.userinfo.GetAiChatTipsReq;
import net.zalrelor.base.api.userinfo.GetAiChatTipsRsp;
import net.zalrelor.base.api.userinfo.GetHideOnlineStatusListReq;
import net.zalrelor.base.api.userinfo.GetHideOnlineStatusListRsp;
import net.zalrelor.base.api.userinfo.GetVoiceCardTipsReq;
import net.zalrelor.base.api.userinfo.GetVoiceCardTipsRsp;
import net.zalrelor.base.api.userinfo.GetWechatInfoReq;
import net.zalrelor.base.api.userinfo.GetWechatInfoRsp;
import net.zalrelor.base.api.userinfo.HideOnlineStatusReq;
import net.zalrelor.base.api.userinfo.HideOnlineStatusRsp;
import net.zalrelor.base.api.userinfo.ReplyExchangeWechatReq;
import net.zalrelor.base.api.userinfo.ReplyExchangeWechatRsp;
import net.zalrelor.base.api.userinfo.SetWechatInfoReq;
import net.zalrelor.base.api.userinfo.SetWechatInfoRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserApi3 {

    @POST("/api/user/getWealthLevelInfo")
    Object getWealthLevelInfo(
            Continuation<? super JBResponse<GetUserLevelInfoResp>> continuation
    );

    /**
     * Shares GetUserLevelInfoResp with getWealthLevelInfo, so one parser serves both replies; only
     * the route differs.
     */
    @POST("/api/user/getCharmLevelInfo")
    Object getCharmLevelInfo(
            Continuation<? super JBResponse<GetUserLevelInfoResp>> continuation
    );

    /**
     * Unlike the other routes this path has no leading slash, so Retrofit resolves it relative to
     * the base URL's path. With a base path of /v1/ it becomes /v1/api/user/getUserAuthReward,
     * whereas the slashed routes would ignore /v1/.
     */
    @GET("api/user/getUserAuthReward")
    Object getUserAuthReward(
            Continuation<? super JBResponse<GetAuthRewardInfoResp>> continuation
    );

    /**
     * Looks the user up by the string to_im_accid rather than a numeric uid. The from argument
     * goes out under the form key page, not as a page number.
     */
    @FormUrlEncoded
    @POST("/api/user/getUserInfoByImId")
    Object getUserInfoByImId(
            @Field("to_im_accid") String toImAccid,
            @Field("page") String from,
            Continuation<? super JBResponse<UserInfo>> continuation
    );

    /**
     * Same UserInfo result as getUserInfoByImId, but keyed by uid, which as a primitive long is
     * always posted; from again travels under the key page.
     */
    @FormUrlEncoded
    @POST("/api/user/info")
    Object getUserInfo(
            @Field("uid") long uid,
            @Field("page") String from,
            Continuation<? super JBResponse<UserInfo>> continuation
    );

    /**
     * Both ints are appended as query parameters, e.g. ?type=1&page=2, and are always present
     * because they are primitives.
     */
    @GET("/api/community/getFansFollowers")
    Object getFansFollowers(
            @Query("type") int type,
            @Query("page") int page,
            Continuation<? super JBResponse<GetRelationshipResp>> continuation
    );

    /**
     * The target user goes under the form key upper_uid. UserRelationshipUpdateResp is also what
     * unfollowUser returns, so both replies can be handled by the same code.
     */
    @FormUrlEncoded
    @POST("/api/community/followUser")
    Object followUser(
            @Field("upper_uid") long toUserId,
            Continuation<? super JBResponse<UserRelationshipUpdateResp>> continuation
    );

    /**
     * Mirror of followUser on its own route, using the same upper_uid key.
     */
    @FormUrlEncoded
    @POST("/api/community/unfollowUser")
    Object unfollowUser(
            @Field("upper_uid") long toUserId,
            Continuation<? super JBResponse<UserRelationshipUpdateResp>> continuation
    );

    /**
     * Returns a Call instead of suspending, so it can be used outside a coroutine via execute() or
     * enqueue(). Each list element becomes its own to_user_id[] or to_user_im_id[] pair: uids [5,
     * 9] yields two to_user_id[] pairs with values 5 and 9. An empty list adds no pairs and a null
     * list is ignored; intimacy_discount is always sent.
     */
    @FormUrlEncoded
    @POST("/api/user/getUsersIntimacyList")
    Call<HttpResponse<GetUserIntimacyResp>> getUsersIntimacyList(
            @Field("to_user_id[]") List<Long> uids,
            @Field("to_user_im_id[]") List<String> imIds,
            @Field("intimacy_discount") int discount
    );

    /**
     * Also Call-based; uids and imids are expanded into repeated uids[] and imids[] pairs. The
     * reply is a List<UserOnlineTag> inside HttpResponse, not the JBResponse envelope the suspend
     * methods use.
     */
    @FormUrlEncoded
    @POST("/api/user/getConversationExtraInfo")
    Call<HttpResponse<List<UserOnlineTag>>> getConversationExtraInfo(
            @Field("uids[]") List<Long> uids,
            @Field("imids[]") List<String> imids
    );

    /**
     * uid and type are primitives, so both are always in the query string.
     */
    @GET("/api/user/getUserTags")
    Object getUserTags(
            @Query("uid") long uid,
            @Query("type") int type,
            Continuation<? super JBResponse<GetUserTagsResp>> continuation
    );

    /**
     * tags is a single String field, so several tags reach the server only in whatever form the
     * caller packs into that one string. The reply body is untyped Object.
     */
    @FormUrlEncoded
    @POST("/api/user/setUserTags")
    Object setUserTags(
            @Field("type") int type,
            @Field("tags") String tags,
            Continuation<? super JBResponse<Object>> continuation
    );

    /**
     * Partial profile update. uid is a primitive and always posted, while every Integer, Float or
     * String left null is ignored by Retrofit, so only filled fields are sent. Passing uid 7, age
     * 25 and nulls elsewhere posts just uid=7&age=25. A non-null pictures list is sent as one
     * pictures pair per element, and the gender argument goes out under the key sex.
     */
    @FormUrlEncoded
    @POST("/api/user/edit")
    Object editUser(
            @Field("uid") long uid,
            @Field("phone") String phone,
            @Field("username") String username,
            @Field("age") Integer age,
            @Field("sex") Integer gender,
            @Field("avatar") String avatar,
            @Field("province") String province,
            @Field("city") String city,
            @Field("occupation") String occupation,
            @Field("car") Integer car,
            @Field("house") Integer house,
            @Field("emotional_state") String emotionalState,
            @Field("height") Float height,
            @Field("weight") Float weight,
            @Field("income") String income,
            @Field("idAuth") Integer idAuth,
            @Field("declaration") String declaration,
            @Field("avatarAuth") Integer avatarAuth,
            @Field("sincere") String sincere,
            @Field("sincereDuration") Integer sincereDuration,
            @Field("pictures") List<String> pictures,
            @Field("constellation") String constellation,
            @Field("zodiacs") String zodiacs,
            Continuation<? super JBResponse<UserUpdateResp>> continuation
    );

    /**
     * app_id is a primitive and always posted; the body type is Object, so callers get no typed
     * payload.
     */
    @FormUrlEncoded
    @POST("/api/user/startup")
    Object startup(
            @Field("app_id") int app_id,
            Continuation<? super JBResponse<Object>> continuation
    );

    /**
     * Posts the uid to the login cancellation route; like startup its reply body is untyped.
     */
    @FormUrlEncoded
    @POST("/api/login/cancellation")
    Object cancelAccount(
            @Field("uid") long uid,
            Continuation<? super JBResponse<Object>> continuation
    );

    /**
     * The code argument is posted under the key user_invite; a null code is dropped, leaving an
     * empty form.
     */
    @FormUrlEncoded
    @POST("/api/user/invite/bindInvitationCode")
    Object bindInvitationCode(
            @Field("user_invite") String code,
            Continuation<? super JBResponse<Object>> continuation
    );

    /**
     * video is posted under video and the videoImg argument under video_webp, with operation as a
     * third string; any of them left null is omitted.
     */
    @FormUrlEncoded
    @POST("/api/user/videoShow")
    Object videoShow(
            @Field("video") String video,
            @Field("video_webp") String videoImg,
            @Field("operation") String operation,
            Continuation<? super JBResponse<UserVideoShow>> continuation
    );

    /**
     * Paging is explicit here: page and pageSize both go into the query, e.g. page=1&pageSize=20.
     */
    @GET("/api/user/getIntimacyUserList")
    Object getIntimacyUserList(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            Continuation<? super JBResponse<GetIntimacyUserListResp>> continuation
    );

    /**
     * The target goes under to_user_id, unlike the upper_uid key that followUser uses.
     */
    @FormUrlEncoded
    @POST("/api/user/checkCanSayHi")
    Object checkCanSayHi(
            @Field("to_user_id") long toUid,
            Continuation<? super JBResponse<CheckCanSayHiResp>> continuation
    );

    /**
     * uids and imids expand into repeated uids[] and imids[] pairs, is_batch is a primitive int
     * and always sent, and ai_text is dropped when aiText is null.
     */
    @FormUrlEncoded
    @POST("/api/user/batchSayHi")
    Object batchSayHi(
            @Field("uids[]") List<Long> uids,
            @Field("imids[]") List<String> imids,
            @Field("is_batch") int isBatch,
            @Field("ai_text") String aiText,
            Continuation<? super JBResponse<BatchSayHiResp>> continuation
    );

    /**
     * type is the only query parameter; the reply is parsed as GetBatchGreetListResp.
     */
    @GET("/api/user/getBatchSayHiUserList")
    Object getBatchSayHiUserList(
            @Query("type") int type,
            Continuation<? super JBResponse<GetBatchGreetListResp>> continuation
    );

    /**
     * POST with no fields under the message route rather than the user route; the reply is parsed
     * as GetGreetingListResp.
     */
    @POST("/api/message/getServerSayHiWords")
    Object getServerSayHiWords(
            Continuation<? super JBResponse<GetGreetingListResp>> continuation
    );

    /**
     * type and page are both primitives and always present in the query.
     */
    @GET("/api/user/getTagList")
    Object getTagList(
            @Query("type") int type,
            @Query("page") int page,
            Continuation<? super JBResponse<GetTagListResp>> continuation
    );

    /**
     * Unlike the form methods, the whole UserPhotoEditReq is serialized as the body by the
     * converter Retrofit is built with; the route sits directly under /api.
     */
    @POST("/api/updateUserPhoto")
    Object updateUserPhoto(
            @Body UserPhotoEditReq req,
            Continuation<? super JBResponse<UserPictureUpdateResp>> continuation
    );

    /**
     * The route uses the snake_case name backpack_list; type is a required int query value.
     */
    @GET("/api/user/backpack_list")
    Object getBackpackList(
            @Query("type") int type,
            Continuation<? super JBResponse<UserBackpackListResp>> continuation
    );

    /**
     * No inputs; the reply is GetFreeCallCouponResp.
     */
    @GET("/api/user/getFreeCallCoupon")
    Object getFreeCallCoupon(
            Continuation<? super JBResponse<GetFreeCallCouponResp>> continuation
    );

    /**
     * The payload is a bare Integer inside JBResponse, so the count is read straight from the
     * envelope's data.
     */
    @GET("/api/community/getNewFansCount")
    Object getNewFansCount(
            Continuation<? super JBResponse<Integer>> continuation
    );

    /**
     * Parameter order is idNo then name, the reverse of faceAuth, so positional callers must not
     * swap them between the two methods.
     */
    @FormUrlEncoded
    @POST("/api/user/certify/idAuth")
    Object idAuth(
            @Field("idNo") String idNo,
            @Field("name") String name,
            Continuation<? super JBResponse<IdAuthResp>> continuation
    );

    /**
     * Same two fields as idAuth but with name first, then idNo.
     */
    @FormUrlEncoded
    @POST("/api/user/certify/faceAuth")
    Object faceAuth(
            @Field("name") String name,
            @Field("idNo") String idNo,
            Continuation<? super JBResponse<FaceAuthResp>> continuation
    );

    /**
     * type is the only input and always sent; the reply is CheckUserAuthResp.
     */
    @GET("/api/user/checkAuthentication")
    Object checkAuthentication(
            @Query("type") int type,
            Continuation<? super JBResponse<CheckUserAuthResp>> continuation
    );

    /**
     * A GET that is posted to a clearing route; the same type query as getRedPointCount is sent
     * and the reply body is untyped.
     */
    @GET("/api/user/clearRedPointCount")
    Object clearRedPointCount(
            @Query("type") int type,
            Continuation<? super JBResponse<Object>> continuation
    );

    /**
     * photo is posted as one string field; a null photo leaves the form empty.
     */
    @FormUrlEncoded
    @POST("/api/user/certify/avatarAuth")
    Object avatarAuth(
            @Field("photo") String photo,
            Continuation<? super JBResponse<AvatarAuthResp>> continuation
    );

    /**
     * phone, code and access_token are posted together; any of them left null is ignored, so the
     * server may receive fewer than three fields.
     */
    @FormUrlEncoded
    @POST("/api/user/bindPhone")
    Object bindPhone(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("access_token") String accessToken,
            Continuation<? super JBResponse<PhoneAuthResp>> continuation
    );

    /**
     * Takes the same type query as clearRedPointCount plus to_uid, both primitives and always
     * sent, and returns RedNumResp.
     */
    @GET("/api/user/getRedPointCount")
    Object getRedPointCount(
            @Query("type") int type,
            @Query("to_uid") long to_uid,
            Continuation<? super JBResponse<RedNumResp>> continuation
    );

    /**
     * Retrofit URL-encodes the keyword, so spaces or non-ASCII text need no escaping by the
     * caller; a null keyword drops the parameter entirely.
     */
    @GET("/api/user/search")
    Object searchUser(
            @Query("keyword") String keyword,
            Continuation<? super JBResponse<UserSearchResp>> continuation
    );

    /**
     * Only page is sent; no page size is passed, unlike getIntimacyUserList.
     */
    @GET("/api/user/getBlackedUserList")
    Object getBlackedUserList(
            @Query("page") int page,
            Continuation<? super JBResponse<BlackUserListResp>> continuation
    );

    /**
     * The reply is a plain List<UserRemarkResp> inside JBResponse rather than a wrapper object.
     */
    @GET("/api/user/getRemarkList")
    Object getRemarkList(
            Continuation<? super JBResponse<List<UserRemarkResp>>> continuation
    );

    /**
     * The user to block goes under block_uid; type is a primitive and always posted.
     */
    @FormUrlEncoded
    @POST("/api/user/blackUser")
    Object blackUser(
            @Field("block_uid") long blockUid,
            @Field("type") int type,
            Continuation<? super JBResponse<Object>> continuation
    );

    /**
     * remark is omitted when null while to_uid, a primitive long, is always present.
     */
    @FormUrlEncoded
    @POST("/api/user/setUserRemark")
    Object setUserRemark(
            @Field("remark") String remark,
            @Field("to_uid") long toUid,
            Continuation<? super JBResponse<Object>> continuation
    );

    /**
     * visit_user_id is always sent and source is dropped when null.
     */
    @FormUrlEncoded
    @POST("/api/user/visit/visitUser")
    Object visitUser(
            @Field("visit_user_id") long visitUserId,
            @Field("source") String source,
            Continuation<? super JBResponse<Object>> continuation
    );

    /**
     * Call-based batch lookup: each entry becomes a repeated accids[] query parameter, so
     * ["a","b"] gives two accids[] values, a and b.
     */
    @GET("/api/user/getUsersByImIds")
    Call<HttpResponse<List<UserInfo>>> getUsersByImIds(
            @Query("accids[]") List<String> accids
    );

    /**
     * position and to_uid are both primitive query values and always sent; the reply is
     * VideoCallButtonInfo.
     */
    @GET("/api/user/getCallButtonInfo")
    Object getCallButtonInfo(
            @Query("position") int position,
            @Query("to_uid") long userId,
            Continuation<? super JBResponse<VideoCallButtonInfo>> continuation
    );

    /**
     * No inputs; returns the whole GetAllSayHiSettingsResp in one call.
     */
    @GET("/api/user/getAllSayHiSettings")
    Object getAllSayHiSettings(
            Continuation<? super JBResponse<GetAllSayHiSettingsResp>> continuation
    );

    @POST("/api/user/getRecentChatList")
    Object getRecentChatList(
            Continuation<? super JBResponse<GetRecentChatResponse>> continuation
    );


    /**
     * uid is the only query parameter; the reply is UserCheckStatus.
     */
    @GET("/api/user/getUserStatus")
    Object getUserStatus(
        @Query("uid") long uid,
        Continuation<? super JBResponse<UserCheckStatus>> continuation
    );

    /**
     * Deletion is requested over GET with id in the query string, not in a POST body.
     */
    @GET("/api/user/delIntimacyUser")
    Object deleteIntimacyUser(
            @Query("id") long id,
            Continuation<? super JBResponse<Object>> continuation
    );

    @Headers({"y-gm-s: net.zalrelor.base.api.invite",
            "y-gm-m: Invite.GetDownloadAvailableDate",
            "Content-Type: application/protobuf"})
    @POST("")
    Call<GetDownloadAvailableDateRsp> getDownloadAvailableDate(
            @Body GetDownloadAvailableDateReq req,
            @Url String url
    );

    /**
     * Unlike its invite neighbours this is an ordinary suspend route with a fixed path and a
     * JBResponse reply.
     */
    @GET("/api/user/getInviteSummary")
    Object getInviteSummary(
            Continuation<? super JBResponse<GetInviteInfoResp>> continuation
    );

    /**
     * Same RPC pattern as getDownloadAvailableDate; only the y-gm-m method and the message types
     * change.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.invite",
            "y-gm-m: Invite.GetMyActiveData",
            "Content-Type: application/protobuf"})
    @POST("")
    Call<GetMyActiveDataRsp> getMyActiveData(
            @Body GetMyActiveDataReq req,
            @Url String url
    );

    /**
     * The Java name getInvitedUserList differs from the Invite.GetInviteUserList value in y-gm-m;
     * only the header value is sent, so renaming the method changes nothing on the wire.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.invite",
            "y-gm-m: Invite.GetInviteUserList",
            "Content-Type: application/protobuf"})
    @POST("")
    Call<GetInviteUserListRsp> getInvitedUserList(
            @Body GetInviteUserListReq req,
            @Url String url
    );

    /**
     * Invite.SearchUserByUid must stay paired with SearchUserByUidReq and SearchUserByUidRsp; the
     * url is passed in per call.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.invite",
            "y-gm-m: Invite.SearchUserByUid",
            "Content-Type: application/protobuf"})
    @POST("")
    Call<SearchUserByUidRsp> searchUserByUid(
            @Body SearchUserByUidReq req,
            @Url String url
    );

    /**
     * day is posted as a primitive int form field and is always present.
     */
    @FormUrlEncoded
    @POST("/api/user/getInviteDailyReport")
    Object getInviteDailyReport(
            @Field("day") int day,
            Continuation<? super JBResponse<GetInviteDailyReportResp>> continuation
    );

    /**
     * No inputs; returns GetInviteShareInfoResp.
     */
    @GET("/api/user/getInviteShareInfo")
    Object getInviteShareInfo(
            Continuation<? super JBResponse<GetInviteShareInfoResp>> continuation
    );

    /**
     * The userinfo calls follow the same pattern as the invite calls, but under the
     * net.zalrelor.base.api.userinfo service. The y-gm-m value must match the request and response
     * types in the signature.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.userinfo",
            "y-gm-m: Userinfo.GetWechatInfo",
            "Content-Type: application/protobuf"})
    @POST("")
    Call<GetWechatInfoRsp> getWechatInfo(
            @Body GetWechatInfoReq req,
            @Url String url
    );

    /**
     * Write call under the userinfo service; the SetWechatInfoRsp is read only after the returned
     * Call is executed.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.userinfo",
            "y-gm-m: Userinfo.SetWechatInfo",
            "Content-Type: application/protobuf"})
    @POST("")
    Call<SetWechatInfoRsp> setWechatInfo(
            @Body SetWechatInfoReq req,
            @Url String url
    );

    /**
     * Its DefaultImpls bridge can substitute the url but never the request.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.userinfo",
            "y-gm-m: Userinfo.CheckExchangeWechatVisible",
            "Content-Type: application/protobuf"})
    @POST("")
    Call<CheckExchangeWechatVisibleRsp> checkExchangeWechatVisible(
            @Body CheckExchangeWechatVisibleReq req,
            @Url String url
    );

    /**
     * Shares the userinfo service header with hideOnlineStatus and getHideOnlineStatusList; each
     * differs only in y-gm-m and message types.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.userinfo",
            "y-gm-m: Userinfo.CheckIsHideOnlineStatus",
            "Content-Type: application/protobuf"})
    @POST("")
    Call<CheckIsHideOnlineStatusRsp> checkIsHideOnlineStatus(
            @Body CheckIsHideOnlineStatusReq req,
            @Url String url
    );

    /**
     * Sent over the same RPC path as the other userinfo calls; only url has a default in
     * DefaultImpls.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.userinfo",
            "y-gm-m: Userinfo.GetAiChatTips",
            "Content-Type: application/protobuf"})
    @POST("")
    Call<GetAiChatTipsRsp> getAiChatTips(
            @Body GetAiChatTipsReq req,
            @Url String url
    );

    /**
     * Like getAiChatTips, only its url can be defaulted by the bridge.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.userinfo",
            "y-gm-m: Userinfo.GetVoiceCardTips",
            "Content-Type: application/protobuf"})
    @POST("")
    Call<GetVoiceCardTipsRsp> getVoiceCardTips(
            @Body GetVoiceCardTipsReq req,
            @Url String url
    );

    /**
     * The bridge for this call has no default request, so the caller always supplies one.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.userinfo",
            "y-gm-m: Userinfo.HideOnlineStatus",
            "Content-Type: application/protobuf"})
    @POST("")
    Call<HideOnlineStatusRsp> hideOnlineStatus(
            @Body HideOnlineStatusReq req,
            @Url String url
    );

    /**
     * One of the two userinfo calls whose bridge can build an empty GetHideOnlineStatusListReq
     * when bit 1 is set.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.userinfo",
            "y-gm-m: Userinfo.GetHideOnlineStatusList",
            "Content-Type: application/protobuf"})
    @POST("")
    Call<GetHideOnlineStatusListRsp> getHideOnlineStatusList(
            @Body GetHideOnlineStatusListReq req,
            @Url String url
    );

    /**
     * Last userinfo RPC; Userinfo.ReplyExchangeWechat is paired with ReplyExchangeWechatReq and
     * ReplyExchangeWechatRsp.
     */
    @Headers({"y-gm-s: net.zalrelor.base.api.userinfo",
            "y-gm-m: Userinfo.ReplyExchangeWechat",
            "Content-Type: application/protobuf"})
    @POST("")
    Call<ReplyExchangeWechatRsp> replyExchangeWechat(
            @Body ReplyExchangeWechatReq req,
            @Url String url
    );

    // Default-argument bridges: bit 1 of the mask selects the default request, bit 2 the default URL.
    final class DefaultImpls {

        /**
         * This is a static entry point that fills in default arguments for
         * checkExchangeWechatVisible. The handler must be null.
         */
        public static Call checkExchangeWechatVisible(
                UserApi3 userApi,
                CheckExchangeWechatVisibleReq checkExchangeWechatVisibleRequest,
                String url,
                int mask,
                Object handler
        ) {
            // A non-null handler means a super call through the bridge, which is not supported, so
            // it fails before any request is built.
            if (handler != null) {
                // Thrown before userApi is touched, so no Call object is created.
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: "
                                + "checkExchangeWechatVisible"
                );
            }
            // Bit 1 is not read here: the request is always forwarded as given, and only bit 2
            // swaps url for RequestConstants.RequestDefaults.getDefaultUrl(). Mask 2 with url "x"
            // sends to the default URL; mask 0 sends to "x".
            return userApi.checkExchangeWechatVisible(
                    checkExchangeWechatVisibleRequest,
                    (mask & 2) != 0 ? RequestConstants.RequestDefaults.getDefaultUrl() : url
            );
        }

        /**
         * Bridge for checkIsHideOnlineStatus with the same shape as checkExchangeWechatVisible:
         * only url is defaultable.
         */
        public static Call checkIsHideOnlineStatus(
                UserApi3 userApi,
                CheckIsHideOnlineStatusReq checkIsHideOnlineStatusRequest,
                String url,
                int mask,
                Object handler
        ) {
            // Same guard as the other bridges; a handler is never accepted.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: "
                                + "checkIsHideOnlineStatus"
                );
            }
            // The default URL is fetched here on each call with bit 2 set rather than captured
            // once.
            return userApi.checkIsHideOnlineStatus(
                    checkIsHideOnlineStatusRequest,
                    (mask & 2) != 0 ? RequestConstants.RequestDefaults.getDefaultUrl() : url
            );
        }

        /**
         * Bridge for getAiChatTips; only url can be defaulted.
         */
        public static Call getAiChatTips(
                UserApi3 userApi,
                GetAiChatTipsReq getAiChatTipsRequest,
                String url,
                int mask,
                Object handler
        ) {
            // Rejects any handler before delegating.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: "
                                + "getAiChatTips"
                );
            }
            // Mask 1 alone leaves both arguments unchanged, because only bit 2 is tested.
            return userApi.getAiChatTips(
                    getAiChatTipsRequest,
                    (mask & 2) != 0 ? RequestConstants.RequestDefaults.getDefaultUrl() : url
            );
        }

        /**
         * Bridge with both defaults: bit 1 swaps in a new GetDownloadAvailableDateReq and bit 2
         * swaps in the default URL.
         */
        public static Call getDownloadAvailableDate(
                UserApi3 userApi,
                GetDownloadAvailableDateReq request,
                String url,
                int mask,
                Object handler
        ) {
            // Rejects any handler before either default is computed.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: "
                                + "getDownloadAvailableDate"
                );
            }
            // Mask 3 ignores both request and url and sends a fresh empty request to the default
            // URL; mask 1 builds a fresh request but keeps the caller's url.
            return userApi.getDownloadAvailableDate(
                    (mask & 1) != 0 ? new GetDownloadAvailableDateReq() : request,
                    (mask & 2) != 0 ? RequestConstants.RequestDefaults.getDefaultUrl() : url
            );
        }

        /**
         * Bridge with both defaults for getHideOnlineStatusList.
         */
        public static Call getHideOnlineStatusList(
                UserApi3 userApi,
                GetHideOnlineStatusListReq request,
                String url,
                int mask,
                Object handler
        ) {
            // Fails on a handler before a new request could be built.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: "
                                + "getHideOnlineStatusList"
                );
            }
            // Arguments are evaluated left to right, so the new request is built before
            // getDefaultUrl() is called; with mask 0 both pass straight through.
            return userApi.getHideOnlineStatusList(
                    (mask & 1) != 0 ? new GetHideOnlineStatusListReq() : request,
                    (mask & 2) != 0 ? RequestConstants.RequestDefaults.getDefaultUrl() : url
            );
        }

        /**
         * Bridge for getInvitedUserList; only url can be defaulted.
         */
        public static Call getInvitedUserList(
                UserApi3 userApi,
                GetInviteUserListReq request,
                String url,
                int mask,
                Object handler
        ) {
            // Rejects any handler before delegating.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: "
                                + "getInvitedUserList"
                );
            }
            // request is forwarded as given even when bit 1 is set, so mask 3 behaves like mask 2
            // here.
            return userApi.getInvitedUserList(
                    request,
                    (mask & 2) != 0 ? RequestConstants.RequestDefaults.getDefaultUrl() : url
            );
        }

        /**
         * Bridge with both defaults for getMyActiveData.
         */
        public static Call getMyActiveData(
                UserApi3 userApi,
                GetMyActiveDataReq request,
                String url,
                int mask,
                Object handler
        ) {
            // Rejects any handler before delegating.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: "
                                + "getMyActiveData"
                );
            }
            // Mask 2 keeps the caller's request and only switches the endpoint to the default URL.
            return userApi.getMyActiveData(
                    (mask & 1) != 0 ? new GetMyActiveDataReq() : request,
                    (mask & 2) != 0 ? RequestConstants.RequestDefaults.getDefaultUrl() : url
            );
        }

        /**
         * Bridge for getVoiceCardTips; only url can be defaulted.
         */
        public static Call getVoiceCardTips(
                UserApi3 userApi,
                GetVoiceCardTipsReq getVoiceCardTipsRequest,
                String url,
                int mask,
                Object handler
        ) {
            // Rejects any handler before delegating.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: "
                                + "getVoiceCardTips"
                );
            }
            // The raw Call returned here has no type argument, so callers assign it to
            // Call<GetVoiceCardTipsRsp> themselves.
            return userApi.getVoiceCardTips(
                    getVoiceCardTipsRequest,
                    (mask & 2) != 0 ? RequestConstants.RequestDefaults.getDefaultUrl() : url
            );
        }

        /**
         * Bridge with both defaults; getWechatInfo and getHideOnlineStatusList are the only
         * userinfo calls whose request can be defaulted.
         */
        public static Call getWechatInfo(
                UserApi3 userApi,
                GetWechatInfoReq request,
                String url,
                int mask,
                Object handler
        ) {
            // Rejects any handler before delegating.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: "
                                + "getWechatInfo"
                );
            }
            // Mask 1 with url "u" sends a new empty GetWechatInfoReq to "u".
            return userApi.getWechatInfo(
                    (mask & 1) != 0 ? new GetWechatInfoReq() : request,
                    (mask & 2) != 0 ? RequestConstants.RequestDefaults.getDefaultUrl() : url
            );
        }

        /**
         * Bridge for hideOnlineStatus; only url can be defaulted.
         */
        public static Call hideOnlineStatus(
                UserApi3 userApi,
                HideOnlineStatusReq hideOnlineStatusRequest,
                String url,
                int mask,
                Object handler
        ) {
            // Rejects any handler before delegating.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: "
                                + "hideOnlineStatus"
                );
            }
            // The request is forwarded unchanged whatever bit 1 holds.
            return userApi.hideOnlineStatus(
                    hideOnlineStatusRequest,
                    (mask & 2) != 0 ? RequestConstants.RequestDefaults.getDefaultUrl() : url
            );
        }

        /**
         * Bridge for replyExchangeWechat; only url can be defaulted.
         */
        public static Call replyExchangeWechat(
                UserApi3 userApi,
                ReplyExchangeWechatReq replyExchangeWechatRequest,
                String url,
                int mask,
                Object handler
        ) {
            // Rejects any handler before delegating.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: "
                                + "replyExchangeWechat"
                );
            }
            // Mask 0 passes the caller's url through; mask 2 replaces it with the default URL.
            return userApi.replyExchangeWechat(
                    replyExchangeWechatRequest,
                    (mask & 2) != 0 ? RequestConstants.RequestDefaults.getDefaultUrl() : url
            );
        }

        /**
         * Bridge for searchUserByUid; only url can be defaulted.
         */
        public static Call searchUserByUid(
                UserApi3 userApi,
                SearchUserByUidReq searchUserByUidRequest,
                String url,
                int mask,
                Object handler
        ) {
            // Rejects any handler before delegating.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: "
                                + "searchUserByUid"
                );
            }
            // The request is forwarded as given, so the caller must supply the uid to search for.
            return userApi.searchUserByUid(
                    searchUserByUidRequest,
                    (mask & 2) != 0 ? RequestConstants.RequestDefaults.getDefaultUrl() : url
            );
        }

        /**
         * Bridge for setWechatInfo; only url can be defaulted.
         */
        public static Call setWechatInfo(
                UserApi3 userApi,
                SetWechatInfoReq setWechatInfoRequest,
                String url,
                int mask,
                Object handler
        ) {
            // Rejects any handler before delegating.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: "
                                + "setWechatInfo"
                );
            }
            // The request is passed through unchanged and only bit 2 picks between url and the
            // default URL.
            return userApi.setWechatInfo(
                    setWechatInfoRequest,
                    (mask & 2) != 0 ? RequestConstants.RequestDefaults.getDefaultUrl() : url
            );
        }
    }
}
