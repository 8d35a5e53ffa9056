package com.teltador.melnolia.me.admin.home.sayhi

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/***
 * 审核打招呼
 */
data class SayHiExamineInfo (
    @SerializedName("id"         ) val id       :Long,
    @SerializedName("uid"        ) val uid      :Long,
    @SerializedName("type"       ) val type     :Int,
    @SerializedName("content"    ) val content  :String?,
    @SerializedName("sumbit_time")val submitTime:String?,
    @SerializedName("is_deleted" ) val isDeleted:Int,
    @SerializedName("robot_status" ) val robotStatus:Int,
    @SerializedName("man_status" ) val manStatus:Int,
    @SerializedName("review_time" ) val reviewTime:String?,
    @SerializedName("ext_data" ) val extData:String?,
    @SerializedName("is_default" ) val isDefault:Int,
    @SerializedName("remark" ) val remark:String?,
    @SerializedName("txt"        ) val txt      :String?,
    @SerializedName("username"     ) val nickname  :String?,
    @SerializedName("sex"        ) val sex      :Int,
    @SerializedName("age"        ) val age      :Int,
) : Serializable
