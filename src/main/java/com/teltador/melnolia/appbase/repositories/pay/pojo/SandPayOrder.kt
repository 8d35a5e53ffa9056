package com.teltador.melnolia.appbase.repositories.pay.pojo

import java.io.Serializable
import ud.c_2

/**
 * Every field is nullable even though each defaults to an empty string, so readers still have to
 * handle null. Unlike the other fields, outRespTime, resultStatus and mid carry no c_2 annotation,
 * and cashierUrl's annotated key differs from its property name.
 */
data class SandPayOrder(

    @c_2("version")
    val version: String? = "",

    @c_2("mer_no")
    val mer_no: String? = "",
    @c_2("mer_order_no")
    val mer_order_no: String? = "",

    @c_2("create_time")
    val create_time: String? = "",

    @c_2("expire_time")
    val expire_time: String? = "",

    @c_2("order_amt")
    val order_amt: String? = "",

    @c_2("notify_url")
    val notify_url: String? = "",

    @c_2("return_url")
    val return_url: String? = "",

    @c_2("create_ip")
    val create_ip: String? = "",

    @c_2("goods_name")
    val goods_name: String? = "",

    @c_2("product_code")
    val product_code: String? = "",

    @c_2("store_id")
    val store_id: String? = "",

    @c_2("clear_cycle")
    val clear_cycle: String? = "",

    @c_2("pay_extra")
    val pay_extra: String? = "",

    @c_2("accsplit_flag")
    val accsplit_flag: String? = "",

    @c_2("jump_scheme")
    val jump_scheme: String? = "",

    @c_2("meta_option")
    val meta_option: String? = "",

    @c_2("sign_type")
    val sign_type: String? = "",

    @c_2("extend")
    val extend: String? = "",

    @c_2("sign")
    val sign: String? = "",

    val outRespTime: String? = "",
    val resultStatus: String? = "",
    val mid: String? = "",
    @c_2("cashier_url")
    val cashierUrl: String? = "",
) : Serializable
