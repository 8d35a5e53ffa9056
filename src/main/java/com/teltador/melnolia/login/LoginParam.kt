/*
 * Carries one login request's fields; only loginType is required, every credential is nullable.
 */
package com.teltador.melnolia.login

data class LoginParam(
    val loginType: String,
    val phone: String?,
    val code: String?,
    val verificationCode: String?,
    val accessToken: String?,
    val account: String?,
    val password: String?
)
