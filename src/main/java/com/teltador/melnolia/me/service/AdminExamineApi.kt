package com.teltador.melnolia.me.service

import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteActInfoResp
import com.teltador.melnolia.me.admin.dashboard.DashboardResp
import com.teltador.melnolia.me.admin.home.avatarauth.AvatarAuthExamineInfo
import com.teltador.melnolia.me.admin.home.sayhi.SayHiExamineInfo
import com.teltador.melnolia.me.admin.home.userinfoexamine.ExamineUserInfo
import com.teltador.network.HttpMaster
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The admin endpoints sit on the backend's host (the base URL setting) under /admin/index/. */
fun adminUrl(name: String): String = HttpMaster.INSTANCE.baseUrl.trimEnd('/') + "/admin/index/" + name

interface AdminExamineApi {

    @GET
    suspend fun getDashboardInfo(@Url url: String = adminUrl("l4_dashboard_traffic_distribute_vKELpT")): JBResponse<DashboardResp>

    @POST("/api/user/getInviteActInfo")
    suspend fun getInviteActInfo(): JBResponse<GetInviteActInfoResp>

    @FormUrlEncoded
    @POST
    suspend fun getUserInfoExamine(
        @Field("page") page: Int = 1,
        @Url url: String = adminUrl("l4_admin_get_pending_user_info_VkZ"),
    ): JBResponse<List<ExamineUserInfo>>

    @FormUrlEncoded
    @POST
    suspend fun passUserInfoExamine(
        @Field("ids") ids: String,
        @Url url: String = adminUrl("l4_admin_batch_allow_user_info_VkZ"),
    ): JBResponse<Any>

    @FormUrlEncoded
    @POST
    suspend fun rejectUserInfoExamine(
        @Field("ids") ids: String,
        @Field("reject_id") rejectId: Int,
        @Field("remark") remark: String,
        @Url url: String = adminUrl("l4_admin_batch_reject_user_info_VkZ"),
    ): JBResponse<Any>

    @FormUrlEncoded
    @POST
    suspend fun getSayHiExamine(
        @Field("page") page: Int = 1,
        @Url url: String = adminUrl("l4_admin_get_pending_say_hello_info_VkZ"),
    ): JBResponse<List<SayHiExamineInfo>>

    @FormUrlEncoded
    @POST
    suspend fun passSayHiExamine(
        @Field("ids") ids: String,
        @Url url: String = adminUrl("l4_admin_batch_allow_say_hello_info_VkZ"),
    ): JBResponse<Any>

    @FormUrlEncoded
    @POST
    suspend fun rejectSayHiExamine(
        @Field("ids") ids: String,
        @Field("reject_id") rejectId: Int,
        @Field("remark") remark: String,
        @Url url: String = adminUrl("l4_admin_batch_reject_say_hello_info_VkZ"),
    ): JBResponse<Any>

    @FormUrlEncoded
    @POST
    suspend fun getAvatarAuthExamine(
        @Field("page") page: Int = 1,
        @Url url: String = adminUrl("l4_admin_get_pending_verify_info_VkZ"),
    ): JBResponse<List<AvatarAuthExamineInfo>>

    @FormUrlEncoded
    @POST
    suspend fun passAvatarAuthExamine(
        @Field("ids") ids: String,
        @Url url: String = adminUrl("l4_admin_batch_allow_verify_info_VkZ"),
    ): JBResponse<Any>

    @FormUrlEncoded
    @POST
    suspend fun rejectAvatarAuthExamine(
        @Field("ids") ids: String,
        @Field("reject_id") rejectId: Int,
        @Field("remark") remark: String,
        @Url url: String = adminUrl("l4_admin_batch_reject_verify_info_VkZ"),
    ): JBResponse<Any>
}
