package com.teltador.melnolia.appbase.biz.beauty

import java.io.Serializable

import ud.c_2

/**
 * Five filter strengths, each defaulting to 0f when not supplied.
 */
data class BeautyFilterData(
    /** 白亮 */
    @c_2("bailiang1")
    val bailiang: Float = 0f,
    /** 质感灰 */
    @c_2("zhiganhui1")
    val zhiganhui: Float = 0f,
    /** 粉嫩 */
    @c_2("fennen1")
    val fennen: Float = 0f,
    /** 自然 */
    @c_2("ziran1")
    val ziran: Float = 0f,
    /** 冷色调 */
    @c_2("lengsediao1")
    val lengsediao: Float = 0f
) :
    Serializable
