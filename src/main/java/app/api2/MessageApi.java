/*
 * Declares Retrofit endpoints for chat support. These cover nearby checks, input hints,
 * common-phrase management, pokes, traffic-limit tips, message and call point status, and the
 * visitors list. List parameters use bracketed names such as imids[], and Retrofit repeats the key
 * once per element, so two ids become imids[]=a&imids[]=b. Most methods are suspend calls
 * returning a JBResponse. pokeUser and checkStranger instead return a Call that runs only when
 * executed or enqueued.
 */
package app.api2;

import com.teltador.melnolia.appbase.biz.im.custom.ImMsgPointStatus;
import com.teltador.melnolia.appbase.network.core.JBResponse;
import com.teltador.melnolia.appbase.repositories.message.pojo.ChatInputHintResp;
import com.teltador.melnolia.appbase.repositories.message.pojo.GetCommonPhrasesListResponse;
import com.teltador.melnolia.appbase.repositories.message.pojo.GetTrafficLimitTipsResp;
import com.teltador.melnolia.appbase.repositories.message.pojo.GetVisitMeUnreadInfoResp;
import com.teltador.melnolia.appbase.repositories.message.pojo.IsStrangerItem;
import com.teltador.melnolia.appbase.repositories.message.pojo.UserNearbyInfo;
import com.teltador.network.respon.HttpResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.visitme.VisitMeListResp;

public interface MessageApi {

    /**
     * With an empty list no imids[] pair is written, so the form body is sent empty.
     */
    @POST("/api/user/checkNearby")
    @FormUrlEncoded
    Object checkNearby(@Field("imids[]") List<String> imids, Continuation<? super JBResponse<List<UserNearbyInfo>>> continuation);

    @FormUrlEncoded
    @POST("/api/user/getChatInputHint")
    Object getChatInputHint(@Field("to") long to, Continuation<? super JBResponse<ChatInputHintResp>> continuation);

    /**
     * 添加常用语<br/>
     */
    @POST("/api/user/addCommonPhrases")
    @FormUrlEncoded
    Object addCommonPhrases(@Field("content") String content, Continuation<? super JBResponse<Object>> continuation);

    @POST("/api/user/getCommonPhrases")
    Object getCommonPhrases(
            Continuation<? super JBResponse<GetCommonPhrasesListResponse>> continuation
    );

    /**
     * Pinning and deleting both address a phrase by the same numeric id form field.
     */
    @POST("/api/user/phrasesPinToTop")
    @FormUrlEncoded
    Object pinPhraseToTop(@Field("id") long id, Continuation<? super JBResponse<Object>> continuation);


    @POST("/api/user/delCommonPhrases")
    @FormUrlEncoded
    Object deleteCommonPhrase(@Field("id") long id, Continuation<? super JBResponse<Object>> continuation);


    /**
     * Both server_id and accid are sent as form fields, and a null accid is left out of the body.
     */
    @POST("/api/user/poke")
    @FormUrlEncoded
    Call<HttpResponse<Object>> pokeUser(
            @Field("server_id") long serverId,
            @Field("accid") String accid
    );

    @POST("/api/user/getTrafficLimitTips")
    Object getTrafficLimitTips(Continuation<? super JBResponse<GetTrafficLimitTipsResp>> continuation);

    /**
     * Each server id becomes a separate server_id[] form pair, and the reply is decoded as a list
     * of ImMsgPointStatus.
     */
    @FormUrlEncoded
    @POST("/api/im/getImMsgPointsStatus")
    Object getImMsgPointsStatus(@Field("server_id[]") List<Long> serverIds, Continuation<? super JBResponse<List<ImMsgPointStatus>>> continuation);

    /**
     * 获取访问我的人 未读数
     */
    @GET("/api/user/visit/unreadInfo")
    Object getVisitMeUnreadInfo(Continuation<? super JBResponse<GetVisitMeUnreadInfoResp>> continuation);

    /**
     * 获取访问我的列表
     */
    @GET("/api/user/visit/getVisitMeList")
    Object getVisitMeList(
            @Query("page") int page,
            @Query("size") int size,
            Continuation<? super JBResponse<VisitMeListResp>> continuation
    );

    /**
     * 清空访问我记录
     */
    @POST("/api/user/visit/clearVisitMeList")
    Object clearVisitMeList(
            Continuation<? super JBResponse<Object>> completion
    );

    /**
     * Each entry becomes a separate "cname_list[]" query pair.
     */
    @GET("/api/im/getCallMsgPointsStatus")
    Object getCallMsgPointsStatus(@Query("cname_list[]") List<String> cnames, Continuation<? super JBResponse<List<ImMsgPointStatus>>> completion);

    /**
     * uids[] is repeated once per element in the query string, so a longer list lengthens the URL
     * rather than a body.
     */
    @GET("/api/user/isStranger")
    Call<HttpResponse<List<IsStrangerItem>>> checkStranger(@Query("uids[]") List<Long> uids);
}
