package com.teltador.melnolia.appbase.repositories.call.pojo

import java.io.Serializable

import ud.c_2

/**
 * Both fields are var, so the timeout and tips can change after parsing.
 */
data class WaitFastCallPairResp(
	@c_2("timeout") var timeout: Int,
	@c_2("timeout_tips") var timeoutTips: String
) : Serializable
