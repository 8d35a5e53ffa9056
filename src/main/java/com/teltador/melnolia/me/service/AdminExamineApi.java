/*
 * Declares Retrofit endpoints for admin review of pending user info, greetings and avatar
 * verifications, plus a dashboard query and an invite activity lookup. Each method takes a
 * trailing Continuation, following the Kotlin suspend calling convention, and returns Object
 * holding either the result or a suspension marker. Most endpoints take their full address through
 * @Url. DefaultImpls fills in those addresses, and the page number, when a Kotlin caller omits
 * them, choosing each default by a bit in mask.
 */
package com.teltador.melnolia.me.service;

import com.teltador.melnolia.appbase.network.core.JBResponse;
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteActInfoResp;
import com.teltador.melnolia.me.admin.dashboard.DashboardResp;
import com.teltador.melnolia.me.admin.home.avatarauth.AvatarAuthExamineInfo;
import com.teltador.melnolia.me.admin.home.sayhi.SayHiExamineInfo;
import com.teltador.melnolia.me.admin.home.userinfoexamine.ExamineUserInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AdminExamineApi {

    @GET
    Object getOnlineUserInfo(@Url String url, Continuation<? super JBResponse<DashboardResp>> cont);

    /**
     * This is the only endpoint with a fixed relative path, resolved against the Retrofit base
     * URL. It sends no form body.
     */
    @POST("/api/user/getInviteActInfo")
    Object getInviteActInfo(Continuation<? super JBResponse<GetInviteActInfoResp>> cont);

    /**
     * Paged listing of pending user-info reviews. The page number is sent as form field page, and
     * the reply is a list of ExamineUserInfo.
     */
    @FormUrlEncoded
    @POST
    Object getUserInfoExamine(@Field("page") int page, @Url String url, Continuation<? super JBResponse<List<ExamineUserInfo>>> cont);

    /**
     * ids is sent as a single form string, so any joining of several ids happens before the call.
     * The reply body is read as an untyped Object.
     */
    @FormUrlEncoded
    @POST
    Object passUserInfoExamine(
        @Field("ids") String ids,
        @Url String url,
        Continuation<? super JBResponse<Object>> cont
    );

    /**
     * The reject variants send reject_id and remark alongside ids. Because url is the fourth
     * parameter, its default bit in DefaultImpls is 8.
     */
    @FormUrlEncoded
    @POST
    Object rejectUserInfoExamine(
        @Field("ids") String ids,
        @Field("reject_id") int rejectId,
        @Field("remark") String remark,
        @Url String url,
        Continuation<? super JBResponse<Object>> cont
    );

    /**
     * Same page and url shape as the user-info listing, returning SayHiExamineInfo items.
     */
    @FormUrlEncoded
    @POST
    Object getSayHiExamine(@Field("page") int page, @Url String url, Continuation<? super JBResponse<List<SayHiExamineInfo>>> cont);

    @FormUrlEncoded
    @POST
    Object passSayHiExamine(
        @Field("ids") String ids,
        @Url String url,
        Continuation<? super JBResponse<Object>> cont
    );

    @FormUrlEncoded
    @POST
    Object rejectSayHiExamine(
        @Field("ids") String ids,
        @Field("reject_id") int rejectId,
        @Field("remark") String remark,
        @Url String url,
        Continuation<? super JBResponse<Object>> cont
    );

    /**
     * Avatar verification queue with the same paging contract, returning AvatarAuthExamineInfo
     * items.
     */
    @FormUrlEncoded
    @POST
    Object getAvatarAuthExamine(@Field("page") int page, @Url String url, Continuation<? super JBResponse<List<AvatarAuthExamineInfo>>> cont);

    @FormUrlEncoded
    @POST
    Object passAvatarAuthExamine(
        @Field("ids") String ids,
        @Url String url,
        Continuation<? super JBResponse<Object>> cont
    );

    @FormUrlEncoded
    @POST
    Object rejectAvatarAuthExamine(
        @Field("ids") String ids,
        @Field("reject_id") int rejectId,
        @Field("remark") String remark,
        @Url String url,
        Continuation<? super JBResponse<Object>> cont
    );

    /**
     * Static helpers that Kotlin callers reach when they omit arguments. Bit values 1, 2, 4 and 8
     * in mask mark the first to fourth parameter as omitted. A non-null superCall marks a super
     * call, which is refused.
     */
    final class DefaultImpls {

        public static /* synthetic */ Object getUserInfoExamine$default(
            AdminExamineApi adminExamineApi,
            int page,
            String url,
            Continuation continuation,
            int mask,
            Object superCall
        ) {
            // A non-null superCall throws before any default is applied, so no request is issued.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserInfoExamine");
            } else {
                // With mask 3, page becomes 1 and url becomes the pending user-info address. With
                // mask 2, the caller's page is kept and only url is replaced.
                if ((mask & 1) != 0) {
                    page = 1;
                }
                if ((mask & 2) != 0) {
                    url = "https://backend.example/admin/index/l4_admin_get_pending_user_info_VkZ";
                }
                // The call goes back through the interface, so the Retrofit proxy receives the
                // filled-in arguments.
                return adminExamineApi.getUserInfoExamine(page, url, continuation);
            }
        }

        public static /* synthetic */ Object passUserInfoExamine$default(
            AdminExamineApi adminExamineApi,
            String ids,
            String url,
            Continuation continuation,
            int mask,
            Object superCall
        ) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: passUserInfoExamine");
            } else {
                // Only url has a default here. Bit 1 for ids is never checked, so the given ids
                // always pass through.
                if ((mask & 2) != 0) {
                    url = "https://backend.example/admin/index/l4_admin_batch_allow_user_info_VkZ";
                }
                return adminExamineApi.passUserInfoExamine(ids, url, continuation);
            }
        }

        public static /* synthetic */ Object rejectUserInfoExamine$default(
            AdminExamineApi adminExamineApi,
            String ids,
            int rejectId,
            String remark,
            String url,
            Continuation continuation,
            int mask,
            Object superCall
        ) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rejectUserInfoExamine");
            } else {
                // Bits 1, 2 and 4 for ids, rejectId and remark are not checked, so those values
                // are always forwarded. Mask 8 replaces only url.
                if ((mask & 8) != 0) {
                    url = "https://backend.example/admin/index/l4_admin_batch_reject_user_info_VkZ";
                }
                return adminExamineApi.rejectUserInfoExamine(ids, rejectId, remark, url, continuation);
            }
        }

        public static /* synthetic */ Object getSayHiExamine$default(
            AdminExamineApi adminExamineApi,
            int page,
            String url,
            Continuation continuation,
            int mask,
            Object superCall
        ) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSayHiExamine");
            } else {
                // As in the user-info listing, an omitted page starts at 1.
                if ((mask & 1) != 0) {
                    page = 1;
                }
                if ((mask & 2) != 0) {
                    url = "https://backend.example/admin/index/l4_admin_get_pending_say_hello_info_VkZ";
                }
                return adminExamineApi.getSayHiExamine(page, url, continuation);
            }
        }

        public static /* synthetic */ Object passSayHiExamine$default(
            AdminExamineApi adminExamineApi,
            String ids,
            String url,
            Continuation continuation,
            int mask,
            Object superCall
        ) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: passSayHiExamine");
            } else {
                if ((mask & 2) != 0) {
                    url = "https://backend.example/admin/index/l4_admin_batch_allow_say_hello_info_VkZ";
                }
                return adminExamineApi.passSayHiExamine(ids, url, continuation);
            }
        }

        public static /* synthetic */ Object rejectSayHiExamine$default(
            AdminExamineApi adminExamineApi,
            String ids,
            int rejectId,
            String remark,
            String url,
            Continuation continuation,
            int mask,
            Object superCall
        ) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rejectSayHiExamine");
            } else {
                if ((mask & 8) != 0) {
                    url = "https://backend.example/admin/index/l4_admin_batch_reject_say_hello_info_VkZ";
                }
                return adminExamineApi.rejectSayHiExamine(ids, rejectId, remark, url, continuation);
            }
        }

        public static /* synthetic */ Object getAvatarAuthExamine$default(
            AdminExamineApi adminExamineApi,
            int page,
            String url,
            Continuation continuation,
            int mask,
            Object superCall
        ) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAvatarAuthExamine");
            } else {
                if ((mask & 1) != 0) {
                    page = 1;
                }
                if ((mask & 2) != 0) {
                    url = "https://backend.example/admin/index/l4_admin_get_pending_verify_info_VkZ";
                }
                return adminExamineApi.getAvatarAuthExamine(page, url, continuation);
            }
        }

        public static /* synthetic */ Object passAvatarAuthExamine$default(
            AdminExamineApi adminExamineApi,
            String ids,
            String url,
            Continuation continuation,
            int mask,
            Object superCall
        ) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: passAvatarAuthExamine");
            } else {
                // Avatar approval follows the same rule: only mask bit 2 swaps in the default
                // address.
                if ((mask & 2) != 0) {
                    url = "https://backend.example/admin/index/l4_admin_batch_allow_verify_info_VkZ";
                }
                return adminExamineApi.passAvatarAuthExamine(ids, url, continuation);
            }
        }

        public static /* synthetic */ Object rejectAvatarAuthExamine$default(
            AdminExamineApi adminExamineApi,
            String ids,
            int rejectId,
            String remark,
            String url,
            Continuation continuation,
            int mask,
            Object superCall
        ) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rejectAvatarAuthExamine");
            } else {
                if ((mask & 8) != 0) {
                    url = "https://backend.example/admin/index/l4_admin_batch_reject_verify_info_VkZ";
                }
                return adminExamineApi.rejectAvatarAuthExamine(ids, rejectId, remark, url, continuation);
            }
        }

        /**
         * url is the sole parameter here, so its default bit is 1 rather than 2.
         */
        public static /* synthetic */ Object getOnlineUserInfo$default(
            AdminExamineApi adminExamineApi,
            String url,
            Continuation continuation,
            int mask,
            Object superCall
        ) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOnlineUserInfo");
            } else {
                if ((mask & 1) != 0) {
                    url = "https://backend.example/admin/index/l4_dashboard_traffic_distribute_vKELpT";
                }
                return adminExamineApi.getOnlineUserInfo(url, continuation);
            }
        }
    }
}
