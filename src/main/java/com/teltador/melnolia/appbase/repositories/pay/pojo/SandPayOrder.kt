package com.teltador.melnolia.appbase.repositories.pay.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable even though each defaults to an empty string, so readers still have to
 * handle null. Unlike the other fields, outRespTime, resultStatus and mid carry no @SerializedName annotation,
 * and cashierUrl's annotated key differs from its property name.
 */
data class SandPayOrder(

    @SerializedName("version")
    val version: String? = "",

    @SerializedName("mer_no")
    val mer_no: String? = "",
    @SerializedName("mer_order_no")
    val mer_order_no: String? = "",

    @SerializedName("create_time")
    val create_time: String? = "",

    @SerializedName("expire_time")
    val expire_time: String? = "",

    @SerializedName("order_amt")
    val order_amt: String? = "",

    @SerializedName("notify_url")
    val notify_url: String? = "",

    @SerializedName("return_url")
    val return_url: String? = "",

    @SerializedName("create_ip")
    val create_ip: String? = "",

    @SerializedName("goods_name")
    val goods_name: String? = "",

    @SerializedName("product_code")
    val product_code: String? = "",

    @SerializedName("store_id")
    val store_id: String? = "",

    @SerializedName("clear_cycle")
    val clear_cycle: String? = "",

    @SerializedName("pay_extra")
    val pay_extra: String? = "",

    @SerializedName("accsplit_flag")
    val accsplit_flag: String? = "",

    @SerializedName("jump_scheme")
    val jump_scheme: String? = "",

    @SerializedName("meta_option")
    val meta_option: String? = "",

    @SerializedName("sign_type")
    val sign_type: String? = "",

    @SerializedName("extend")
    val extend: String? = "",

    @SerializedName("sign")
    val sign: String? = "",

    val outRespTime: String? = "",
    val resultStatus: String? = "",
    val mid: String? = "",
    @SerializedName("cashier_url")
    val cashierUrl: String? = "",
) : Serializable
