/*
 * Declares the Retrofit endpoints for voice and video calls. These cover pairing and quick-match
 * control, call setup, RTC token and room lookup, in-call heartbeats, event and statistics
 * reports, and call history. Every method takes a trailing Kotlin Continuation, so Retrofit runs
 * it as a suspend call. The returned Object is either the decoded JBResponse or the coroutine
 * suspension marker. Form-annotated methods send their @Field values as a url-encoded body, while
 * @Query values are appended to the URL.
 */
package app.api2;

import com.teltador.melnolia.appbase.network.core.JBResponse;
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam;
import com.teltador.melnolia.appbase.repositories.call.pojo.GetCallHistoryListResp;
import com.teltador.melnolia.appbase.repositories.call.pojo.GetCallPrivilegeDiscountResp;
import com.teltador.melnolia.appbase.repositories.call.pojo.GetFastCallPairInfoResp;
import com.teltador.melnolia.appbase.repositories.call.pojo.GetFastCallPairUserResp;
import com.teltador.melnolia.appbase.repositories.call.pojo.StartFastCallPairResp;
import com.teltador.melnolia.appbase.repositories.call.pojo.WaitFastCallPairResp;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.call.RoomInfoResp;
import app.call.RtcTokenResp;

public interface CallApi {


    //--------------------Pairing------------------------

    @FormUrlEncoded
    @POST("/api/call/ignorePairing")
    Object ignorePairing(@Field("pair_type") int pairType, @Field("ignore_type") int ignoreType, Continuation<? super JBResponse<Object>> continuation);


    /**
     * The whole payload travels as one string form field named content, so any structure inside it
     * must be encoded by the caller before this call.
     */
    @FormUrlEncoded
    @POST("/api/call/statistics")
    Object reportStatistics(@Field("content") String content, Continuation<? super JBResponse<Object>> continuation);

    /**
     * Both values are sent as form fields, and Retrofit leaves a null String out of the body
     * rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("/api/call/reportCallInfo")
    Object reportCallInfo(@Field("cname") String cname, @Field("param") String param, Continuation<? super JBResponse<Object>> continuation);


    //--------------------FastVideoPairing------------------------

    @FormUrlEncoded
    @POST("/api/call/waitVideoQuickMatch")
    Object waitVideoQuickMatch(@Field("status") int status, Continuation<? super JBResponse<WaitFastCallPairResp>> continuation);

    /**
     * 获取视频电话匹配相关信息
     */
    @GET("/api/call/getVideoQuickMatchInfo")
    Object getVideoQuickMatchInfo(Continuation<? super JBResponse<GetFastCallPairInfoResp>> continuation);

    /**
     * 开启视频电话匹配
     */
    @FormUrlEncoded
    @POST("/api/call/startVideoQuickMatch")
    Object startVideoQuickMatch(@Field("auto") int auto, Continuation<? super JBResponse<StartFastCallPairResp>> continuation);

    /**
     * status is an int sent as a form field, and the reply payload is untyped, so only the
     * JBResponse wrapper tells the caller how the update went.
     */
    @FormUrlEncoded
    @POST("/api/call/setVideoQuickMatchStatus")
    Object setVideoQuickMatchStatus(@Field("status") int status, Continuation<? super JBResponse<Object>> continuation);


    /**
     * 获取匹配成功相关信息
     */
    @POST("/api/call/getFastCallPairUser")
    Object getFastCallPairUser(Continuation<? super JBResponse<GetFastCallPairUserResp>> continuation);

    /**
     * imid and cname are sent as query parameters, and a null argument drops that parameter from
     * the URL instead of sending an empty value.
     */
    @GET("/api/call/callExtraInfo")
    Object getCallExtraInfo(
            @Query("imid") String imid,
            @Query("cname") String cname,
            Continuation<? super JBResponse<GetCallPrivilegeDiscountResp>> continuation
    );

    /**
     * The payload is a bare Integer, and remoteUid is written as its full 64-bit decimal value in
     * the query string.
     */
    @GET("/api/call/checkCanInsertCallMsg")
    Object checkCanInsertCallMsg(@Query("cname") String cname, @Query("remote_uid") long remoteUid, Continuation<? super JBResponse<Integer>> continuation);

    /**
     * 获取RTC的token信息
     */
    @POST("/api/rtc/getToken")
    Object getRtcToken(Continuation<? super JBResponse<RtcTokenResp>> continuation);

    /**
     * 获取通话域详细参数
     */
    @FormUrlEncoded
    @POST("/api/call/getRoomInfo")
    Object getRoomInfo(@Field("room_name") String roomName, Continuation<? super JBResponse<RoomInfoResp>> continuation);

    /**
     * 通话心跳
     */
    @FormUrlEncoded
    @POST("/api/call/heartbeat")
    Object sendHeartbeat(
            @Field("call_type") int callType,
            @Field("cname") String cname,
            Continuation<? super JBResponse<Object>> continuation
    );


    /**
     * 上报通话事件
     */
    @FormUrlEncoded
    @POST("/api/call/reportCallEvent")
    Object reportCallEvent(@Field("cname") String cname, @Field("event") int event, Continuation<? super JBResponse<Object>> continuation);

    /**
     * The Java parameter is named Page with a capital letter, but the annotation decides the wire
     * key, so the server still receives lower-case page alongside pageSize.
     */
    @GET("/api/call/getCallHistory")
    Object getCallHistory(@Query("page") int Page, @Query("pageSize") int pageSize, Continuation<? super JBResponse<GetCallHistoryListResp>> continuation);

    /**
     * The history entry is addressed by a single long id sent as a form field.
     */
    @FormUrlEncoded
    @POST("/api/call/clearCallHistory")
    Object clearCallHistory(@Field("id") long id, Continuation<? super JBResponse<Object>> continuation);

    /**
     * Five form fields are posted and a CallParam comes back. The Java parameter id is sent under
     * the key toUid, because the annotation value, not the variable name, sets the wire name.
     */
    @FormUrlEncoded
    @POST("/api/call/createCall")
    Object createCall(@Field("type") int type, @Field("toUid") long id, @Field("room_source") int roomSource, @Field("from") String from, @Field("pair_id") long pairId, Continuation<? super JBResponse<CallParam>> continuation);
}
