/*
 * Serializable result of a relationship change: a relation code and a follow count, both required
 * ints.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class UserRelationshipUpdateResp(@SerializedName("relation") val relation: Int, @SerializedName("follow_num") val followNum: Int) :
    Serializable {
}
