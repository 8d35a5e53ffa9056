package com.teltador.melnolia.appbase.repositories.call.pojo

import java.io.Serializable

import ud.c_2

/**
 * Neither field has a default, so every instance needs both values.
 */
data class StartFastCallPairResp(
	@c_2("max") val max: Int,
	@c_2("wait_timeout") val waitTimeout: Int
) : Serializable
