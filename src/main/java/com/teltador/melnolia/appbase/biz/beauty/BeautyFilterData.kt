/*
 * Holds five float filter strengths, each defaulting to 0f. Gson reads and writes them under JSON
 * keys that end in "1", and the class is Serializable so it can be passed as one value.
 */
package com.teltador.melnolia.appbase.biz.beauty

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class BeautyFilterData(
    /** 白亮 */
    @SerializedName("bailiang1")
    val bailiang: Float = 0f,
    /** 质感灰 */
    @SerializedName("zhiganhui1")
    val zhiganhui: Float = 0f,
    /** 粉嫩 */
    @SerializedName("fennen1")
    val fennen: Float = 0f,
    /** 自然 */
    @SerializedName("ziran1")
    val ziran: Float = 0f,
    /** 冷色调 */
    @SerializedName("lengsediao1")
    val lengsediao: Float = 0f
) :
    Serializable
