/*
 * Gson-mapped user login record; uid and token are fixed, while nickname and avatar are nullable,
 * mutable and visible only inside the class.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class Account(
        @SerializedName("uid")
        val uid : Long,
        @SerializedName("token")
        val token : String,
        @SerializedName("nickname")
        private var nickname : String?,
        @SerializedName("avatar")
        private var avatar : String?
) {
    override fun toString(): String =
        "FMAccount(uid=$uid, token=$token, nickname=$nickname, avatar=$avatar)"
}
