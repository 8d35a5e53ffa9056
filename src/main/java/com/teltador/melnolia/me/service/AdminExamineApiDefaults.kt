// The default arguments of AdminExamineApi's DefaultImpls helpers, for Kotlin callers (Kotlin can't call DefaultImpls)
package com.teltador.melnolia.me.service

import com.teltador.network.HttpMaster

/** The admin endpoints sit on the backend's host (the base URL setting) under /admin/index/. */
private fun url(name: String): String = HttpMaster.INSTANCE.baseUrl.trimEnd('/') + "/admin/index/" + name

/**
 * Each wrapper forwards its arguments unchanged and adds one fixed endpoint name; url trims
 * trailing slashes from the base URL, so exactly one slash precedes admin, and it reads the base
 * URL anew on every call.
 */
suspend fun AdminExamineApi.getOnlineUserInfo() = getOnlineUserInfo(url("l4_dashboard_traffic_distribute_vKELpT"))
/**
 * page defaults to 1 when a Kotlin caller leaves it out.
 */
suspend fun AdminExamineApi.getUserInfoExamine(page: Int = 1) = getUserInfoExamine(page, url("l4_admin_get_pending_user_info_VkZ"))
/**
 * ids is passed through as a String with no parsing or checks.
 */
suspend fun AdminExamineApi.passUserInfoExamine(ids: String) = passUserInfoExamine(ids, url("l4_admin_batch_allow_user_info_VkZ"))
/**
 * rejectId and remark are passed through as given.
 */
suspend fun AdminExamineApi.rejectUserInfoExamine(ids: String, rejectId: Int, remark: String) = rejectUserInfoExamine(ids, rejectId, remark, url("l4_admin_batch_reject_user_info_VkZ"))
/**
 * The SayHi and avatar auth groups repeat the user info shape: a paged get, a pass by ids and a
 * reject with code and remark.
 */
suspend fun AdminExamineApi.getSayHiExamine(page: Int = 1) = getSayHiExamine(page, url("l4_admin_get_pending_say_hello_info_VkZ"))
suspend fun AdminExamineApi.passSayHiExamine(ids: String) = passSayHiExamine(ids, url("l4_admin_batch_allow_say_hello_info_VkZ"))
suspend fun AdminExamineApi.rejectSayHiExamine(ids: String, rejectId: Int, remark: String) = rejectSayHiExamine(ids, rejectId, remark, url("l4_admin_batch_reject_say_hello_info_VkZ"))
suspend fun AdminExamineApi.getAvatarAuthExamine(page: Int = 1) = getAvatarAuthExamine(page, url("l4_admin_get_pending_verify_info_VkZ"))
suspend fun AdminExamineApi.passAvatarAuthExamine(ids: String) = passAvatarAuthExamine(ids, url("l4_admin_batch_allow_verify_info_VkZ"))
suspend fun AdminExamineApi.rejectAvatarAuthExamine(ids: String, rejectId: Int, remark: String) = rejectAvatarAuthExamine(ids, rejectId, remark, url("l4_admin_batch_reject_verify_info_VkZ"))
