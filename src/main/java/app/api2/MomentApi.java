/*
 * Declares Retrofit suspend endpoints for the moments feed. These cover posting moments and
 * comments, liking, listing moments, comments and notices, fetching one moment, deleting, and
 * counting notices. Each method takes a trailing Continuation and delivers its JBResponse payload
 * through it. Media lists travel as single string fields, so their encoding is set by the caller.
 * DefaultImpls lets getMomentCommentList be called without pid, in which case pid is set to 0.
 */
package app.api2;

import com.teltador.melnolia.appbase.network.core.JBResponse;
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment;
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentComment;
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentCommentListResp;
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentListResp;
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentNotificationListResp;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MomentApi {
    /**
     * All five content fields are plain strings, and any field passed as null is dropped from the
     * form body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/community/moment/postMoment")
    Object postMoment(@Field("content") String content,
                      @Field("imgs") String imgs,
                      @Field("videos") String videos,
                      @Field("small_videos") String smallVideos,
                      @Field("audios") String audios,
                      Continuation<? super JBResponse<Moment>> continuation
    );


    /**
     * The filters are query parameters. A null nearbyCode removes that parameter from the URL,
     * while the numeric type, uid and page are always present.
     */
    @GET("/api/community/moment/getMomentList")
    Object getMomentList(@Query("type") int type,
                         @Query("uid") long uid,
                         @Query("page") int page,
                         @Query("nearby_code") String nearbyCode,
                         Continuation<? super JBResponse<MomentListResp>> continuation);


    @GET("/api/community/moment/getNoticeList")
    Object getNoticeList(@Query("page") int page, Continuation<? super JBResponse<MomentNotificationListResp>> continuation);

    /**
     * momentId is sent under the key moment_id together with pid, and the created comment comes
     * back as a MomentComment.
     */
    @FormUrlEncoded
    @POST("/api/community/moment/postComment")
    Object postComment(@Field("moment_id") long momentId,
                       @Field("pid") long pid,
                       @Field("content") String content,
                       Continuation<? super JBResponse<MomentComment>> continuation);

    /**
     * The reply payload is untyped, so only the JBResponse wrapper reports whether the like change
     * went through.
     */
    @FormUrlEncoded
    @POST("/api/community/moment/like")
    Object likeMoment(@Field("id") long id, @Field("like") int like, Continuation<? super JBResponse<Object>> continuation);

    /**
     * pid is sent on every request, and callers that omit it get 0 through DefaultImpls.
     */
    @GET("/api/community/moment/getCommentList")
    Object getMomentCommentList(@Query("moment_id") long momentId,
                                @Query("pid") long pid,
                                @Query("page") int page,
                                Continuation<? super JBResponse<MomentCommentListResp>> continuation);

    @GET("/api/community/moment/getMomentInfo")
    Object getMomentInfo(@Query("id") long id, Continuation<? super JBResponse<Moment>> continuation);


    /**
     * Deletion uses GET with the id as a query parameter, so the id appears in the request URL.
     */
    @GET("/api/community/moment/deleteMoment")
    Object deleteMoment(@Query("id") long momentId, Continuation<? super JBResponse<Object>> continuation);


    @GET("/api/community/moment/getNoticeNum")
    Object getNoticeNum(Continuation<? super JBResponse<Integer>> continuation);

    /**
     * Follows the same GET-with-query pattern as deleteMoment, keyed by the comment id.
     */
    @GET("/api/community/moment/deleteComment")
    Object deleteComment(@Query("id") long commentId, Continuation<? super JBResponse<Object>> continuation);

    final class DefaultImpls {
        /**
         * Bit 2 of mask marks pid as omitted. With mask 2, a call for moment 42, page 1 becomes
         * getMomentCommentList(42, 0, 1, continuation), while momentId and page have no defaults
         * and pass through unchanged.
         */
        public static /* synthetic */ Object getMomentCommentList$default(MomentApi momentApi,
                                                                          long momentId,
                                                                          long pid,
                                                                          int page,
                                                                          Continuation continuation,
                                                                          int mask,
                                                                          Object handler) {
            // A non-null handler signals a super call with default arguments, which is rejected
            // before any request is made.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMomentCommentList");
            }
            if ((mask & 2) != 0) {
                pid = 0;
            }
            return momentApi.getMomentCommentList(momentId, pid, page, continuation);
        }
    }
}
