/*
 * Server reply with the number of free calls, 0 when absent.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName

data class GetFreeCallCouponResp(
    @SerializedName("free_num")
    val freeNum: Int = 0
)
