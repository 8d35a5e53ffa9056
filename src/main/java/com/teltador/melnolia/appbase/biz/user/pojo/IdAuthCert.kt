/*
 * Holds a mutable real-name identity pair.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import util.ext.isNotBlank

data class IdAuthCert(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("idNo")
    var idNo: String = "",
) : Serializable {
    /**
     * True only when util.ext.isNotBlank holds for both name and idNo.
     */
    fun isAuth(): Boolean = name.isNotBlank() && idNo.isNotBlank()
}
